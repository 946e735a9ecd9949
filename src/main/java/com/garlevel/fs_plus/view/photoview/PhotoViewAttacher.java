/*
 * Turns touch input on an ImageView into a zoom-and-pan image matrix. The drawn matrix is the
 * product of two parts. The base matrix fits and centres the drawable inside the padded view, and
 * the supplementary matrix takes the scale and translate steps of each gesture. After every
 * change, checkAndDisplayMatrix pulls the photo back into view and hands the product to the
 * ImageView. update resets both parts and has to run again whenever the drawable or the view size
 * changes, which PhotoView and onLayoutChange do; the edge state each check leaves behind decides
 * whether the next drag lets the parent intercept.
 */
package com.garlevel.fs_plus.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch to scale between MIN_SCALE and MAX_SCALE, drag to move a
 * zoomed photo, double tap to switch between fitted and MID_SCALE. The photo is fitted and
 * centred first. A drag that reaches the photo's left or right edge is left to the parent, so a
 * pager around it can turn the page. Single taps and long presses are reported to the
 * listeners.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * Scales are relative to the fitted photo, so 1 is the fitted size and shrinking below it is
     * refused.
     */
    static final float MIN_SCALE = 1f;
    static final float MID_SCALE = 1.75f;
    static final float MAX_SCALE = 3f;

    /**
     * Records which horizontal edges the photo rests against after the last bounds check:
     * EDGE_BOTH means it is no wider than the view, EDGE_NONE that it overflows on both sides.
     */
    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTH = 2;

    private final ImageView mImageView;
    /**
     * mBaseMatrix fits the drawable to the view and mSuppMatrix holds the user's zoom and pan.
     * mDrawMatrix, mDisplayRect and mMatrixValues are reused scratch objects, so a returned
     * rectangle or matrix is overwritten by the next call.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Starts at EDGE_BOTH, so a drag before any check lets the parent take the gesture.
     */
    private int mScrollEdge = EDGE_BOTH;
    private OnPhotoTapListener mPhotoTapListener;
    private View.OnLongClickListener mLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // The ImageView applies setImageMatrix only with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Takes the view's single touch listener slot, replacing any listener set earlier.
        imageView.setOnTouchListener(this);
        // Size changes refit the photo; see onLayoutChange.
        imageView.addOnLayoutChangeListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // A NaN or infinite factor is dropped so it cannot reach the matrix.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float scale = getScale();
                // The step is applied unless it would push further past a limit: at MAX_SCALE only
                // shrinking passes, and at MIN_SCALE only growing passes.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    // Clamps the target, then turns it back into a relative factor. Example: scale
                    // 2.8 and factor 1.2 give 3.36, which is clamped to 3, so 3 / 2.8 ≈ 1.071 is
                    // applied around the focus point.
                    float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                    float applied = target / scale;
                    mSuppMatrix.postScale(applied, applied, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored during a pinch, so the fingers' movement does not also pan the
                // photo.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // GestureDetector reports distances as previous minus current position, hence the
                // negation to move the photo with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                ViewParent parent = mImageView.getParent();
                // The parent may take over only when the photo is already pinned against the side
                // the finger pulls towards. A negative distanceX is a rightward drag, which cannot
                // move a photo already at its left edge any further.
                boolean atEdge = mScrollEdge == EDGE_BOTH
                        || (mScrollEdge == EDGE_LEFT && distanceX < 0)
                        || (mScrollEdge == EDGE_RIGHT && distanceX > 0);
                if (parent != null) {
                    // Passing false lets the parent, such as a pager, intercept the rest of this
                    // drag; onTouch blocks it again on the next ACTION_DOWN.
                    parent.requestDisallowInterceptTouchEvent(!atEdge);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener == null) {
                    return false;
                }
                // Converts the tap into fractions of the displayed photo. Example: rect left 100,
                // width 400 and tap x 300 give x = 0.5.
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                } else {
                    mPhotoTapListener.onOutsidePhotoTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below MID_SCALE a double tap zooms to MID_SCALE around the tap point. At or
                // above it, including after a pinch to MAX_SCALE, it goes back to the fitted size.
                float target = scale < MID_SCALE ? MID_SCALE : MIN_SCALE;
                mSuppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(mImageView);
                }
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    /** Current zoom relative to the fitted photo. */
    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // The zoom is the length of the x basis vector, sqrt(scaleX² + skewY²); without rotation
        // this is just scaleX.
        return (float) Math.sqrt(mMatrixValues[Matrix.MSCALE_X] * mMatrixValues[Matrix.MSCALE_X]
                + mMatrixValues[Matrix.MSKEW_Y] * mMatrixValues[Matrix.MSKEW_Y]);
    }

    /** Fits and centres a new photo, zoom reset. */
    public void update() {
        Drawable drawable = mImageView.getDrawable();
        // Sizes are measured inside the padding. Before the first layout they are 0, so the base
        // matrix stays identity until onLayoutChange calls update again.
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // A drawable with no intrinsic size is left unscaled.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio and fits the whole photo, so at MIN_SCALE it leaves
            // bars along one axis.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        checkAndDisplayMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // With no drawable the event is not consumed, and the view handles it as usual.
        if (mImageView.getDrawable() == null) {
            return false;
        }
        // Each new gesture first blocks the parent from intercepting; onScroll may lift the block
        // once the photo sits at an edge.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = v.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // The scale detector sees each event first, so isInProgress is already current when
        // onScroll checks it.
        mScaleDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        // Consuming every event skips the view's own onTouchEvent, so its click and long-click
        // handling never runs; long presses reach mLongClickListener through the gesture detector
        // instead.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change refits; a pure move keeps the user's zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private RectF getDisplayRect() {
        Drawable drawable = mImageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // The drawable's bounds, mapped through the combined matrix, give where the photo appears
        // in view coordinates.
        mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    private Matrix getDrawMatrix() {
        // The base matrix applies first and the user's changes on top, so gesture coordinates stay
        // in view space.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /** Keeps the photo on screen (centred where smaller than the view), then shows it. */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
            int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Vertically, the photo is centred when it fits; otherwise any gap at the top or
            // bottom is closed. Example: view height 1000, photo height 600 at top 0 gives dy =
            // 200.
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // Horizontally the rule is the same, and the branch taken records the edge for the
            // next onScroll. A photo wider than the view with left >= 0 is pulled left by that
            // offset and marks EDGE_LEFT.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
                mScrollEdge = EDGE_BOTH;
            } else if (rect.left >= 0) {
                dx = -rect.left;
                mScrollEdge = EDGE_LEFT;
            } else if (rect.right <= viewWidth) {
                dx = viewWidth - rect.right;
                mScrollEdge = EDGE_RIGHT;
            } else {
                mScrollEdge = EDGE_NONE;
            }
            // The correction is stored in mSuppMatrix, so later gestures build on the corrected
            // position.
            mSuppMatrix.postTranslate(dx, dy);
        }
        // Applied even without a drawable, so update always leaves the view with a current matrix.
        mImageView.setImageMatrix(getDrawMatrix());
    }

    /**
     * onPhotoTap receives taps inside the displayed photo, and onOutsidePhotoTap receives those in
     * the bars around it.
     */
    public interface OnPhotoTapListener {
        /** x and y are fractions of the photo's width and height. */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
