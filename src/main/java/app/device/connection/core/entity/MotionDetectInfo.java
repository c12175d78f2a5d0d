package app.device.connection.core.entity;

/**
 * Motion detection settings: regions holds one flag per area of the 4x4 grid.
 */
public class MotionDetectInfo {
    public int enabled;
    public int sensitivity;
    public boolean[] regions;
}
