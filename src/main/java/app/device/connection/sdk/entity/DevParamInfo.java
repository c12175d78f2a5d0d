package app.device.connection.sdk.entity;

/**
 * A device's switches (getDevParamInfo); 1 is on.
 */
public class DevParamInfo {
    public int camSwitch;
    public int micSwitch;
    public int ledSwitch;
    public int recordSwitch;
    public int pirDetect;
    /** 3 is night mode. */
    public int videoMode;
    public int doorbellLed;
    public int doorbellRing;
    public int doorbellRemind;
}
