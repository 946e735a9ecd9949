/*
 * A looping one-second ValueAnimator writes a linear fraction from 0 to 1 into mFraction and
 * invalidates on every frame, and onDraw reads that fraction to place or size the shapes.
 * updateAnimation builds the animator lazily and is called from the attach and visibility
 * callbacks; detach or hiding cancels it and drops it, so at most one runs. Each look puts the
 * shared paint's style and alpha back, so the next look and the next frame start from a fill at
 * the caller's alpha.
 */
package com.garlevel.fs_plus.view.xrecyclerview.progressindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator drawn on a canvas. The indicator id picks one of three looks by id % 3:
 * 0 three pulsing balls, 1 a spinning half ring, 2 eight dots fading round a circle. It animates
 * only while attached and visible.
 */
public class AVLoadingIndicatorView extends View {

    /**
     * onMeasure turns this into pixels: at density 2 it is 60 px, used unless the parent's spec
     * fixes or caps the size.
     */
    private static final int DEFAULT_SIZE_DP = 30;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mIndicatorId = 0;
    private float mFraction;
    private ValueAnimator mAnimator;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xFFB0B0B0);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setIndicatorId(int indicatorId) {
        // The absolute value makes a negative id pick a look the same way as a positive one: -4
        // becomes 4 and draws case 1.
        mIndicatorId = Math.abs(indicatorId);
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // When padding leaves no room, nothing is drawn.
        if (w <= 0 || h <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        switch (mIndicatorId % 3) {
            case 0: {
                // Three balls, each scaled by a sine wave a third of a cycle behind the previous.
                float r = Math.min(w / 7f, h / 2f);
                mPaint.setStyle(Paint.Style.FILL);
                // r = min(w/7, h/2) keeps the row inside: the centres sit at cx−2.5r, cx and
                // cx+2.5r, so the balls span 6r, under w. With 60×60 this gives r ≈ 8.6.
                for (int i = 0; i < 3; i++) {
                    double phase = (mFraction - i / 3f) * 2 * Math.PI;
                    // |sin| goes 0→1→0 twice per cycle, so each ball pulses twice a second between
                    // half and full radius. At mFraction 0, ball 0 is at half size and ball 1
                    // (phase −2π/3) is at scale ≈ 0.93.
                    float scale = 0.5f + 0.5f * (float) Math.abs(Math.sin(phase));
                    canvas.drawCircle(cx + (i - 1) * r * 2.5f, cy, r * scale, mPaint);
                }
                break;
            }
            case 1: {
                // The stroke is a tenth of the short side and the radius leaves room for it, so
                // the ring stays inside: 60 px gives stroke 6 and radius 24.
                float stroke = Math.min(w, h) / 10f;
                float r = Math.min(w, h) / 2f - stroke;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(stroke);
                mRect.set(cx - r, cy - r, cx + r, cy + r);
                // The half ring starts at mFraction·360°, so it turns once a second.
                canvas.drawArc(mRect, mFraction * 360f, 180f, false, mPaint);
                // The default case draws its dots with the shared paint and never sets the style,
                // so FILL must be restored here.
                mPaint.setStyle(Paint.Style.FILL);
                break;
            }
            default: {
                float dot = Math.min(w, h) / 10f;
                float r = Math.min(w, h) / 2f - dot;
                // Each dot's alpha is scaled from the caller's alpha and restored afterwards, so
                // the fades don't compound from frame to frame.
                int alpha = mPaint.getAlpha();
                for (int i = 0; i < 8; i++) {
                    double angle = i * Math.PI / 4;
                    // The dot just passed by the head is brightest.
                    float age = ((mFraction * 8 - i) % 8 + 8) % 8 / 8f;
                    mPaint.setAlpha((int) (alpha * (1f - age * 0.8f)));
                    canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), dot, mPaint);
                }
                mPaint.setAlpha(alpha);
                break;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The callback also fires when an ancestor's visibility changes; isShown checks the whole
        // chain.
        updateAnimation();
    }

    private void updateAnimation() {
        // When the view is detached or hidden the animator is cancelled; when it returns, a fresh
        // animator starts again from 0.
        if (isAttachedToWindow() && isShown()) {
            if (mAnimator == null) {
                mAnimator = ValueAnimator.ofFloat(0f, 1f);
                mAnimator.setDuration(1000);
                mAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.addUpdateListener(animation -> {
                    mFraction = (float) animation.getAnimatedValue();
                    invalidate();
                });
                mAnimator.start();
            }
        } else {
            stopAnimation();
        }
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Nulling the field lets updateAnimation build a new animator the next time the view
            // is shown.
            mAnimator = null;
        }
    }
}
