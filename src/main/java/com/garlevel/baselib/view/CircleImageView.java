/*
 * Clips an ImageView's drawing to a circle worked out from its size and padding, then strokes an
 * optional ring over the edge. onSizeChanged computes the centre, radius and clip path once per
 * size change, and onDraw reuses them on every frame.
 */
package com.garlevel.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image cut to the largest circle that fits the view, with an
 * optional ring (border) drawn along the edge of the circle.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth = 0;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    /**
     * @param borderWidth in pixels; 0 draws no ring
     */
    public void setBorderWidth(int borderWidth) {
        // A negative width becomes 0, which turns the ring off in onDraw.
        mBorderWidth = Math.max(borderWidth, 0);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        mCenterX = getPaddingLeft() + contentWidth / 2f;
        mCenterY = getPaddingTop() + contentHeight / 2f;
        // The circle fits the smaller side of the padded area: a 200×120 view with 10 px padding
        // all round gives content 180×100, centre (100, 60) and radius 50; max keeps the radius at
        // 0 when padding exceeds the size.
        mRadius = Math.max(Math.min(contentWidth, contentHeight) / 2f, 0);
        mClipPath.reset();
        mClipPath.addCircle(mCenterX, mCenterY, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // The image is drawn inside the clip, and the clip is undone before the ring so the ring
        // is not cut.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mBorderWidth > 0) {
            // A stroke straddles its path, so the radius is pulled in by half the width to keep
            // the ring inside the circle: radius 50 and width 4 draw at 48, covering 46 to 50.
            canvas.drawCircle(mCenterX, mCenterY, mRadius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
