// Stand-in for the media player library's stream statistics.
package lib.media.player.data;

public class StatsInfo {
    public int width;
    public int height;
    public long frameCount;
    public long byteCount;
}
