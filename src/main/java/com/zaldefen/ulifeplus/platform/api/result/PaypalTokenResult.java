/*
 * Carries the getPaypalToken reply: PlatResult keeps the response code, and the public token field
 * keeps the token.
 */
package com.zaldefen.ulifeplus.platform.api.result;

import com.obravia.platform.api.result.PlatResult;

/**
 * The platform's answer to getPaypalToken.
 */
public class PaypalTokenResult extends PlatResult {
    public String token;

    public PaypalTokenResult(int responseCode) {
        super(PlatCmd.getPaypalToken, responseCode);
    }
}
