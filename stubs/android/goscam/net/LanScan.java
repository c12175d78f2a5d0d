// Stand-in for the camera library's LAN scanner: keeps the devices of the last scan until release.
package android.goscam.net;

import com.zaldefen.lan.LanDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LanScan {
    private static final LanScan instance = new LanScan();
    private final List<LanDevice> found = new ArrayList<>();

    public static LanScan getInstance() {
        return instance;
    }

    public synchronized List<LanDevice> scan(Collection<LanDevice> answering) {
        found.clear();
        found.addAll(answering);
        return new ArrayList<>(found);
    }

    public synchronized void release() {
        found.clear();
    }
}
