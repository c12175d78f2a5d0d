// Stand-in for the WeChat Pay app: billing can't be had here, so pay answers that the user cancelled
// (errCode -2). Only a test's own call of setTestPaid(true) makes it answer paid (0); the order
// itself is paid only by the platform's notice.
package com.tencent.wxpay;

import org.json.JSONObject;

public class WXPay {
    private static volatile boolean testPaid;

    /** For tests only. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    /** Shows the order's pay request to the user: 0 = paid, -2 = cancelled. */
    public static int pay(JSONObject request) {
        return testPaid ? 0 : -2;
    }
}
