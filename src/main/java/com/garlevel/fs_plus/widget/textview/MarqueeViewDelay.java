/*
 * Scrolls a single line of text sideways, once, when it is wider than this view, then reports when
 * its right edge reaches the view's right edge. setText resets the scroll; startPlay measures the
 * text and arms the shared ValueAnimator. The animator's update listener moves offset left each
 * frame, and onDraw applies offset to the child's X. onSizeChanged starts the animator after
 * layout when the text is too wide, otherwise it stops and resets.
 */
package com.garlevel.fs_plus.widget.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlevel.fs_plus.R;

public class MarqueeViewDelay extends HorizontalScrollView {

    private TextView mTextView;
    private CharSequence mText;
    private int textColor = Color.BLACK;

    /**
     * Current X of the text child in pixels. It is 0 or negative and decreases by speed each
     * animation frame.
     */
    private int offset = 0;
    private int measureText; //文字长度
    private int viewWidth; //控件宽度
    private int speed = 1; //动画速率，每次刷新偏移的像素
    private ValueAnimator valueAnimator;
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
    //默认字号14sp
    private int textSize = 14;
    private long millis = 2000;
    private CompleteCallBack completeCallBack;

    public MarqueeViewDelay(Context context) {
        this(context, null);
    }

    public MarqueeViewDelay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeViewDelay(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        initAttrs(context, attrs);
        initLayout();
        initAnim();
    }

    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        this.completeCallBack = completeCallBack;
    }

    public void setTextSize(int textSize) {
        if (mTextView != null) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public TextView getTextView() {
        return mTextView;
    }

    /**
     * Reads colour from index 2, size from index 3 (converted from pixels to sp) and speed from
     * index 1 of the MarqueeView styleable.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        textColor = ta.getColor(2, textColor);
        if (ta.hasValue(3)) {
            textSize = (int) ta.getDimension(3, textSize);
            textSize = px2sp(context, textSize);
        }
        if (ta.hasValue(1)) {
            speed = ta.getInteger(1, 2);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // measureText is only set by startPlay, so before that it is 0 and this always takes the
        // stop-and-reset branch.
        if (measureText > viewWidth && valueAnimator != null) {
            valueAnimator.start();
        } else {
            stopAnim();
            resetMarqueeView();
        }
    }

    public boolean needSwitchAnimator() {
        return measureText > viewWidth;
    }

    /**
     * 获取当前偏移量
     */
    public int getOffset() {
        return offset;
    }

    /**
     * 获取文字长度
     */
    public int getMeasureTextWidth() {
        return measureText;
    }

    /**
     * The child TextView is wrapped in a full-size RelativeLayout, so the text can be shifted with
     * setX.
     */
    private void initLayout() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.MATCH_PARENT));
        addView(relativeLayout);

        mTextView = createTextView();
        relativeLayout.addView(mTextView);
    }

    /**
     * 设置文字
     */
    public void setText(CharSequence text) {
        mText = text;
        mTextView.setText(text);
        // Resets the offset but not measureText, so the scroll range stays from the old text until
        // startPlay runs again.
        resetMarqueeView();
    }

    /**
     * Call setText first, because mText is measured here. This sets duration and delay; the
     * animator starts here once laid out, otherwise from onSizeChanged. The duration equals the text width in ms, so 600 px
     * gives 600 ms per repeat.
     */
    public void startPlay(long milliSec) {

        millis = milliSec;
        TextPaint mPaint = mTextView.getPaint();
        // Measures with the child's paint, so a text size set earlier is taken into account; the
        // width is truncated to whole pixels.
        measureText = (int) mPaint.measureText(mText, 0, mText.length());
        if (measureText > viewWidth) {
            valueAnimator.setDuration(measureText);
            valueAnimator.setStartDelay(milliSec);
            // Before layout the width is 0, so starting is left to onSizeChanged, which will use
            // the delay and duration set here.
            if (getWidth() > 0) {
                valueAnimator.start();
            }
        }
    }


    /**
     * 创建子控件
     */
    private TextView createTextView() {
        TextView textView = new TextView(getContext());
        textView.setPadding(0, 0, 0, 0);
        textView.setSingleLine();
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    /**
     * 重置跑马灯
     */
    private void resetMarqueeView() {
        // invalidate triggers onDraw, which moves the child back to X 0.
        offset = 0;
        invalidate();
    }

    public void initAnim() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // The float range is never read; the listener steps offset by speed instead. The animator
        // only supplies frame callbacks and the start delay.
        valueAnimator = ValueAnimator.ofFloat(0, measureText);
        if (animatorUpdateListener == null) {
            animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Stops once the text's right edge passes the view's right edge. Example: text
                    // 600, width 400, speed 1: at offset -200 the value is 0, so offset steps to
                    // -201; the next frame gives -1, and the callback fires.
                    if ((offset + measureText - getWidth()) < 0) {
                        stopAnim();
                        if (completeCallBack != null) {
                            completeCallBack.autoComplete();
                        }
                        return;
                    }
                    offset -= speed;
                    invalidate();
                }
            };
        }
        valueAnimator.addUpdateListener(animatorUpdateListener);
        // Infinite repeat keeps frames coming until the edge check above cancels the animator.
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    /**
     * Cancelling leaves offset where it is, so the text stays shifted until setText or a size
     * change resets it.
     */
    public void stopAnim() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 rounds to the nearest sp: 42 px at scaled density 3 gives 14.5, which becomes
        // 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public interface CompleteCallBack {
        void autoComplete();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTextView == null) {
            return;
        }
        // The child is moved here rather than by scrolling the HorizontalScrollView, so its scroll
        // position stays unchanged.
        mTextView.setX(offset);
    }

    /**
     * Consuming every touch without calling super keeps the user from dragging the scroll view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 屏蔽此控件 滑动
        return true;
    }

}
