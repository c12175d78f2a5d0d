// Stand-in for the resource class of the app's bundled camera library: its resources are merged
// into the app's, so each id points at the app's resource of the same name.
package android.goscam;

public final class R {
    public static final class string {
        public static final int app_name = co.jp.kkcustom.carecam.R.string.app_name;
    }
}
