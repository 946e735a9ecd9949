/*
 * Draws a divider drawable after each child of a list laid out by a LinearLayoutManager, below it
 * in a vertical list and to its right in a horizontal one. getItemOffsets reserves a strip the
 * size of the drawable's intrinsic height or width, and onDraw paints the drawable into that strip
 * for each attached child. Both use the same per-item check, so an optional IDividerCallback can
 * skip positions such as the last one. The drawable and margins come from a style resource or a
 * theme attribute, and setMargin can replace the margins later.
 */
package com.garlevel.baseadapter.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.baseadapter.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {


    private final static String TAG = "DividerDecoration";
    private static final boolean DEBUG = false;

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private int mOrientation;

    /**
     * Null when the style gives no listDivider, which turns the whole decoration off.
     */
    private Drawable mDivider;

    private int mMarginLeft;

    private int mMarginRight;

    private int mMarginTop;

    private int mMarginBottom;

    private IDividerCallback mDividerCallback;


    public DividerDecoration(Context context) {
        this(context, VERTICAL_LIST);
    }

    public DividerDecoration(Context context, int orientation) {
        this(context, orientation, 0);
    }

    /**
     * DividerDecoration 构造方法
     * @param context 上下文
     * @param orientation 方向，有HORIZONTAL_LIST，VERTICAL_LIST
     * @param resID divider 样式资源id
     */
    public DividerDecoration(Context context, int orientation,int resID) {
        int defStyleAttr = 0;
        // With no explicit style the theme attribute is used; with one, defStyleAttr stays 0 so
        // only the given style is read.
        if (resID == 0) {
            defStyleAttr = R.attr.dividerDecorationStyle;
        }
        TypedArray array = context.obtainStyledAttributes(null, R.styleable.DividerDecoration, defStyleAttr, resID);
        mDivider = array.getDrawable(R.styleable.DividerDecoration_listDivider);
        mMarginLeft = array.getDimensionPixelSize(R.styleable.DividerDecoration_android_layout_marginLeft, 0);
        mMarginRight = array.getDimensionPixelSize(R.styleable.DividerDecoration_android_layout_marginRight, 0);
        mMarginTop = array.getDimensionPixelSize(R.styleable.DividerDecoration_android_layout_marginTop, 0);
        mMarginBottom = array.getDimensionPixelSize(R.styleable.DividerDecoration_android_layout_marginBottom, 0);
        // The TypedArray must be recycled once its values are read.
        array.recycle();
        setOrientation(orientation);
    }

    /**
     * 设置divider方向
     * @param orientation 方向，有HORIZONTAL_LIST，VERTICAL_LIST
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException(
                    "invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * 设置divider的margin，对于HORIZONTAL_LIST竖方向divider的margin无效
     * @param left divider左边的margin
     * @param top divider顶部的margin
     * @param right divider右边的margin
     * @param bottom divider底部的margin
     */
    public void setMargin(int left,int top,int right,int bottom) {
        // Margins only move where the divider is drawn, not the space reserved by getItemOffsets,
        // and they are read on each draw.
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
    }

    /**
     * 设置获取divider判断回调
     * @param dividerCallback divider判断回调接口
     */
    public void setDividerDrawCallback(IDividerCallback dividerCallback) {
        this.mDividerCallback = dividerCallback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!checkDecorationCondition(parent)) {
            // Without a drawable or a linear layout manager, no space is reserved.
            outRect.set(0, 0, 0, 0);
            return;
        }
        // 对于HORIZONTAL_LIST和VERTICAL_LIST，每个divider的高度或宽度取决于divider drawable的高度或宽度
        if (mOrientation == HORIZONTAL_LIST) {
            // Only the trailing edge gets space. For example, a drawable 2 px wide adds 2 px to
            // the right of each item the callback accepts.
            outRect.set(0, 0, isDrawDivider(parent,view) ? mDivider.getIntrinsicWidth() : 0, 0);
        } else {
            outRect.set(0, 0, 0, isDrawDivider(parent,view) ? mDivider.getIntrinsicHeight() : 0);
        }
    }

    private boolean isDrawDivider(RecyclerView parent,View child) {
        int childCount = 0;
        if (parent.getAdapter() != null) {
            // The count is the adapter's item total, not the number of attached children, so a
            // callback can tell which item is last.
            childCount = parent.getAdapter().getItemCount();
        }
        int position = parent.getChildLayoutPosition(child);
        // Without a callback, every item gets a divider, including the last.
        return mDividerCallback == null || mDividerCallback.isDrawDivider(position,childCount);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!checkDecorationCondition(parent)) {
            return;
        }
        // Saving and restoring the canvas keeps the padding clip from affecting later drawing.
        c.save();
        if (parent.getClipToPadding()) {
            // When the parent clips to padding, dividers of items scrolled into the padding would
            // otherwise draw over it.
            clipParentPadding(parent, c);
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isDrawDivider(parent,child)) {
                mDivider.setBounds(getRect(parent, child));
                mDivider.draw(c);
            }
        }
        c.restore();
    }

    private boolean checkDecorationCondition(RecyclerView parent) {
        if (mDivider == null) {
            return false;
        }
        if (parent.getLayoutManager() == null) {
            return false;
        }
        // GridLayoutManager extends LinearLayoutManager, so grids also pass this check.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        return true;
    }

    private void clipParentPadding(RecyclerView parent, Canvas c) {
        if (mOrientation == VERTICAL_LIST) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(left, top, right, bottom);
        } else {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, top, right, bottom);
        }
    }

    private Rect getRect(RecyclerView parent, View child) {
        Rect tmpRect = new Rect();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (mOrientation == VERTICAL_LIST) {
            tmpRect.left = mMarginLeft;
            tmpRect.right = parent.getWidth() - mMarginRight;
            if (parent.getClipToPadding()) {
                tmpRect.left += parent.getPaddingLeft();
                tmpRect.right -= parent.getPaddingRight();
            }
            // The divider starts past the child's bottom margin, where the space from
            // getItemOffsets begins, and adds the translation so it follows animating items. For
            // example, with width 1080, margins of 16, no padding, a child bottom of 200 and a
            // drawable 2 px high, the rect runs from 16,200 to 1064,202.
            tmpRect.top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            tmpRect.bottom = tmpRect.top + mDivider.getIntrinsicHeight();
        } else {
            tmpRect.top = mMarginTop;
            tmpRect.bottom = parent.getHeight() - mMarginBottom;
            if (parent.getClipToPadding()) {
                tmpRect.top += parent.getPaddingTop();
                tmpRect.bottom -= parent.getPaddingBottom();
            }
            // The horizontal case works the same way: the divider starts at the child's right edge
            // plus its right margin and translation.
            tmpRect.left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
            tmpRect.right = tmpRect.left + mDivider.getIntrinsicWidth();
        }
        return tmpRect;
    }

    /**
     * Called from both getItemOffsets and onDraw, so it should give the same answer for a position
     * in both, or the space and the drawing disagree. The position is the child's layout position
     * and count is the adapter's item count.
     */
    public interface IDividerCallback {
        /**
         * 是否绘制divider，默认每个条目都会绘制
         * @param position 当前条目的位置
         * @param count 条目总数量
         * @return true为绘制，false为不绘制
         */
        boolean isDrawDivider(int position,int count);
    }

}
