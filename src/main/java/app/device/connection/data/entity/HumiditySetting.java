package app.device.connection.data.entity;

/**
 * Humidity reading (%) and alarm range; alarmMode as in TempSetting.
 */
public class HumiditySetting {
    public int alarmMode;
    public int maxValue;
    public int minValue;
    public float humidity;
}
