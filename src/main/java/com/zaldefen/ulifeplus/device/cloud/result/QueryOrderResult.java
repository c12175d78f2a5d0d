package com.zaldefen.ulifeplus.device.cloud.result;

import com.obravia.platform.api.result.PlatResult;

/**
 * The platform's answer to queryOrder: whether the order is paid.
 */
public class QueryOrderResult extends PlatResult {
    public String orderId;
    /** "1" paid, "0" not paid. */
    public String status;

    public QueryOrderResult(int responseCode) {
        super(PlatCmd.queryOrder, responseCode);
    }
}
