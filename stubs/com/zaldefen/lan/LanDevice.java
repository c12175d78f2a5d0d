// Stand-in for the LAN search library's found device: its id, whether it was reset (ybindFlag 1),
// and the LAN connection that reaches it.
package com.zaldefen.lan;

public class LanDevice {
    public final String szDevID;
    public volatile int ybindFlag;
    /** The Wi-Fi last sent to the camera over the LAN, null until then. */
    public volatile String wifiSsid;
    public volatile String wifiPassword;
    private final LanConnection connection;

    public LanDevice(String devId, int ybindFlag) {
        this.szDevID = devId;
        this.ybindFlag = ybindFlag;
        this.connection = new LanConnection(this);
    }

    public LanConnection getConnection() {
        return connection;
    }
}
