package com.zaldefen.ulifeplus.manager;

import com.obravia.platform.api.OnPlatResultListener;
import com.obravia.platform.api.PlatApi;
import com.obravia.platform.api.result.GetDeviceListResult;
import com.obravia.platform.api.result.NotifyDeviceStatusResult;
import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in account's devices, as the platform last reported them: it listens to the platform
 * (registered when first used, so it must be made before the screens' presenters) and takes each
 * device list and online change before the screens hear of them. Devices that leave the list have
 * their connections released.
 */
public class DeviceManager implements OnPlatResultListener {
    private static final DeviceManager instance = new DeviceManager();
    private final List<Device> devices = new ArrayList<>();

    private DeviceManager() {
        PlatApi.getInstance().addListener(this);
    }

    @Override
    public void onPlatResult(PlatResult result) {
        if (result.getResponseCode() != 0) {
            return;
        }
        if (result.getPlatCmd() == PlatResult.PlatCmd.getDeviceList) {
            setDevices(CommonUtils.toDevices(((GetDeviceListResult) result).getDeviceEntityList()));
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.NotifyDeviceStatus) {
            NotifyDeviceStatusResult status = (NotifyDeviceStatusResult) result;
            Device device = getDevice(status.deviceId);
            if (device != null) {
                device.setPlatDevOnline(status.online);
                if (status.online) {
                    device.getConnection().connect();
                }
            }
        }
    }

    /** Asks the platform for the list again; the answer replaces this one. */
    public boolean refreshDeviceList() {
        return PlatApi.getInstance().getDeviceList();
    }

    public static DeviceManager getInstance() {
        return instance;
    }

    /** A copy of the list, so callers may sort or change it. */
    public synchronized List<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    public List<Device> getDeviceList() {
        return getDevices();
    }

    public synchronized Device getDevice(String uid) {
        for (Device d : devices) {
            if (d.deviceUid != null && d.deviceUid.equals(uid)) {
                return d;
            }
        }
        return null;
    }

    public Device findDevice(String uid) {
        return getDevice(uid);
    }

    /**
     * Takes the platform's list. A device already known keeps its object (and connection), with
     * the new attributes copied in.
     */
    public synchronized void setDevices(List<Device> list) {
        List<Device> next = new ArrayList<>();
        for (Device d : list) {
            Device old = getDevice(d.deviceUid);
            if (old != null && old != d) {
                old.update(d);
                d = old;
            }
            next.add(d);
        }
        for (Device d : devices) {
            if (!next.contains(d)) {
                d.release();
            }
        }
        devices.clear();
        devices.addAll(next);
        // a device the platform reports online is connected, so that its screens can talk to it
        for (Device d : next) {
            if (d.isPlatDevOnline()) {
                d.getConnection().connect();
            }
        }
    }

    public void updateDevices(List<Device> list) {
        setDevices(list);
    }

    public synchronized void removeDevice(Device device) {
        if (device != null && devices.remove(device)) {
            device.release();
        }
    }

    public synchronized Device.SubDevice getSubDevice(String uid, int channel) {
        Device d = getDevice(uid);
        return d == null ? null : d.findSubDeviceByChannel(channel);
    }
}
