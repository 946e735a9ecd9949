/*
 * Clips the image to a circle inside the largest padding side, then draws a full track ring and a
 * progress arc just outside it. While touched, a shadowed white disc goes underneath both. The
 * setters only store state and invalidate, so onDraw rebuilds all geometry from the current size
 * and padding on every frame.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round cover of the audio being played, with a ring round it that fills clockwise from the top
 * as playback progresses (updateProgress, in percent). While touched (setInTouch) a white disc
 * with a soft shadow is drawn behind it.
 */
public class PlayCircleImageView extends AppCompatImageView {

    private static final int TRACK_COLOR = 0x33000000;
    private static final int PROGRESS_COLOR = 0xFFFF433A;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTouchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    private final RectF mRingRect = new RectF();
    private final float mRingWidth;
    private int mProgress;
    private boolean mInTouch;

    public PlayCircleImageView(Context context) {
        this(context, null);
    }

    public PlayCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ring stroke is 2 dp in pixels, so 6 px at density 3; it also sizes the touch shadow and
        // the inset.
        mRingWidth = 2 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(mRingWidth);
        mTrackPaint.setColor(TRACK_COLOR);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mRingWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(PROGRESS_COLOR);
        mTouchPaint.setColor(0xFFFFFFFF);
        mTouchPaint.setShadowLayer(mRingWidth * 2, 0, 0, 0xFF888888);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Insets the cover so the ring and the touch shadow fit round it. */
    public void setPadding() {
        // Three ring widths: one for the ring plus two for the shadow blur, so 6 px rings give 18
        // px of padding.
        int inset = (int) (mRingWidth * 3);
        setPadding(inset, inset, inset, inset);
    }

    public void setInTouch(boolean inTouch) {
        mInTouch = inTouch;
        invalidate();
    }

    /** Playback progress in percent, clamped to 0..100. */
    public void updateProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side, so the circle fits a non-square view; before layout this is 0 and
        // nothing is drawn.
        float outer = Math.min(getWidth(), getHeight()) / 2f;
        if (outer <= 0) {
            return;
        }
        if (mInTouch) {
            canvas.drawCircle(cx, cy, outer - mRingWidth * 2, mTouchPaint);
        }
        int inset = Math.max(Math.max(getPaddingLeft(), getPaddingRight()), Math.max(getPaddingTop(), getPaddingBottom()));
        // Keeps at least one ring width outside the cover even when the padding is small. Example:
        // a 120 px square with 18 px padding gives outer 60 and cover 42.
        float coverRadius = Math.max(0, outer - Math.max(inset, mRingWidth));
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, coverRadius, Path.Direction.CW);
        // Save and restore limit the clip to the image, so the ring drawn afterwards is not cut
        // away.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();

        // A stroke is centred on its path, so adding half the width puts the ring's inner edge on
        // the cover's edge: 42 + 3 = 45, spanning 42 to 48.
        float ringRadius = coverRadius + mRingWidth / 2f;
        mRingRect.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
        canvas.drawOval(mRingRect, mTrackPaint);
        if (mProgress > 0) {
            // Starts at -90 degrees, the top, and sweeps 3.6 degrees per percent: 25 gives 90
            // degrees, 100 the full circle.
            canvas.drawArc(mRingRect, -90f, mProgress * 3.6f, false, mProgressPaint);
        }
    }
}
