package com.zaldefen.ulifeplus.events;

/**
 * Events posted on the EventBus.
 */
public class MessageEvent {

    /** The phone's network changed; netType is the ConnectivityManager type, -1 when offline. */
    public static class NotifyNet {
        public final int netType;

        public NotifyNet(int netType) {
            this.netType = netType;
        }
    }
}
