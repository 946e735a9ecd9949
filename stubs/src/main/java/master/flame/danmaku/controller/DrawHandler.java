// Stand-in for DanmakuFlameMaster (master.flame.danmaku): what a danmaku view reports.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class DrawHandler {
    private DrawHandler() {
    }

    public interface Callback {
        /** prepare() has finished; the view may be started. */
        void prepared();

        /** Every drawn frame, with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku has come on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every danmaku has crossed the screen. */
        void drawingFinished();
    }
}
