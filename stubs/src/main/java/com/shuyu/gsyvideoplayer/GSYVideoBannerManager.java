// Stand-in for GSYVideoPlayer's GSYVideoBannerManager: one shared player (see GSYVideoBaseManager) for the players
// that use this manager, plus the statics that stop, pause, resume or leave fullscreen for them.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoBannerManager extends GSYVideoBaseManager {
    public static final int FULLSCREEN_ID = 0x7f0f1005;
    public static final int SMALL_ID = 0x7f0f1006;

    private static final GSYVideoBannerManager INSTANCE = new GSYVideoBannerManager();

    public static GSYVideoBannerManager instance() {
        return INSTANCE;
    }

    public static boolean backFromWindowFull(Context context) {
        return INSTANCE.backFromFull(context, FULLSCREEN_ID);
    }

    public static void onPause() {
        INSTANCE.pauseHolder();
    }

    public static void onResume() {
        INSTANCE.resumeHolder();
    }

    public static void releaseAllVideos() {
        INSTANCE.releaseAll();
    }
}
