// Stand-in for XPopup 2.x (com.lxj.xpopup): a full-width popup that slides up from the window's bottom.
package com.lxj.xpopup.core;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    /**
     * The sheet slides up by its own height with no fade. Unlike XPopup's bottom popup, it cannot
     * be dragged down to close.
     */
    @Override
    protected void initAndStartAnimation() {
        setAlpha(1f);
        View content = getPopupContentView();
        content.setAlpha(1f);
        ObjectAnimator.ofFloat(content, "translationY", content.getHeight(), 0f).setDuration(ANIMATION_MS).start();
    }
}
