package com.zaldefen.ulifeplus.data.net.callback;

/**
 * Hears the changes of the app's local data store, on the thread that made them.
 */
public interface DataListener {
    void onDataEvent(DataResult result);
}
