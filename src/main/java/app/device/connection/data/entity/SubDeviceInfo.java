package app.device.connection.data.entity;

/**
 * PIR settings of a doorbell (getSubDeviceInfo).
 */
public class SubDeviceInfo {
    public int doorbellPir;
    public int doorbellPirSensitivity;
    public int doorbellPirRecDuration;
}
