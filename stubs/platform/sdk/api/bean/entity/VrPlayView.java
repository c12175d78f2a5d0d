/*
 * Stand-in for the maker's platform API (cannot be had): the newest release of the app, as
 * checkAppVersion answers it (the maker's SDK names the class so).
 */
package platform.sdk.api.bean.entity;

public class VrPlayView {
    public int versionCode;
    public String versionName;
    public String apkUrl;
    public String content;

    @Override
    public String toString() {
        return versionName + "(" + versionCode + ") " + apkUrl;
    }
}
