package com.zaldefen.ulifeplus.platform.api.result;

import com.obravia.platform.api.result.PlatResult;

/**
 * The platform's answer to getAliOrderInfo.
 */
public class AliOrderInfoResult extends PlatResult {
    /** The order text handed to Alipay's PayTask. */
    public String orderInfo;

    public AliOrderInfoResult(int responseCode) {
        super(PlatCmd.getAliOrderInfo, responseCode);
    }
}
