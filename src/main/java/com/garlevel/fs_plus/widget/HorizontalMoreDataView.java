/*
 * Draws a chevron and a vertical column of characters, and widens as the user drags, then shrinks
 * back when released. setSlipDistance turns the drag distance into the chevron depth x and a new
 * layout width, and swaps the text once x passes the threshold. getCanJump reports that same
 * threshold. release clears x and starts a worker thread that lowers mWidth in steps. Each step
 * goes through handler, which applies the width on the thread that created the view. viewWidth,
 * captured on the first measure, is the resting width that both the drag and the shrink-back work
 * from.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garlevel.fs_plus.R;

/**
 * 一个可以平滑滑动的视图
 */
public class HorizontalMoreDataView extends View {
    /**
     * Target layout width: set by setSlipDistance, lowered by the worker thread in release, and
     * read by handler when it applies layout params.
     */
    private int mWidth;
    private int mCenterX;
    private int mCenterY;
    private Paint paint ;
    /**
     * Chevron depth in pixels, also compared with changeNum to choose the text and to answer
     * getCanJump.
     */
    int x = 0;
    int fontSize = 35;
    float fontHeight = 0f;
    String title = "左划加载";
    String jumpTitle = "松开跳转";
    String content="";
    private int diverWidth;
    /**
     * Read only on the first measure after it is set, because onMeasure clears it as soon as it
     * has used it.
     */
    private boolean hideMode;

    private Paint fontPaint;
    private char[] chars;
    /**
     * Half of fontMetrics top plus bottom; subtracting it from a y coordinate moves the baseline
     * so the glyph's vertical middle lands on that y.
     */
    private float offset;

    /**
     * The drag distance is integer-divided by this, so a distance of 480 gives x = 6, which is
     * above changeNum (5) and switches the text to jumpTitle.
     */
    private int dampingNum = 80;//阻尼
    private int changeNum = 5;//显示文字的力度
    /**
     * -1 means not measured yet; the first onMeasure stores its width here as the resting width.
     */
    private int viewWidth = -1;

    public HorizontalMoreDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalMoreDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Load attributes
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.HorizontalMoreDataView, defStyle, 0);

        // getLayoutDimension falls back to -1 here and to 5 for diverWidth when the attribute is
        // absent.
        fontSize = a.getLayoutDimension(
                R.styleable.HorizontalMoreDataView_fontSize,-1);

        title = a.getString(
                R.styleable.HorizontalMoreDataView_title);
        jumpTitle = a.getString(
                R.styleable.HorizontalMoreDataView_jumpTitle);

        diverWidth = a.getLayoutDimension(
                R.styleable.HorizontalMoreDataView_diverWidth,5);

        hideMode = a.getBoolean(R.styleable.HorizontalMoreDataView_hideMode,false);

        content = title;
        fontHeight = fontSize / 1.94f;
        // All attribute reads must finish before recycle, since the TypedArray must not be used
        // afterwards.
        a.recycle();

        // Stroke paint for the chevron; its stroke width comes from the diverWidth attribute.
        paint = new Paint();                    // 创建画笔
        paint.setStrokeWidth(diverWidth);
        paint.setColor(Color.parseColor("#333333"));        // 画笔颜色
        paint.setStyle(Paint.Style.STROKE);     //设置忽略图形属性，描边
        paint.setAntiAlias(true);               // 抗锯齿
        paint.setDither(true);                  // 抗抖动

        fontPaint = new Paint();                    // 创建画笔
        fontPaint.setStrokeWidth(7);
        fontPaint.setColor(Color.parseColor("#333333"));        // 画笔颜色

        fontPaint.setTextSize(fontSize);//设置字体大小
        fontPaint.setAntiAlias(true);               // 抗锯齿
        fontPaint.setDither(true);                  // 抗抖动
        Paint.FontMetrics fm = fontPaint.getFontMetrics();
        offset = (fm.top + fm.bottom) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes are taken from the specs regardless of their mode.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // In hide mode the first pass reports width 0, and because viewWidth is still -1 that 0
        // becomes the resting width, so the view starts collapsed.
        if (hideMode) {
            hideMode = false;
            widthSize = 0;
        }

        if (viewWidth == -1) {
            viewWidth = widthSize;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获取视图中心点
        mCenterY = getHeight() / 2;
        // With a width of 200, mCenterX is 100 and the chevron's open ends sit at 62.5 (100 /
        // 1.6).
        mCenterX = getWidth() / 2;

        //画箭头
        Path path=new Path();
        path.moveTo(mCenterX/1.6f, mCenterY - mCenterY / 3);//开始点坐标
        // The tip moves left by x and sits at mid-height, while the two ends sit one third of
        // mCenterY above and below the centre.
        path.lineTo(mCenterX / 1.6f - x, mCenterY);
        path.lineTo(mCenterX/1.6f,mCenterY + mCenterY / 3);
        canvas.drawPath(path,paint);


        // Characters are stacked vertically, each at mCenterX, with a line pitch of fontSize *
        // 1.4.
        chars = content.toCharArray();
        for(int i = 0 ; i < chars.length ; i ++){
            //如果字符串是偶数
            if (chars.length %2 == 0) {
                //中间显示两个字
                if (i == (chars.length / 2 - 1)) {
                    canvas.drawText("" + chars[i], mCenterX, mCenterY - fontSize * 1.4f / 2 - offset, fontPaint);
                }
                if (i == (chars.length / 2)) {
                    canvas.drawText("" + chars[i], mCenterX, mCenterY + fontSize * 1.4f / 2 - offset, fontPaint);
                }

                //往上显示其它的字
                if(i < (chars.length /2 - 1)){
                    int temp = Math.abs((chars.length / 2 - 1) - i);
                    canvas.drawText("" + chars[i], mCenterX , mCenterY - temp * (fontSize * 1.4f) - fontSize * 1.4f / 2 - offset, fontPaint);
                }
                //往下显示其它的字
                if(i > (chars.length /2)){
                    int temp = Math.abs(i - chars.length / 2);
                    canvas.drawText("" + chars[i], mCenterX , mCenterY + temp * (fontSize * 1.4f) + fontSize * 1.4f / 2 - offset, fontPaint);
                }
            } else {
                if (i == (chars.length - 1) / 2) {
                    canvas.drawText("" + chars[i], mCenterX, mCenterY - offset, fontPaint);
                }

                //往上显示
                if(i < (chars.length - 1)/2){
                    int temp = Math.abs(i - chars.length / 2);
                    canvas.drawText("" + chars[i], mCenterX, mCenterY - temp * (fontSize * 1.4f) - offset, fontPaint);
                }

                //往下显示
                if(i > (chars.length - 1)/2){
                    int temp = Math.abs(i - chars.length / 2);
                    canvas.drawText("" + chars[i], mCenterX, mCenterY + temp * (fontSize * 1.4f) - offset, fontPaint);
                }
            }
        }
    }

    /**
     * Applies mWidth on the thread that built the view, so the worker thread in release never
     * touches layout params itself; any exception here is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                ViewGroup.LayoutParams params = getLayoutParams();
                // The width is clamped at 0 because mWidth can go negative.
                params.width = Math.max(0, mWidth);
                setLayoutParams(params);
            } catch (Exception e) {

            }

        }
    };

    /**
     * 设置滑动的距离
     * @param distance 滑动的距离
     */
    public void setSlipDistance(int distance) {
        // Integer division, so x stays 0 until the distance reaches dampingNum.
        x = distance / dampingNum;
        if(x > changeNum){
            content = jumpTitle;
        }else{
            content = title;
        }
        invalidate();

        //滑动的逻辑
        ViewGroup.LayoutParams params = getLayoutParams();

        // The first 50 pixels of drag shrink the view; with viewWidth 120, a distance of 0 gives
        // 110 and a distance of 300 gives 170.
        mWidth = 0 + viewWidth + (distance - 50) / 5;
        params.width = Math.max(0, mWidth);
        setLayoutParams(params);
    }
    /**
     * Uses the same threshold as the text swap; it must be read before release, which resets x to
     * 0.
     */
    public boolean getCanJump(){
        return x > changeNum ? true :false;
    }
    /**
     * 松开手指开始倒退
     */
    public void release(){
        x = 0;
        content = title;
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Steps of 6 pixels about every 1 ms until mWidth falls below viewWidth; from 170
                // with viewWidth 120 this posts 9 updates and ends at 116. If mWidth is already
                // below viewWidth, nothing runs.
                while (mWidth >= viewWidth) {
                    try {
                        Thread.sleep(1);
                        mWidth = mWidth - 6;
                        handler.sendEmptyMessage(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
        // Redraws with x = 0 and the title text while the width keeps animating.
        invalidate();
    }

}
