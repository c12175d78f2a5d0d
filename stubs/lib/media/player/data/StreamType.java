// Stand-in for the media player library's stream modes (frames are cached before decoding).
package lib.media.player.data;

public enum StreamType {
    StreamCache
}
