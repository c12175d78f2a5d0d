package com.zaldefen.ulifeplus.net.platform.result;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

import java.util.ArrayList;
import java.util.List;

import com.obravia.platform.api.result.PlatResult;

/**
 * The platform's answer to getCloudstoreService: the purchase history of a device's cloud plans.
 */
public class CloudStoreResult extends PlatResult {
    private final List<CloudSetMenuInfo> menuInfoList = new ArrayList<>();

    /** The device's purchases, newest first. */
    public List<CloudSetMenuInfo> getMenuInfoList() {
        return menuInfoList;
    }

    /** Second name of getMenuInfoList. */
    public List<CloudSetMenuInfo> getData() {
        return menuInfoList;
    }

    public CloudStoreResult(int responseCode) {
        super(PlatCmd.getCloudstoreService, responseCode);
    }
}
