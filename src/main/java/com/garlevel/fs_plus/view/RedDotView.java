/*
 * Draws a red disc filling the smaller side of the view, centred, with an optional small white dot
 * above the centre. onSizeChanged works out the centre and radius, and setHasDot toggles the dot
 * and triggers a redraw.
 */
package com.garlevel.fs_plus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RedDotView extends View {

    private Paint mCirclePaint;
    private Paint mDotPaint;
    private boolean mHasDot;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public RedDotView(Context context) {
        super(context);
        init();
    }

    public RedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(0xFFFF0000);

        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setColor(0xFFFFFFFF);

        mHasDot = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mCenterX = w / 2.0f;
        mCenterY = h / 2.0f;
        // The radius uses the smaller side, so the disc always fits inside a non-square view.
        mRadius = Math.min(w, h) / 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mCirclePaint);
        if (mHasDot) {
            // The dot sits 0.6 radius above centre with 0.2 radius size, e.g. in a 20x20 view it
            // is centred 6 px above centre with radius 2.
            canvas.drawCircle(mCenterX, mCenterY - mRadius * 0.6f, mRadius * 0.2f, mDotPaint);
        }
    }

    public void setHasDot(boolean hasDot) {
        mHasDot = hasDot;
        invalidate();
    }
}
