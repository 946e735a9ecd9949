/*
 * A draggable floating button that holds a circular progress image. Touch handling moves the view
 * with the finger, clamped to the screen. A gesture that stays within the touch slop counts as a
 * click, and on release the view bounces back to the right edge. onDraw paints a white, shadowed
 * circle while the view is touched, and otherwise a circle joined to a rectangle reaching the
 * right edge, which gives a tab attached to that side. The listener receives clicks and each
 * position change.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.model.interfaces.OnMoveListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * 封装自定义的布局
 *
 */
public class NavFloatingViews extends LinearLayout {
    public PlayCircleImageView img;
    public int navWidth = -1;//竖屏暂停状态 悬浮窗口宽度
    public int statusBarHeight = 0;//statusBar高度
    public boolean isInTouch = false;
    private OnMoveListener onItemMoveListener;
    private Paint mShadowPaint = new Paint();
    private final Paint mFillPaint = new Paint();
    /**
     * A colour value of 0 is fully transparent. onDraw sets the fill to white before each use.
     */
    private static final int DEFAULT_FILL_COLOR = 0;
    private int padding = 0, mFillColor = DEFAULT_FILL_COLOR;
    private Context context;

    public void setOnItemMoveListener(OnMoveListener onItemMoveListener) {
        this.onItemMoveListener = onItemMoveListener;
    }

    public NavFloatingViews(Context context) {
        super(context, null);
        this.context = context;
        init();
    }

    public NavFloatingViews(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        init();
    }

    public NavFloatingViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    public void init() {
        img = new PlayCircleImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                CommonUtil.dip2px(context, 48), CommonUtil.dip2px(context, 48));
        img.setLayoutParams(params);
        this.addView(img);
        // navWidth decides how far from the right edge the view docks after a drag.
        navWidth = CommonUtil.dip2px(getContext(), 88);
        // Screen size is read once here, so the drag bounds do not follow later size changes.
        maxWidth = CommonUtil.getScreenWidth(getContext());
        maxHeight = CommonUtil.getScreenHeight(getContext());
        mTouchSlop = ViewConfiguration.get(getContext())
                .getScaledTouchSlop();
        // Raw touch Y includes the status bar; subtracting its height measures y from below it.
        statusBarHeight = CommonUtil.getStatusBarHeight(context);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (onItemMoveListener != null) onItemMoveListener.onItemClick();
            }
        });
        padding=CommonUtil.dip2px(context,20);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setAntiAlias(true);
        mFillPaint.setColor(mFillColor);
        // ViewGroups skip onDraw by default; without this flag the shadowed shape is never
        // painted.
        setWillNotDraw(false);

    }


    public ImageView getImg() {
        return img;
    }

    public void updateProgress(int value) {
        img.updateProgress(value);
    }


    public void setInTouch(boolean inTouch) {
        isInTouch = inTouch;
        // The invalidate swaps between the circle and the tab shape. postInvalidate can be called
        // from any thread.
        postInvalidate();
    }


    private int maxWidth;
    private int maxHeight;
    public int mTouchSlop;
    public boolean isPerformClick;
    private float downx;
    private float downy;


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    private int viewWidth;
    private int viewHeight;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // These sizes are cached for the drag clamp. Until the first draw they are 0, so the clamp
        // cannot yet keep the view off the right or bottom edge.
        viewWidth = canvas.getWidth();
        viewHeight = canvas.getHeight();
        if (isInTouch) {
            mShadowPaint.setColor(Color.WHITE);
            // With padding 20dp, the shadow blur is 10dp. The circle radius is half the width
            // minus 10dp, which leaves room for the blur inside the view.
            mShadowPaint.setShadowLayer(padding/2, 0, 0, 0xff888888);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - padding/2, mShadowPaint);
            mFillPaint.setColor(Color.WHITE);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - padding/2, mFillPaint);
        }else {
            mShadowPaint.setColor(Color.WHITE);
            mShadowPaint.setShadowLayer(padding/2, 0, 0, 0xff888888);
            // The rectangle runs from the centre to the right edge, inset by padding/2 at top and
            // bottom to match the circle. This flattens the right side into a tab.
            RectF rectF=new RectF(getWidth() / 2f, padding/2, getWidth(), getHeight() - padding/2);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - padding/2, mShadowPaint);
            canvas.drawRect(rectF,mShadowPaint);
            mFillPaint.setColor(Color.WHITE);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - padding/2, mFillPaint);
            canvas.drawRect(getWidth() / 2f, padding/2, getWidth(), getHeight() - padding/2,mFillPaint);
        }
    }


    /**
     * 拖动悬浮窗口，抬起手指后以动画贴靠屏幕右侧
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clearAnimation();
                downx = event.getX();
                downy = event.getY();
                // The gesture starts as a click candidate until movement goes past the slop.
                isPerformClick = true;
                //Down
                setInTouch(true);
                // Returning true on DOWN is needed to receive the MOVE and UP events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the slop is exceeded, the flag stays false for the rest of the gesture,
                // even if the finger returns.
                if (Math.abs(downx - event.getX()) >= mTouchSlop || Math.abs(downy - event.getY()) >= mTouchSlop) {  //滑动的距离。当手势滑动的距离 大于mTouchSlop 则不是点击
                    isPerformClick = false;
                }
                // Subtracting the down offset keeps the grab point under the finger. A touch at x
                // = 20 inside the view with raw x = 300 puts the left edge at 280.
                float x = event.getRawX() - downx;
                float y = event.getRawY() - downy - statusBarHeight;

                //the boundary
                if (x < 0) {
                    x = 0;
                } else if (x + viewWidth > maxWidth) {
                    // Example: with maxWidth 1080 and viewWidth 264, x is capped at 816, so the
                    // right edge stays on screen.
                    x = maxWidth - viewWidth;
                }

                if (y < 0) {
                    y = 0;
                } else if (y + viewHeight > maxHeight) {
                    y = maxHeight - viewHeight;
                }
                setY(y);
                setX(x);
                if (onItemMoveListener != null) {
                    onItemMoveListener.onItemMove((int) x, (int) y, event);
                }
                return true;
            case MotionEvent.ACTION_UP:
                /**
                 * ACTION_UP表示抬起手指
                 * 执行贴边动画，贴靠到屏幕右侧
                 */
                if (isPerformClick) {
                    performClick();
                }
                // Docking x is the screen width minus navWidth plus 10dp. On a 1080px screen, with
                // navWidth 264px and 10dp as 30px, x = 846. Any part of the view wider than
                // navWidth − 10dp ends up off screen.
                animate().setInterpolator(new BounceInterpolator()).setDuration(500)
                        .x(maxWidth - navWidth + CommonUtil.dip2px(getContext(), 10)).start();
                if (onItemMoveListener != null) {
                    // getX is read before the animation moves the view, so the listener gets the
                    // release position, not the docked one.
                    onItemMoveListener.onItemMove((int) getX(), (int) getY(), event);
                }
                setInTouch(false);
                // A click returns false and a drag returns true.
                return !isPerformClick;

            default:
                break;
        }

        return super.onTouchEvent(event);

    }

}
