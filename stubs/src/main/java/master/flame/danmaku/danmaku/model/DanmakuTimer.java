// Stand-in for DanmakuFlameMaster (master.flame.danmaku): the danmaku view's clock, in ms since start.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
