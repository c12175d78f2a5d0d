/*
 * Callbacks the pay presenter uses to report order, token and payment outcomes.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import org.json.JSONObject;

interface PayResultView {
    void onOrderCreated(String orderId);

    void onPayFailed();

    void onPaySuccess();

    void onPaypalToken(String token);

    void showPayOrder(JSONObject orderInfo);

    void startServerPay();
}
