package app.device.connection.data.entity;

/**
 * Temperature reading and alarm range. alarmMode: 0 off, 1 upper limit, 2 lower limit, 3 both;
 * unit: 0 Celsius, 1 Fahrenheit.
 */
public class TempSetting {
    public int alarmMode;
    public int unit;
    public int maxValue;
    public int minValue;
    public int maxCelsius;
    public int minCelsius;
    public int maxFahrenheit;
    public int minFahrenheit;
    public int upperLimitC;
    public int lowerLimitC;
    public int upperLimitF;
    public int lowerLimitF;
    public float temperature;
}
