/*
 * Holds a saved scroll state: the adapter position of the first laid-out child and that child's
 * top offset in pixels, as RecyclerViewUtil produces and uses it.
 */
package com.garlevel.baseadapter.entity;

public class ScrollPosition {
    private int mOffset;
    private int mPosition;

    public ScrollPosition(int offset, int position) {
        mOffset = offset;
        mPosition = position;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}
