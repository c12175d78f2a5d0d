package com.zaldefen.ulifeplus.platform.api.result;

import com.obravia.platform.api.result.PlatResult;

/**
 * The platform's answer to createOrder: the new, unpaid order.
 */
public class CreateOrderResult extends PlatResult {
    public String orderId;

    public CreateOrderResult(int responseCode) {
        super(PlatCmd.createOrder, responseCode);
    }
}
