/*
 * Stand-in for the maker's platform API (cannot be had): the answer to getDeviceList.
 */
package com.obravia.platform.api.result;

import java.util.ArrayList;
import java.util.List;

import platform.sdk.api.model.entity.DeviceRecord;

public class GetDeviceListResult extends PlatResult {
    public final List<DeviceRecord> deviceList = new ArrayList<>();

    public List<DeviceRecord> getDeviceEntityList() {
        return deviceList;
    }

    public GetDeviceListResult(int responseCode) {
        super(PlatCmd.getDeviceList, responseCode);
    }
}
