/*
 * Callback set of eight methods: shareSuccess receives the ShareSDK Platform, fontsize receives an
 * int level, and the other six take no arguments.
 */
package com.garlevel.fs_plus.model.interfaces;

import cn.sharesdk.framework.Platform;

public interface ShareListener {

    public void shareSuccess(Platform platform);

    public void shareFail();

    public void copyLink();

    public void refresh();

    public void feedbackNews();

    public void collectNews();

    public void fontsize(int level);

    public void card();
}
