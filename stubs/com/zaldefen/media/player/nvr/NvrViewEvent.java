// Stand-in for the NVR player's event: the channel it concerns.
package com.zaldefen.media.player.nvr;

public class NvrViewEvent {
    public final int channel;

    public NvrViewEvent(int channel) {
        this.channel = channel;
    }
}
