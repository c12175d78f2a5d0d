// Stand-in for PayPal's checkout: billing can't be had here, so the buyer's step answers cancelled
// (no payment). Only a test's own call of setTestPaid(true) makes it give a payment, which the
// seller's server can charge once under the token it was given for.
package com.paypal;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PayPal {
    private static volatile boolean testPaid;
    /** The token of each payment given and not yet charged. */
    private static final Map<String, String> payments = new ConcurrentHashMap<>();

    /** For tests only. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    /** The buyer's step under the seller's token: the payment id, or null when cancelled. */
    public static String pay(String token) {
        if (!testPaid) {
            return null;
        }
        String payment = "PAY-" + UUID.randomUUID();
        payments.put(payment, token);
        return payment;
    }

    /** The seller's charge: true once for a payment that pay gave under this token. */
    public static boolean charge(String token, String payment) {
        return payment != null && payments.remove(payment, token);
    }
}
