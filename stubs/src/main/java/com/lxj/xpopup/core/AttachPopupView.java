// Stand-in for XPopup 2.x (com.lxj.xpopup): a popup placed next to its anchor view (popupInfo.atView),
// below it when there is room and above it otherwise, on the anchor's side of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

public class AttachPopupView extends BasePopupView {
    protected boolean isShowUp;
    protected boolean isShowLeft = true;
    protected int defaultOffsetX;
    protected int defaultOffsetY;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    void positionContent() {
        defaultOffsetY = popupInfo.offsetY;
        doAttach();
    }

    /** Works out the side and moves the content there, then shows it. */
    public void doAttach() {
        if (popupInfo == null) return;
        Context context = getContext();
        View content = getPopupContentView();
        Rect rect = popupInfo.getAtViewRect();
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int maxY = XPopupUtils.getAppHeight(context) - getNavBarHeight();
        isShowUp = rect.bottom + height + defaultOffsetY > maxY && rect.top - getStatusBarHeight() > maxY - rect.bottom;
        isShowLeft = rect.centerX() < XPopupUtils.getAppWidth(context) / 2;
        float x;
        if (popupInfo.isCenterHorizontal) {
            x = rect.centerX() - width / 2f;
        } else {
            x = isShowLeft ? rect.left + defaultOffsetX : rect.right - width - defaultOffsetX;
        }
        float y = isShowUpToTarget() ? rect.top - height - defaultOffsetY : rect.bottom + defaultOffsetY;
        content.setTranslationX(x);
        content.setTranslationY(y);
        initAndStartAnimation();
    }

    /** Top always opens upward and Bottom always downward; otherwise where there is room. */
    protected boolean isShowUpToTarget() {
        if (popupInfo.positionByWindowCenter) {
            return popupInfo.getAtViewRect().centerY() > XPopupUtils.getAppHeight(getContext()) / 2;
        }
        return (isShowUp && popupInfo.popupPosition != PopupPosition.Bottom) || popupInfo.popupPosition == PopupPosition.Top;
    }
}
