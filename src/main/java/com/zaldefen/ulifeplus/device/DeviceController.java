/*
 * Sends a screen's commands for one device without keeping its connection. Each call looks the
 * device up in DeviceManager again, so a replaced or removed device takes effect at once. Most
 * commands go through send with a DevCmd, a channel and alternating key/value pairs; a few use the
 * connection's own request methods. Only one listener at a time is registered on the connection:
 * addListener drops the previous one first, and release must be called when the screen goes away.
 */
package com.zaldefen.ulifeplus.device;

import app.core.device.sdk.connection.DeviceConnection;
import app.core.device.sdk.listener.ConnectListener;

import com.obravia.platform.device.result.DevResult.DevCmd;
import com.obravia.platform.device.result.GetTimeInfoResult.DevTimeInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;

import java.util.TimeZone;

/**
 * A screen's handle on one device: it sends the screen's commands through the device's connection
 * and hands the replies to the listener it was given until released. A command for a device that
 * is not in the list is dropped (false).
 */
public class DeviceController {
    private final String deviceId;
    /**
     * Holds the one listener this controller registered, kept so that release can remove it from
     * the connection.
     */
    private ConnectListener listener;

    public DeviceController(String deviceId) {
        this.deviceId = deviceId;
    }

    private DeviceConnection conn() {
        // Looked up on every call rather than cached, so the result follows the current device
        // list. Null when the device is unknown or has no connection.
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        return device == null ? null : device.getConnection();
    }

    private boolean send(DevCmd cmd, int channel, Object... keyValues) {
        DeviceConnection c = conn();
        // False when there is no connection; otherwise the result of the connection's send.
        return c != null && c.send(cmd, channel, keyValues);
    }

    public void addListener(ConnectListener l) {
        // Releasing first means repeated calls never leave an older listener registered alongside
        // the new one.
        release();
        listener = l;
        DeviceConnection c = conn();
        if (c != null) {
            c.addConnectListener(l);
        }
    }

    public void release() {
        DeviceConnection c = conn();
        // If the device left the list after addListener, conn() is null, so nothing is removed
        // from the old connection, but the reference is still dropped.
        if (c != null && listener != null) {
            c.removeConnectListener(listener);
        }
        listener = null;
    }

    /**
     * Does not close the connection; like release, it only removes this controller's listener.
     */
    public void disconnect() {
        release();
    }

    /** Stops the alarm ring for the sensor on that channel (0 for the camera itself). */
    public boolean setAlarmSound(int channel) {
        return send(DevCmd.stopDevRing, channel);
    }

    public boolean requestDeviceStatus(int channel) {
        // Short-circuits: the time request is sent only if the parameter request was accepted, and
        // true means both were.
        return send(DevCmd.getDevParamInfo, channel) && send(DevCmd.getTimeInfo, channel);
    }

    public boolean getDevInfo(int channel) {
        // Uses the connection's own request method instead of a DevCmd; false when there is no
        // connection.
        DeviceConnection c = conn();
        return c != null && c.requestDevInfo(channel);
    }

    public boolean getDevParamInfo(int channel) {
        DeviceConnection c = conn();
        return c != null && c.getDevParamInfo(channel);
    }

    public boolean requestDevCap(int channel) {
        DeviceConnection c = conn();
        return c != null && c.requestDevCap(channel);
    }

    public boolean setLedSwitch(int channel, int on) {
        DeviceConnection c = conn();
        return c != null && c.setLedSwitch(channel, on);
    }

    public boolean sendCamSwitch(int channel, int on) {
        return send(DevCmd.setDevSwitch, channel, "device_switch", on);
    }

    public boolean sendMicSwitch(int channel, int on) {
        return send(DevCmd.setDevMicSwitch, channel, "device_mic_switch", on);
    }

    public boolean sendDoorbellLed(int channel, int on) {
        return send(DevCmd.setDoorbellLed, channel, "a_doorbell_led", on);
    }

    /** 3 night mode, 0 day mode. */
    public boolean sendVideoMode(int channel, int mode) {
        return send(DevCmd.setVideoMode, channel, "video_mode", mode);
    }

    public boolean setDevRecord(int channel, int on) {
        return send(DevCmd.setDevRecord, channel, "device_record_switch", on);
    }

    public boolean requestDevRecordDuration(int channel) {
        return send(DevCmd.getDevRecordDuration, channel);
    }

    public boolean requestDevNightSwitch(int channel) {
        return send(DevCmd.getDevNightSwitch, channel);
    }

    public boolean setDevNightSwitch(int channel, int auto, int on) {
        // Both keys go in one command, so the automatic and manual night settings change together.
        return send(DevCmd.setDevNightSwitch, channel, "night_auto", auto, "night_switch", on);
    }

    public boolean getMotionDetect(int channel) {
        return send(DevCmd.getMotionDetect, channel);
    }

    public boolean setMotionDetect(int channel, int enable, int sensitivity, int mode, int type, boolean[] regions) {
        return send(DevCmd.setMotionDetect, channel, "motion_enable", enable, "motion_sensitivity", sensitivity,
                "motion_mode", mode, "motion_type", type, "motion_regions", regions);
    }

    public boolean getSubDeviceInfo(int channel) {
        return send(DevCmd.getSubDeviceInfo, channel);
    }

    public boolean setPirDetect(int channel, int on, int level) {
        return send(DevCmd.setPirDetect, channel, "a_doorbell_pir", on, "a_doorbell_pir_level", level);
    }

    public boolean setPirSensitivity(int channel, int sensitivity) {
        return send(DevCmd.setDoorbellPirSensitivity, channel, "a_doorbell_pir_sensitivity", sensitivity);
    }

    public boolean setPirRecordDuration(int channel, int duration) {
        return send(DevCmd.setDoorbellPirRecderuration, channel, "a_doorbell_pir_recreduration", duration);
    }

    public boolean getDevWifiList(int channel) {
        return send(DevCmd.getDevWifiList, channel);
    }

    public boolean setWifiInfo(int channel, String ssid, String password, int encType, int mode) {
        return send(DevCmd.setWifiInfo, channel, "wifi_ssid", ssid, "wifi_password", password,
                "wifi_enc_type", encType, "wifi_mode", mode);
    }

    public boolean getSdInfo(int channel) {
        return send(DevCmd.getDevSdInfo, channel);
    }

    public boolean formatDevSdCard(int channel) {
        return send(DevCmd.formatDevSdCard, channel);
    }

    /** 50 or 60 (Hz). */
    public boolean setNtscPal(int channel, int frequency) {
        return send(DevCmd.setDevNtscPal, channel, "frequency", frequency);
    }

    public boolean setVoiceType(int channel, int voice) {
        return send(DevCmd.setStationBells, channel, "a_station_bells", voice);
    }

    public boolean setVoiceTypeAlt(int channel, int voice) {
        return send(DevCmd.setDoorbellDells, channel, "a_bells", voice);
    }

    /** Asks for the device clock; the reply leads to setDeviceTime. */
    public boolean requestResetTime(int channel) {
        return send(DevCmd.getTimeInfo, channel);
    }

    /**
     * Sets the device clock to timeMillis and to the phone's whole-hour zone (daylight time
     * included, within -12..11).
     */
    public boolean setTimeInfo(int channel, long timeMillis, DevTimeInfo current) {
        TimeZone tz = TimeZone.getDefault();
        // Turns the millisecond offset into whole hours and drops any fraction toward zero. For
        // example, UTC+5:30 gives 19800000 / 3600000 = 5, and UTC-3 during daylight time gives
        // (-10800000 + 3600000) / 3600000 = -2.
        int zone = (tz.getRawOffset() + (tz.inDaylightTime(new java.util.Date(timeMillis)) ? 3600000 : 0)) / 3600000;
        // Clamping means a UTC+12 or +13 zone is sent as 11, and anything below -12 is sent as
        // -12.
        zone = Math.max(-12, Math.min(11, zone));
        // The device takes whole seconds, so milliseconds are truncated: 1700000000123 is sent as
        // 1700000000.
        return send(DevCmd.resetDevTime, channel, "utc_time", timeMillis / 1000, "time_zone", zone);
    }

    public boolean setDeviceTime(int channel, long timeMillis, DevTimeInfo current) {
        return setTimeInfo(channel, timeMillis, current);
    }

    public boolean getUpgradeInfo(int channel) {
        return send(DevCmd.getUpgradeInfo, channel);
    }

    /** Tells the device to fetch and install the firmware at url. */
    public boolean startUpdate(int channel, String url, String version) {
        return send(DevCmd.setUpdate, channel, "upgrade_url", url, "upgrade_version", version);
    }

    public boolean downloadFirmware(int channel, String url, String version) {
        return startUpdate(channel, url, version);
    }

    public boolean downloadNewerVersion(int channel, int type, String url, String version, String md5, long fileSize) {
        // Sends the same setUpdate command as startUpdate, with the file's MD5 and size added as
        // extra keys.
        return send(DevCmd.setUpdate, channel, "upgrade_url", url, "upgrade_version", version, "upgrade_md5", md5,
                "upgrade_size", fileSize);
    }
}
