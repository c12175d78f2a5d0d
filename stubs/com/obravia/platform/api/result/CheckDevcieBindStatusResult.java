/*
 * Stand-in for the maker's platform API (cannot be had): the answer to checkDevcieBindStatus.
 */
package com.obravia.platform.api.result;

import platform.sdk.api.entity.bind.BindStatusInfo;

public class CheckDevcieBindStatusResult extends PlatResult {
    public final BindStatusInfo bindStatusInfo = new BindStatusInfo();

    public BindStatusInfo getBindStatusInfo() {
        return bindStatusInfo;
    }

    public CheckDevcieBindStatusResult(int responseCode) {
        super(PlatCmd.checkDevcieBindStatus, responseCode);
    }
}
