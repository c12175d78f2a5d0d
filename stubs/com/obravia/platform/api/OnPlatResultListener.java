/*
 * Stand-in for the maker's platform API (cannot be had): the listener of platform results.
 */
package com.obravia.platform.api;

import com.obravia.platform.api.result.PlatResult;

/** Hears every result of the platform client, on the main thread. */
public interface OnPlatResultListener {
    void onPlatResult(PlatResult result);
}
