// Stand-in for DouyinLoadingBarView (com.work.android.loadview): a thin loading bar that grows from
// the middle to the full width while fading out, over and over, until stopped.
package com.work.android.loadview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DouyinLoadingBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private float progress;
    private ValueAnimator animator;

    public DouyinLoadingBarView(Context context) {
        this(context, null);
    }

    public DouyinLoadingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the bar colour ("ffffff" or "#ffffff") and starts the animation. */
    public void setColor(String color) {
        String value = color == null ? "" : color.trim();
        if (!value.startsWith("#")) value = "#" + value;
        try {
            this.color = Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            this.color = Color.WHITE;
        }
        startAnimator();
    }

    public void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    private void startAnimator() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(700);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) return;
        float half = getWidth() / 2f * progress;
        paint.setColor(color);
        paint.setAlpha((int) (255 * (1f - progress)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), paint);
    }
}
