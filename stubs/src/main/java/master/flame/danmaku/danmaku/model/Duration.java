// Stand-in for DanmakuFlameMaster (master.flame.danmaku): how long a danmaku stays on screen, in ms.
package master.flame.danmaku.danmaku.model;

public class Duration {
    public long value;

    public Duration(long initialDuration) {
        value = initialDuration;
    }
}
