/*
 * Carries the createWeixinOrder reply: its response code goes to PlatResult, and its order arrives
 * as a JSON object in orderInfo.
 */
package com.zaldefen.ulifeplus.platform.api.result;

import com.obravia.platform.api.result.PlatResult;

import org.json.JSONObject;

/**
 * The platform's answer to createWeixinOrder.
 */
public class CreateWeixinOrderResult extends PlatResult {
    public JSONObject orderInfo;

    public CreateWeixinOrderResult(int responseCode) {
        super(PlatCmd.createWeixinOrder, responseCode);
    }
}
