package app.core.device.sdk.listener;

import com.obravia.platform.device.result.DevResult;

/**
 * Receives every result of a device connection, on the main thread.
 */
public interface ConnectListener {
    void onDevResult(String devId, DevResult result);
}
