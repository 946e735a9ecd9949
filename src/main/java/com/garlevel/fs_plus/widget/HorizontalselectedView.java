package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal text picker: SEE_SIZE labels in a row with the selected one in the middle, larger
 * and darker. Dragging moves the row and the label nearest the middle is selected on release;
 * tapping a label selects it. Only user choices reach SelecViewCallBack; setAnLeftOffset and
 * setAnRightOffset move the selection one step from code without a callback.
 */
public class HorizontalselectedView extends View {

    private static final int SEE_SIZE = 7;

    private final List<String> mStrings = new ArrayList<>();
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private int mSelected;
    private float mOffset;
    private float mDownX;
    private SelecViewCallBack mCallBack;

    public HorizontalselectedView(Context context) {
        this(context, null);
    }

    public HorizontalselectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalselectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setColor(0xFF333333);
        mSelectedPaint.setFakeBoldText(true);
        mSelectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mNormalPaint.setColor(0xFF999999);
        mNormalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /** New labels; the selection starts in the middle of the visible row (index 3) or at the last label. */
    public void setData(List<String> strings) {
        mStrings.clear();
        if (strings != null) {
            mStrings.addAll(strings);
        }
        mSelected = Math.max(0, Math.min(SEE_SIZE / 2, mStrings.size() - 1));
        mOffset = 0;
        invalidate();
    }

    public void setSelectViewCallBack(SelecViewCallBack callBack) {
        mCallBack = callBack;
    }

    /** The row moves one label to the left: the next label is selected. */
    public void setAnLeftOffset() {
        if (mSelected < mStrings.size() - 1) {
            mSelected++;
            invalidate();
        }
    }

    /** The row moves one label to the right: the previous label is selected. */
    public void setAnRightOffset() {
        if (mSelected > 0) {
            mSelected--;
            invalidate();
        }
    }

    private float itemWidth() {
        return (float) getWidth() / SEE_SIZE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mSelectedPaint.getFontMetrics();
        int desired = (int) (fm.bottom - fm.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = itemWidth();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mStrings.size(); i++) {
            float x = getWidth() / 2f + (i - mSelected) * width + mOffset;
            if (x < -width || x > getWidth() + width) {
                continue;
            }
            Paint paint = i == mSelected ? mSelectedPaint : mNormalPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(mStrings.get(i), x, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mStrings.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset = event.getX() - mDownX;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int steps;
                if (Math.abs(event.getX() - mDownX) < mTouchSlop) {
                    // A tap: the label under the finger.
                    steps = Math.round((event.getX() - getWidth() / 2f) / itemWidth());
                } else {
                    steps = Math.round(-mOffset / itemWidth());
                }
                mOffset = 0;
                int target = Math.max(0, Math.min(mStrings.size() - 1, mSelected + steps));
                boolean changed = target != mSelected;
                mSelected = target;
                invalidate();
                if (changed && mCallBack != null) {
                    mCallBack.onSelect(mSelected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface SelecViewCallBack {
        void onSelect(int position);
    }
}
