package app.device.connection.core.define;

public class DeviceDefine {
    /** Motion detection by the areas chosen on the grid. */
    public static final int DETECT_MODE = 1;
}
