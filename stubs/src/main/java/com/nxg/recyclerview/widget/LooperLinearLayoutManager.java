// Stand-in for LooperLinearLayoutManager (com.nxg.recyclerview.widget): a linear layout whose items
// repeat endlessly in both directions when together they are longer than the RecyclerView; a list
// that fits is laid out once and does not scroll.
package com.nxg.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LooperLinearLayoutManager extends RecyclerView.LayoutManager {
    private final int orientation;
    private boolean looping;

    /** {@code reverseLayout} is accepted for the signature; items always run from the start edge. */
    public LooperLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Measured from its items, so a wrap_content strip is as high as its tags (not 0 px). */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (state.isPreLayout()) return;
        detachAndScrapAttachedViews(recycler);
        int edge = startPadding();
        int placed = 0;
        while (placed < count && edge < endLimit()) {
            View view = addItem(recycler, placed, -1);
            place(view, edge);
            edge += size(view);
            placed++;
        }
        looping = placed < count || edge > endLimit();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int count = getItemCount();
        if (!looping || delta == 0 || getChildCount() == 0 || count == 0) return 0;
        if (delta > 0) {
            // Content moves toward the start: add items after the last until the end is covered.
            View last = getChildAt(getChildCount() - 1);
            while (end(last) - delta < endLimit()) {
                int position = (getPosition(last) + 1) % count;
                View view = addItem(recycler, position, -1);
                place(view, end(last));
                last = view;
            }
        } else {
            View first = getChildAt(0);
            while (start(first) - delta > startPadding()) {
                int position = (getPosition(first) - 1 + count) % count;
                View view = addItem(recycler, position, 0);
                place(view, start(first) - size(view));
                first = view;
            }
        }
        if (orientation == RecyclerView.HORIZONTAL) offsetChildrenHorizontal(-delta);
        else offsetChildrenVertical(-delta);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (end(child) < startPadding() || start(child) > endLimit()) removeAndRecycleView(child, recycler);
        }
        return delta;
    }

    private View addItem(RecyclerView.Recycler recycler, int position, int index) {
        View view = recycler.getViewForPosition(position);
        addView(view, index);
        measureChildWithMargins(view, 0, 0);
        return view;
    }

    /** Lays {@code view} (with its margins) out with its leading edge at {@code at} along the orientation. */
    private void place(View view, int at) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
        int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
        if (orientation == RecyclerView.HORIZONTAL) {
            layoutDecoratedWithMargins(view, at, getPaddingTop(), at + w, getPaddingTop() + h);
        } else {
            layoutDecoratedWithMargins(view, getPaddingLeft(), at, getPaddingLeft() + w, at + h);
        }
    }

    /** Measured length with margins along the orientation. */
    private int size(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return orientation == RecyclerView.HORIZONTAL
                ? getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
                : getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    private int start(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return orientation == RecyclerView.HORIZONTAL ? getDecoratedLeft(view) - lp.leftMargin : getDecoratedTop(view) - lp.topMargin;
    }

    private int end(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return orientation == RecyclerView.HORIZONTAL ? getDecoratedRight(view) + lp.rightMargin : getDecoratedBottom(view) + lp.bottomMargin;
    }

    private int startPadding() {
        return orientation == RecyclerView.HORIZONTAL ? getPaddingLeft() : getPaddingTop();
    }

    private int endLimit() {
        return orientation == RecyclerView.HORIZONTAL ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
    }
}
