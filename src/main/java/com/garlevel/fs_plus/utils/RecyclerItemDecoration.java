/*
 * Adds spacing to RecyclerView items laid out itemNum per row. Every item gets itemSpace below it,
 * and every item except the first of each row gets itemSpace on its left.
 */
package com.garlevel.fs_plus.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView列表间距
 */

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpace;
    private int itemNum;

    public RecyclerItemDecoration(int itemSpace, int itemNum) {
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = itemSpace;
        // Position modulo itemNum finds the row start: with itemNum 3, positions 0, 3 and 6 get no
        // left gap. itemNum must not be 0, since the modulo would throw.
        if (parent.getChildLayoutPosition(view) % itemNum == 0) {
            outRect.left = 0;
        } else {
            outRect.left = itemSpace;
        }
    }
}
