package com.zaldefen.ulifeplus.platform.api.result;

import com.obravia.platform.api.result.PlatResult;

/**
 * The platform's answer to verifyAliOrder: it knows the order; payment is read with queryOrder.
 */
public class VerifyAliOrderResult extends PlatResult {
    public String orderId;

    public VerifyAliOrderResult(int responseCode) {
        super(PlatCmd.verifyAliOrder, responseCode);
    }
}
