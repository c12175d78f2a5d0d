/*
 * Stand-in for the maker's platform API (cannot be had): the answer to checkAppVersion.
 */
package com.obravia.platform.api.result;

import platform.sdk.api.bean.entity.VrPlayView;

public class CheckAppVersionResult extends PlatResult {
    public VrPlayView appVersion;

    public VrPlayView getAppVersion() {
        return appVersion;
    }

    public CheckAppVersionResult(int responseCode) {
        super(PlatCmd.checkAppVersion, responseCode);
    }
}
