/*
 * Passes the device id and the capability result unchanged to DevCapabilityParser.parse.
 */
package com.zaldefen.ulifeplus.util;

import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.zaldefen.ulifeplus.entity.DevCap;

public class CapabilityUtils {
    public static DevCap parseCapability(String deviceId, GetDevCapabilityResult result) {
        return DevCapabilityParser.parse(deviceId, result);
    }
}
