/*
 * Adds even spacing to the items of a GridLayoutManager grid. The column gap is shared so each
 * item gets the same total side inset, and every row but the first gets the row gap above it.
 */
package com.garlevel.baseadapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must be positive and match the layout manager's span count, since it is not read from the
     * manager.
     */
    private final int mSpanCount;
    private int mColumnSpacing;
    private int mRowSpacing;

    public GridSpaceDecoration(int spanCount, int columnSpacing, int rowSpacing) {
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!checkDecorationCondition(parent)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // 第一行顶部不留间距
        boolean first = position / mSpanCount == 0;

        // The column comes from the adapter position, which holds when every item takes one span.
        // With 3 spans and spacing 30, columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10, 0,
        // so each gap between columns is 30.
        int column = position % mSpanCount;
        int left = column * mColumnSpacing / mSpanCount;
        int right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;

        outRect.set(
                left,
                first ? 0 : mRowSpacing,
                right,
                0
        );
    }

    public void setColumnSpacing(int columnSpacing) {
        this.mColumnSpacing = columnSpacing;
    }

    public void setRowSpacing(int rowSpacing) {
        this.mRowSpacing = rowSpacing;
    }

    private boolean checkDecorationCondition(RecyclerView parent) {
        if (parent.getLayoutManager() == null) {
            return false;
        }
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return false;
        }
        return true;
    }
}
