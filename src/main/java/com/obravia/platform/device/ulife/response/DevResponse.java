package com.obravia.platform.device.ulife.response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Shape of a device reply: {"Body":{"DeviceParam":{...}}}.
 */
public class DevResponse {
    /** Base of each reply's DeviceParam fields. */
    public static class ResponseDeviceParam {
    }

    /** The reply's DeviceParam read as type, or null when the reply has none. */
    public static <T> T param(Gson gson, String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        JsonObject root = gson.fromJson(json, JsonObject.class);
        JsonElement body = root == null ? null : root.get("Body");
        if (body == null || !body.isJsonObject()) {
            return null;
        }
        JsonElement param = body.getAsJsonObject().get("DeviceParam");
        return param == null || !param.isJsonObject() ? null : gson.fromJson(param, type);
    }
}
