// Stand-in for the media player library's frame kinds: decoded video as YUV420, or audio PCM.
package lib.media.player.data;

public enum FrameInfo {
    YUV420, AUDIO
}
