// Stand-in for the GSYVideoPlayer fork's start-button hook, called on every tap of the start icon
// before the player acts on it.
package com.shuyu.gsyvideoplayer.listener;

public interface StartBtnCallBack {
    void onClickStartIcon(String url, Object... objects);
}
