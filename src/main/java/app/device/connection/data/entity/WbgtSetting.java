package app.device.connection.data.entity;

/**
 * WBGT (heat index) reading and alarm range; alarmMode as in TempSetting.
 */
public class WbgtSetting {
    public int alarmMode;
    public int maxValue;
    public int minValue;
    public float wbgt;
}
