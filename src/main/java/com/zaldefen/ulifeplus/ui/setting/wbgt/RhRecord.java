package com.zaldefen.ulifeplus.ui.setting.wbgt;

/**
 * One reading of the camera's record file: its time in millis, the derived WBGT, the air
 * temperature and the relative humidity as a fraction (0.65 for 65 %).
 */
public class RhRecord {
    private final long time;
    private final double wbgt;
    private final double temperature;
    private final double humidity;

    public RhRecord(long time, double wbgt, double temperature, double humidity) {
        this.time = time;
        this.wbgt = wbgt;
        this.temperature = temperature;
        this.humidity = humidity;
    }

    public long getTime() {
        return time;
    }

    public double getWbgt() {
        return wbgt;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getHumidity() {
        return humidity;
    }
}
