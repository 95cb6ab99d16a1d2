// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served here): one bullet comment.
package master.flame.danmaku.danmaku.model;

/**
 * The text of a bullet comment, how it looks, and the time (on the view's clock) it is due.
 */
public class BaseDanmaku {

    public CharSequence text;
    public int textColor;
    public float textSize;
    public int padding;
    public byte priority;
    public boolean isLive;

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
