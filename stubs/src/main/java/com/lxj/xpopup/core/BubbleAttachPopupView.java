// Stand-in for XPopup 2.x (com.lxj.xpopup): an attach popup drawn as a speech bubble whose arrow
// points at the anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class BubbleAttachPopupView extends AttachPopupView {
    private BubbleLayout bubble;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    FrameLayout createContentContainer(Context context) {
        bubble = new BubbleLayout(context);
        return bubble;
    }

    public BubbleAttachPopupView setArrowWidth(int arrowWidth) {
        bubble.arrowWidth = arrowWidth;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int arrowHeight) {
        bubble.arrowHeight = arrowHeight;
        bubble.updatePadding();
        return this;
    }

    @Override
    public void doAttach() {
        super.doAttach();
        bubble.dark = popupInfo != null && popupInfo.isDarkTheme;
        bubble.arrowDown = isShowUpToTarget();
        // The arrow points at the anchor's middle, wherever the bubble ended up.
        float anchorX = popupInfo == null ? 0 : popupInfo.getAtViewRect().centerX();
        bubble.arrowX = anchorX - getPopupContentView().getTranslationX();
        bubble.invalidate();
    }

    /** Rounded box with a triangle on its top or bottom edge. */
    static class BubbleLayout extends FrameLayout {
        int arrowWidth;
        int arrowHeight;
        float arrowX;
        boolean arrowDown;
        boolean dark;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF box = new RectF();

        BubbleLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            arrowWidth = XPopupUtils.dp2px(context, 10);
            arrowHeight = XPopupUtils.dp2px(context, 6);
            updatePadding();
        }

        void updatePadding() {
            setPadding(0, arrowHeight, 0, arrowHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = XPopupUtils.dp2px(getContext(), 6);
            // The fill is fixed to white, or dark grey in the dark theme. XPopup's bubble takes
            // any color through setBubbleBgColor and can also draw a shadow.
            paint.setColor(dark ? 0xff4b4b4b : 0xffffffff);
            box.set(0, arrowHeight, getWidth(), getHeight() - arrowHeight);
            canvas.drawRoundRect(box, radius, radius, paint);
            float x = Math.max(radius + arrowWidth / 2f, Math.min(getWidth() - radius - arrowWidth / 2f, arrowX));
            path.reset();
            if (arrowDown) {
                path.moveTo(x - arrowWidth / 2f, box.bottom);
                path.lineTo(x, getHeight());
                path.lineTo(x + arrowWidth / 2f, box.bottom);
            } else {
                path.moveTo(x - arrowWidth / 2f, box.top);
                path.lineTo(x, 0);
                path.lineTo(x + arrowWidth / 2f, box.top);
            }
            path.close();
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }
}
