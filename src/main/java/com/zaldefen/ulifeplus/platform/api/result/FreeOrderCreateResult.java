package com.zaldefen.ulifeplus.platform.api.result;

import com.obravia.platform.api.result.PlatResult;

/**
 * The platform's answer to freeOrderCreate: the free order, accepted by paymentFree.
 */
public class FreeOrderCreateResult extends PlatResult {
    public String orderId;

    public String getOrderId() {
        return orderId;
    }

    public FreeOrderCreateResult(int responseCode) {
        super(PlatCmd.freeOrderCreate, responseCode);
    }
}
