package com.zaldefen.ulifeplus.entity;

import app.core.device.sdk.connection.DeviceConnection;
import app.device.connection.data.entity.HumiditySetting;
import app.device.connection.data.entity.TempSetting;
import app.device.connection.data.entity.WbgtSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * A device of the account: what the platform says of it, its capabilities once read, and the
 * connection the app talks to it through (made on first use).
 */
public class Device implements Comparable<Device> {
    public String deviceUid;
    public String deviceName;
    /** 1 camera, 2 NVR, 3 and 4 VR. */
    public int deviceType;
    public String deviceTypeName;
    public int productType;
    public String deviceSfwVer;
    public boolean isOwn = true;
    public boolean isSuportCloud;
    /** Online as the platform reports it; false again when an NVR's channels can't be made. */
    public boolean isOnline;
    public boolean isMultiSplit;
    /** NVR channels created; 9 when all are. */
    public int createChn;
    /** Capability bits as text, empty until read. */
    public String sDevCap;
    public String streamPassword = "";
    public int state;
    /** The camera switch as last reported, 1 on. */
    public int camSwitchStatus = 1;
    public List<SubDevice> subDevList = new ArrayList<>();

    private boolean platDevOnline;
    private boolean pushMsgOpen = true;
    private boolean openFullDuplex = true;
    private DevCap devCap;
    private DeviceConnection connection;

    /** A channel of a multi-split device. */
    public static class SubDevice {
        public String devId;
        public String subId;
        public String subDevName;
        public int chnNum;
        public boolean isOnline;
    }

    public Device() {
    }

    public Device(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public String getDeviceId() {
        return deviceUid;
    }

    public synchronized DeviceConnection getConnection() {
        if (connection == null && deviceUid != null) {
            connection = new DeviceConnection(deviceUid, "admin", streamPassword);
            connection.setPlatDevOnline(platDevOnline);
        }
        return connection;
    }

    /** Closes the connection; a later getConnection() makes a new one. */
    public synchronized void release() {
        if (connection != null) {
            connection.release();
            connection = null;
        }
    }

    /** Takes the platform's attributes of the same device. */
    public void update(Device d) {
        deviceName = d.deviceName;
        deviceType = d.deviceType;
        isOwn = d.isOwn;
        isSuportCloud = d.isSuportCloud;
        setPlatDevOnline(d.platDevOnline);
    }

    public boolean isPlatDevOnline() {
        return platDevOnline;
    }

    public void setPlatDevOnline(boolean online) {
        platDevOnline = online;
        isOnline = online;
        if (connection != null) {
            connection.setPlatDevOnline(online);
        }
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setCreateChn(int createChn) {
        this.createChn = createChn;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCamSwitchStatus(int status) {
        camSwitchStatus = status;
    }

    /** Kept, and given to the connection for its next connect. */
    public synchronized void setStreamPsw(String password) {
        streamPassword = password;
        if (connection != null) {
            connection.setPassword(password);
        }
    }

    public boolean isPushMsgOpen() {
        return pushMsgOpen;
    }

    public void setPushMsgOpen(boolean open) {
        pushMsgOpen = open;
    }

    public DevCap getDevCap() {
        return devCap;
    }

    public void saveDevCap(DevCap cap) {
        devCap = cap;
        sDevCap = cap == null ? null : Long.toHexString(cap.capability);
    }

    public void clearDevCap() {
        saveDevCap(null);
    }

    /** 2 full duplex, 1 half duplex, 0 none or not yet known. */
    public int getTalkTypeSupported() {
        return devCap == null ? 0 : devCap.talkType;
    }

    public boolean isSupportFullDuplex() {
        return getTalkTypeSupported() == 2;
    }

    /** The user's choice of call mode; full duplex unless changed. */
    public boolean isOpenFullDuplex() {
        return openFullDuplex;
    }

    public void setOpenFullDuplex(boolean open) {
        openFullDuplex = open;
    }

    public SubDevice findSubDeviceByChannel(int channel) {
        for (SubDevice s : subDevList) {
            if (s.chnNum == channel) {
                return s;
            }
        }
        return null;
    }

    public SubDevice findSubDeviceBySubDevId(String subId) {
        for (SubDevice s : subDevList) {
            if (s.subId != null && s.subId.equals(subId)) {
                return s;
            }
        }
        return null;
    }

    public boolean subDeviceListIsNotEmpty() {
        return subDevList != null && !subDevList.isEmpty();
    }

    public boolean getAudioDetect(int channel) {
        return getConnection().getAudioDetect(channel);
    }

    public boolean setAudioDetect(int channel, int enable, int level) {
        return getConnection().setAudioDetect(channel, enable, level);
    }

    public boolean getTempHumWbgt(int channel) {
        return getConnection().requestTempHumWbgt(channel);
    }

    public boolean setTempHumWbgt(int channel, TempSetting temp, HumiditySetting humidity, WbgtSetting wbgt) {
        return getConnection().setTempHumWbgt(channel, temp, humidity, wbgt);
    }

    /** By name, then id. */
    @Override
    public int compareTo(Device o) {
        int c = String.valueOf(deviceName).compareTo(String.valueOf(o.deviceName));
        return c != 0 ? c : String.valueOf(deviceUid).compareTo(String.valueOf(o.deviceUid));
    }

    @Override
    public String toString() {
        return "Device[" + deviceUid + "," + deviceName + ",type=" + deviceType + ",platOnline=" + platDevOnline
                + ",online=" + isOnline + "]";
    }
}
