/*
 * Tells the applet runtime that the host handles each navigation-bar more-button click, by
 * returning true without doing anything else.
 */
package com.garlevel.fs_plus.utils.finapp;

import android.content.Context;

import com.syvonix.lib.applet.sdk.api.IAppletProcessHandler;

public class FinAppAppletProcessHandler implements IAppletProcessHandler {

    private Context mContext;

    /**
     * Private so every instance is built with a Context.
     */
    private FinAppAppletProcessHandler() {
    }

    public FinAppAppletProcessHandler(Context context) {
        mContext = context;
    }

    @Override
    public boolean onNavigationBarMoreButtonClicked(Context context, String appId) {
        // 返回 true，表示宿主已处理更多按钮的点击
        return true;
    }
}
