package com.zaldefen.ulifeplus.entity;

import java.io.Serializable;

import sdk.client.base.api.entity.MsgInfo;

/**
 * An alarm message of a device as the app keeps and shows it.
 */
public class PushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The device that raised it. */
    public String uid;
    public int channel;
    /** The device's (or, for a sensor, the sub-device's) name. */
    public String name;
    /** The sub-device (sensor) that raised it, null for the camera itself. */
    public String subId;
    public int alarmType;
    /** When the device raised it, epoch milliseconds. */
    public long tsDisplay;
    /** When the app received it, epoch milliseconds. */
    public long tsArrived;
    /** The alarm's payload: its snapshot, a sensor's type or a reading. */
    public String url;
    /** Where it came from, as shown to the user. */
    public String detail;
    public boolean isRead;

    /** A message the platform keeps, as the app shows it. */
    public static PushMessage from(MsgInfo info) {
        PushMessage message = new PushMessage();
        message.uid = info.devId;
        message.name = info.devId;
        message.detail = info.devId;
        message.channel = info.channel;
        message.alarmType = info.alarmType;
        message.tsDisplay = info.timestamp * 1000L;
        message.tsArrived = message.tsDisplay;
        message.url = info.url;
        message.subId = info.subId;
        return message;
    }

    /** IoT sensor alarms (door, PIR, SOS, low battery) are types 0x33 to 0x3c. */
    public boolean isIotAlarm() {
        return alarmType >= 0x33 && alarmType <= 0x3c;
    }

    @Override
    public String toString() {
        return "PushMessage[" + uid + ",ch=" + channel + ",type=" + alarmType + ",ts=" + tsDisplay + ",url=" + url + "]";
    }
}
