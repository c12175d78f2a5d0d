/*
 * Makes one device's cloud-service entry Parcelable so it can travel in a Bundle or Intent. The
 * three strings and the plan are written and read back in the same order. The plan goes through
 * Java serialization because CloudSetMenuInfo is Serializable, not Parcelable.
 */
package com.zaldefen.ulifeplus.data.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One device in the cloud service list: its id, name, capability text and current plan (null when
 * it has none).
 */
public class DeviceCloudServiceInfo implements Parcelable {

    private String deviceId;
    private String deviceName;
    private String devCap;
    private CloudSetMenuInfo cloudSetMenuInfo;

    public DeviceCloudServiceInfo(String deviceId, String deviceName, String devCap, CloudSetMenuInfo info) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.devCap = devCap;
        this.cloudSetMenuInfo = info;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevCap() {
        return devCap;
    }

    public CloudSetMenuInfo getCloudSetMenuInfo() {
        return cloudSetMenuInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor arguments read in createFromParcel: deviceId,
        // deviceName, devCap, then the plan. Swapping any pair would silently swap their values.
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(devCap);
        // writeSerializable accepts null, so a device with no plan reads back with a null plan.
        dest.writeSerializable(cloudSetMenuInfo);
    }

    public static final Creator<DeviceCloudServiceInfo> CREATOR = new Creator<DeviceCloudServiceInfo>() {
        @Override
        public DeviceCloudServiceInfo createFromParcel(Parcel in) {
            return new DeviceCloudServiceInfo(in.readString(), in.readString(), in.readString(),
                    (CloudSetMenuInfo) in.readSerializable());
        }

        @Override
        public DeviceCloudServiceInfo[] newArray(int size) {
            return new DeviceCloudServiceInfo[size];
        }
    };
}
