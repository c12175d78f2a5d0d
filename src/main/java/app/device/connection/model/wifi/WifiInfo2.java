package app.device.connection.model.wifi;

/**
 * A network the device sees; rssi is its signal from 0 to 100.
 */
public class WifiInfo2 {
    public String ssid;
    public int rssi;
}
