// Stand-in for ViewPagerLayoutManager (com.leochuan): lays items out like pages, one interval
// (setInterval) apart along the orientation, the current page in the middle; the subclass shapes
// each item by its distance from the middle (setItemViewProperty). Scrolling moves the pages by the
// distance divided by getDistanceRatio; the listener hears the page that ends up in the middle.
package com.leochuan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerLayoutManager extends LinearLayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** Size of an item along the orientation. */
    protected int mDecoratedMeasurement;
    /** Size of an item across the orientation. */
    protected int mDecoratedMeasurementInOther;
    /** Distance between two neighbouring items' positions. */
    protected float mInterval;

    /** How far the pages have moved: page p is in the middle at p * mInterval. */
    private float offset;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int distanceToBottom = Integer.MAX_VALUE;
    private int maxVisibleItemCount = -1;
    private int lastSelected = RecyclerView.NO_POSITION;
    private OnPageChangeListener onPageChangeListener;

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout reaches LinearLayoutManager only: the offset and layout math never read
        // it, so pages always run from the start edge; the library's manager lays them out
        // reversed when it is true.
        super(context, orientation, reverseLayout);
        setItemPrefetchEnabled(false);
    }

    /** The interval between items; called after the first item is measured. */
    protected abstract float setInterval();

    /** Shapes an item that is {@code targetOffset} away from the middle position. */
    protected abstract void setItemViewProperty(View itemView, float targetOffset);

    /** Scrolled pixels per pixel the pages move. */
    protected float getDistanceRatio() {
        return 1f;
    }

    /** Items further than this beyond the edges are not laid out (Integer.MAX_VALUE: no limit). */
    public void setDistanceToBottom(int distanceToBottom) {
        assertNotInLayoutOrScroll(null);
        this.distanceToBottom = distanceToBottom;
        requestLayout();
    }

    /** At most this many items around the middle are laid out (-1: no limit). */
    public void setMaxVisibleItemCount(int maxVisibleItemCount) {
        assertNotInLayoutOrScroll(null);
        this.maxVisibleItemCount = maxVisibleItemCount;
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    /**
     * No page or offset goes into the saved instance state, so a new manager restored from it
     * starts at page 0; the library's manager saves both and brings them back.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        boolean horizontal = getOrientation() == HORIZONTAL;
        mDecoratedMeasurement = horizontal ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        mDecoratedMeasurementInOther = horizontal ? getDecoratedMeasuredHeight(first) : getDecoratedMeasuredWidth(first);
        recycler.recycleView(first);
        mInterval = setInterval();
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition * mInterval;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        offset = clampOffset(offset);
        layoutItems(recycler);
        if (lastSelected == RecyclerView.NO_POSITION) lastSelected = currentPosition();
    }

    private float clampOffset(float value) {
        float max = Math.max(0, (getItemCount() - 1) * mInterval);
        return Math.max(0, Math.min(max, value));
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        boolean horizontal = getOrientation() == HORIZONTAL;
        int space = horizontal ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        int other = horizontal ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        float startMain = (space - mDecoratedMeasurement) / 2f;
        int startOther = (other - mDecoratedMeasurementInOther) / 2;
        long reach = Math.min((long) distanceToBottom, (long) space + Math.abs((long) mInterval) * count);
        int center = currentPosition();
        int before = maxVisibleItemCount > 0 ? (maxVisibleItemCount - 1) / 2 : count;
        int after = maxVisibleItemCount > 0 ? maxVisibleItemCount - 1 - before : count;
        for (int i = Math.max(0, center - before); i <= Math.min(count - 1, center + after); i++) {
            float targetOffset = i * mInterval - offset;
            float mainStart = startMain + targetOffset;
            if (mainStart + mDecoratedMeasurement < -reach || mainStart > space + reach) continue;
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int main = (int) mainStart;
            if (horizontal) {
                int left = getPaddingLeft() + main;
                int top = getPaddingTop() + startOther;
                layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
            } else {
                int left = getPaddingLeft() + startOther;
                int top = getPaddingTop() + main;
                layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
            }
            setItemViewProperty(view, targetOffset);
        }
        List<RecyclerView.ViewHolder> leftover = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : leftover) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return getOrientation() == HORIZONTAL ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return getOrientation() == VERTICAL ? scrollBy(dy, recycler) : 0;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0 || mInterval == 0) return 0;
        float ratio = getDistanceRatio();
        float target = clampOffset(offset + delta / ratio);
        float moved = target - offset;
        offset = target;
        layoutItems(recycler);
        return Math.round(moved * ratio);
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) return;
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int distance = offsetToPosition(position);
        if (getOrientation() == HORIZONTAL) recyclerView.smoothScrollBy(distance, 0);
        else recyclerView.smoothScrollBy(0, distance);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int position = currentPosition();
            if (position != RecyclerView.NO_POSITION && position != lastSelected) {
                lastSelected = position;
                if (onPageChangeListener != null) onPageChangeListener.onPageSelected(position);
            }
        }
    }

    /** The item nearest the middle. */
    int currentPosition() {
        if (getItemCount() == 0 || mInterval == 0) return RecyclerView.NO_POSITION;
        return Math.max(0, Math.min(getItemCount() - 1, Math.round(offset / mInterval)));
    }

    /** Scroll distance that brings {@code position} to the middle. */
    int offsetToPosition(int position) {
        if (mInterval == 0) return 0;
        return Math.round((position * mInterval - offset) * getDistanceRatio());
    }
}
