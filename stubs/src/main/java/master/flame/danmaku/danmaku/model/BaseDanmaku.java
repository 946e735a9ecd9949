// Stand-in for DanmakuFlameMaster (master.flame.danmaku): one comment that crosses the screen.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    /** Scrolls from the right edge to the left. */
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public int textColor;
    /** In px. */
    public float textSize;
    /** Space around the text, in px. */
    public int padding;
    public byte priority;
    public Duration duration;
    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** When it enters, on the view's clock (ms). */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
