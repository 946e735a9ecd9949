// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a transparent view that scrolls its
// danmaku from right to left across horizontal lanes, each at its own time on the view's clock.
// The danmaku added to it are kept in its list until removeAllDanmakus.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private static final long DEFAULT_DURATION = 4000;

    private final IDanmakus danmakus = new Danmakus();
    /** Lane of each danmaku that has been on screen. */
    private final Map<BaseDanmaku, Integer> lanes = new HashMap<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext danmakuContext = DanmakuContext.create();
    private boolean started;
    private boolean finishedReported;
    private long startUptime;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the parser's danmaku and the settings; the callback hears prepared() right after. */
    public void prepare(final BaseDanmakuParser parser, DanmakuContext config) {
        if (config != null) danmakuContext = config;
        post(new Runnable() {
            @Override
            public void run() {
                IDanmakus parsed = parser == null ? null : parser.getDanmakus();
                if (parsed != null) {
                    for (BaseDanmaku item : parsed.items()) danmakus.addItem(item);
                }
                if (callback != null) callback.prepared();
            }
        });
    }

    /** Starts the view's clock at 0. */
    public void start() {
        started = true;
        startUptime = SystemClock.uptimeMillis();
        finishedReported = false;
        postInvalidateOnAnimation();
    }

    /** Drawing is done straight onto the view's canvas here, with or without the cache. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        finishedReported = false;
        postInvalidateOnAnimation();
    }

    /** Forgets every danmaku (those on screen go too). */
    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        danmakus.clear();
        lanes.clear();
        invalidate();
    }

    /** Stops the clock and forgets every danmaku; the view draws nothing more. */
    public void release() {
        started = false;
        removeAllDanmakus(true);
    }

    /** Wipes the screen; the next frame draws what is still due. */
    public void clear() {
        invalidate();
    }

    /** The view's clock in ms (0 until started). */
    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startUptime : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) return;
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) callback.updateTimer(timer);
        List<BaseDanmaku> items = danmakus.items();
        boolean pending = false;
        int shownCount = 0;
        for (BaseDanmaku item : items) {
            long duration = item.duration != null && item.duration.value > 0 ? item.duration.value : DEFAULT_DURATION;
            long age = now - item.getTime();
            if (age < 0) {
                pending = true;
                continue;
            }
            if (age > duration) continue;
            pending = true;
            paint.setTextSize(item.textSize * danmakuContext.getScaleTextSize());
            paint.setColor(item.textColor);
            String text = item.text == null ? "" : item.text.toString();
            float textWidth = paint.measureText(text) + item.padding * 2;
            float lineHeight = paint.getFontSpacing() + item.padding * 2;
            int laneCount = Math.max(1, (int) (getHeight() / lineHeight));
            Integer lane = lanes.get(item);
            if (lane == null) {
                lane = shownCount % laneCount;
                lanes.put(item, lane);
                if (callback != null) callback.danmakuShown(item);
            }
            shownCount++;
            float x = getWidth() - (getWidth() + textWidth) * age / (float) duration + item.padding;
            float y = lane * lineHeight + item.padding - paint.ascent();
            canvas.drawText(text, x, y, paint);
        }
        if (pending) {
            postInvalidateOnAnimation();
        } else if (!items.isEmpty() && !finishedReported) {
            finishedReported = true;
            if (callback != null) callback.drawingFinished();
        }
    }
}
