/*
 * Renders a password field as six rounded grey boxes, with one masked character centred in each
 * box for every character typed. onDraw paints over the text drawn by the base class, then draws
 * the boxes and the masks. onTextChanged stores the current text length and forces a redraw. It
 * also hands the text to the registered listener once six characters are present.
 */
package com.garlevel.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.garlevel.baselib.utils.CommonUtils;

public class PwdEditText extends EditText {
    private Context mContext;
    /**
     * Gap in raw pixels between adjacent boxes; unlike PWD_SIZE, it is not converted from dp.
     */
    private final int PWD_SPACING = 5;
    /**
     * Field initialisers run after the superclass constructor, so getContext() is already set
     * here.
     */
    private int PWD_SIZE = CommonUtils.dip2px(getContext(), 24);

    private final int PWD_LENGTH = 6;
    private int mWidth, mHeight;
    private Paint mPwdPaint;
    private Paint backgroundPaint;
    private String pwdChar = "*";
    /**
     * Number of characters in the current text; onDraw draws this many masks.
     */
    private int mInputLength = 0;
    private OnInputFinishListener onInputFinishListener;
    private Paint mRectPaint;
    private RectF mRect;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mPwdPaint = new TextPaint();
        mPwdPaint.setColor(Color.parseColor("#333333"));
        mPwdPaint.setStyle(Paint.Style.FILL);
        mPwdPaint.setAntiAlias(true);
        mPwdPaint.setTextAlign(Paint.Align.CENTER);
        mPwdPaint.setTextSize(PWD_SIZE);

        mRectPaint = new Paint();
        mRectPaint.setStyle(Paint.Style.FILL);
        mRectPaint.setColor(Color.parseColor("#f1f2f2"));
        mRectPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The white rectangle drawn next covers the whole view, hiding the text the base class
        // just drew.
        super.onDraw(canvas);
        mWidth = getWidth();
        mHeight = getHeight();

        // 绘制内容背景颜色
        canvas.drawRect(0, 0, mWidth, mHeight, backgroundPaint);

        // 每个格子宽度
        int pwdStrokeWidth = (mWidth - (PWD_LENGTH - 1) * PWD_SPACING) / PWD_LENGTH;

        // Example: width 600 gives box width (600 - 25) / 6 = 95 with integer division, so box i
        // starts at x = 100 * i.
        for (int i = 0; i < PWD_LENGTH; i++) {
            int left = (pwdStrokeWidth + PWD_SPACING) * i;
            int top = 2;
            int right = left + pwdStrokeWidth;
            int bottom = mHeight - 2;

            // 绘制矩形框
            mRect = new RectF(left, top, right, bottom);
            canvas.drawRoundRect(mRect, 10, 10, mRectPaint);
        }

        for (int i = 0; i < mInputLength; i++) {
            // Horizontal centre of box i, matching the CENTER text alignment; with box width 95,
            // that is 100 * i + 47.
            int x = (pwdStrokeWidth + PWD_SPACING) * i + pwdStrokeWidth / 2;
            // Places the baseline half the text height below the vertical middle.
            int y = mHeight / 2 + (int) ((mPwdPaint.descent() - mPwdPaint.ascent()) / 2);
            canvas.drawText(pwdChar, x, y, mPwdPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        mInputLength = text.toString().length();
        invalidate();
        // Fires on each change that leaves exactly six characters, so it can fire more than once.
        if (onInputFinishListener != null && mInputLength == PWD_LENGTH) {
            onInputFinishListener.onInputFinish(text.toString());
        }
    }

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }
}
