/*
 * Stand-in for the maker's platform API (cannot be had): the base of the JSON replies that the
 * result classes read with Gson.
 */
package com.obravia.platform.api.response;

/** A reply's envelope; a device reply's body extends DevResponseBody. */
public class BaseResponse {

    /** Body of a device reply. */
    public static class DevResponseBody {
    }
}
