// Stand-in for the payment vendor's pay task: billing can't be had here, so payV2 answers that the
// payment did not complete (resultStatus 6001). Only a test's own call of setTestPaid(true) makes
// it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean testPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testPaid ? "9000" : "6001");
        result.put("result", testPaid ? orderInfo : "");
        result.put("memo", testPaid ? "" : "payment not completed");
        return result;
    }
}
