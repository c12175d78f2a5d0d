/*
 * Stand-in for the maker's platform API (cannot be had): the answer to getCloudSetMenuInfo.
 */
package com.obravia.platform.api.result;

import java.util.ArrayList;
import java.util.List;

import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;

public class GetCloudSetMenuInfoResult extends PlatResult {
    public String deviceId;
    /** The plans that may be bought for the device. */
    public final List<PackageInfo> packageList = new ArrayList<>();
    /** The free plan, while the device has not had it; else null. */
    public PackageInfo freePackage;

    public GetCloudSetMenuInfoResult(int responseCode) {
        super(PlatCmd.getCloudSetMenuInfo, responseCode);
    }
}
