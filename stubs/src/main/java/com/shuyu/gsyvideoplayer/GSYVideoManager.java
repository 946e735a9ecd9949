// Stand-in for GSYVideoPlayer's GSYVideoManager: one shared player (see GSYVideoBaseManager) for the players
// that use this manager, plus the statics that stop, pause, resume or leave fullscreen for them.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager extends GSYVideoBaseManager {
    public static final int FULLSCREEN_ID = 0x7f0f1001;
    public static final int SMALL_ID = 0x7f0f1002;

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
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
