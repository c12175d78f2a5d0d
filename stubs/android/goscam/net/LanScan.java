// Stand-in for the camera library's LAN scanner: the LAN search (com.zaldefen.lan) holds nothing
// between searches, so there is nothing to release.
package android.goscam.net;

public class LanScan {
    private static final LanScan instance = new LanScan();

    public static LanScan getInstance() {
        return instance;
    }

    public void release() {
    }
}
