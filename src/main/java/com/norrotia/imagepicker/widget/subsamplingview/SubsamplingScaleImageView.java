package com.norrotia.imagepicker.widget.subsamplingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an image that may be far larger than the screen: it is decoded subsampled (at most
 * {@link #MAX_DECODE_SIDE} pixels on its longer side) off the main thread, first fitted inside the
 * view, then zoomed by pinch or double tap and moved by dragging. Scales are view pixels per
 * pixel of the full-size image, and centres are in full-size image pixels. A single tap counts as
 * a click.
 */
public class SubsamplingScaleImageView extends View {

    private static final String TAG = "SubsamplingScaleImage";
    private static final int MAX_DECODE_SIDE = 2048;

    public interface OnImageEventListener {
        /** The image is decoded and shown. */
        void onImageLoaded();
    }

    public static class DefaultOnImageEventListener implements OnImageEventListener {
        @Override
        public void onImageLoaded() {
        }
    }

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private ImageSource source;
    private OnImageEventListener onImageEventListener;
    private Bitmap bitmap;
    /** Size of the full image, and how many of its pixels one decoded pixel stands for. */
    private int sWidth;
    private int sHeight;
    private int sampleSize = 1;

    private float maxScale = 2f;
    private float doubleTapZoomScale = 1f;
    private float scale;
    /** Where the image's top-left corner is drawn, in view pixels. */
    private final PointF vTranslate = new PointF();
    private float pendingScale = -1f;
    private PointF pendingCenter;
    /** Counts image loads, so that a decode finishing after a newer setImage is dropped. */
    private int loadGeneration;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!isReady()) {
                    return false;
                }
                float target = scale > minScale() * 1.01f ? minScale() : Math.max(doubleTapZoomScale, minScale() * 2);
                zoomAround(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!isReady()) {
                    return false;
                }
                vTranslate.offset(-distanceX, -distanceY);
                fitToBounds();
                invalidate();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!isReady()) {
                    return false;
                }
                zoomAround(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setImage(ImageSource imageSource) {
        source = imageSource;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        scale = 0;
        loadGeneration++;
        if (getWidth() > 0 && getHeight() > 0) {
            load();
        }
        invalidate();
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        onImageEventListener = listener;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setDoubleTapZoomScale(float doubleTapZoomScale) {
        this.doubleTapZoomScale = doubleTapZoomScale;
    }

    /**
     * Zooms to the scale with the given image point in the middle of the view; applied once the
     * image is shown if it is not yet.
     */
    public void setScaleAndCenter(float scale, PointF sCenter) {
        if (!isReady()) {
            pendingScale = scale;
            pendingCenter = sCenter == null ? null : new PointF(sCenter.x, sCenter.y);
            return;
        }
        this.scale = clampScale(scale);
        PointF center = sCenter == null ? new PointF(sWidth / 2f, sHeight / 2f) : sCenter;
        vTranslate.set(getWidth() / 2f - center.x * this.scale, getHeight() / 2f - center.y * this.scale);
        fitToBounds();
        invalidate();
    }

    /**
     * Whether the image is decoded and laid out.
     */
    private boolean isReady() {
        return bitmap != null && getWidth() > 0 && getHeight() > 0 && sWidth > 0 && sHeight > 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (source != null && bitmap == null) {
            load();
        } else if (isReady()) {
            scale = clampScale(scale);
            fitToBounds();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isReady()) {
            return;
        }
        matrix.reset();
        matrix.postScale(scale * sampleSize, scale * sampleSize);
        matrix.postTranslate(vTranslate.x, vTranslate.y);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // While zoomed in, drags move the image rather than the pager around it.
            getParent().requestDisallowInterceptTouchEvent(isReady() && scale > minScale() * 1.01f);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }

    private void load() {
        final ImageSource imageSource = source;
        final int generation = loadGeneration;
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Decoded decoded = decode(context, imageSource);
                post(new Runnable() {
                    @Override
                    public void run() {
                        onDecoded(generation, decoded);
                    }
                });
            }
        }, TAG).start();
    }

    private static final class Decoded {
        Bitmap bitmap;
        int width;
        int height;
        int sampleSize;
    }

    private static Decoded decode(Context context, ImageSource imageSource) {
        Decoded decoded = new Decoded();
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(imageSource.getUri())) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            decoded.width = bounds.outWidth;
            decoded.height = bounds.outHeight;
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(imageSource.getUri())) {
                decoded.bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded.bitmap != null && decoded.width > 0) {
                // the decoder may round the sample size
                decoded.sampleSize = Math.max(1, Math.round(decoded.width / (float) decoded.bitmap.getWidth()));
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot decode " + imageSource.getUri(), e);
        }
        return decoded;
    }

    private void onDecoded(int generation, Decoded decoded) {
        if (generation != loadGeneration || decoded.bitmap == null) {
            return;
        }
        bitmap = decoded.bitmap;
        sWidth = decoded.width;
        sHeight = decoded.height;
        sampleSize = decoded.sampleSize;
        scale = minScale();
        vTranslate.set(0, 0);
        fitToBounds();
        if (pendingScale > 0) {
            float pending = pendingScale;
            pendingScale = -1f;
            setScaleAndCenter(pending, pendingCenter);
        }
        invalidate();
        if (onImageEventListener != null) {
            onImageEventListener.onImageLoaded();
        }
    }

    /**
     * The scale that fits the whole image inside the view.
     */
    private float minScale() {
        if (sWidth <= 0 || sHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return 1f;
        }
        return Math.min(getWidth() / (float) sWidth, getHeight() / (float) sHeight);
    }

    private float clampScale(float target) {
        float min = minScale();
        return Math.max(min, Math.min(target, Math.max(maxScale, min)));
    }

    /**
     * Changes the scale keeping the image point under (vx, vy) where it is.
     */
    private void zoomAround(float targetScale, float vx, float vy) {
        float newScale = clampScale(targetScale);
        float sx = (vx - vTranslate.x) / scale;
        float sy = (vy - vTranslate.y) / scale;
        scale = newScale;
        vTranslate.set(vx - sx * scale, vy - sy * scale);
        fitToBounds();
        invalidate();
    }

    /**
     * Centres the image along a side where it is smaller than the view; elsewhere keeps the
     * view covered.
     */
    private void fitToBounds() {
        float scaledWidth = sWidth * scale;
        float scaledHeight = sHeight * scale;
        if (scaledWidth <= getWidth()) {
            vTranslate.x = (getWidth() - scaledWidth) / 2f;
        } else {
            vTranslate.x = Math.min(0, Math.max(vTranslate.x, getWidth() - scaledWidth));
        }
        if (scaledHeight <= getHeight()) {
            vTranslate.y = (getHeight() - scaledHeight) / 2f;
        } else {
            vTranslate.y = Math.min(0, Math.max(vTranslate.y, getHeight() - scaledHeight));
        }
    }
}
