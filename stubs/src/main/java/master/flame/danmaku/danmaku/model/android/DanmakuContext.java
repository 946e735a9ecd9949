// Stand-in for DanmakuFlameMaster (master.flame.danmaku): display settings of a danmaku view.
package master.flame.danmaku.danmaku.model.android;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    float scaleTextSize = 1f;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** Every danmaku's text is drawn this many times its own size. */
    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }
}
