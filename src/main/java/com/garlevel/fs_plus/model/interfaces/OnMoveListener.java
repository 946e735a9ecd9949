/*
 * Callback pair: one method gets a count, an x value and the MotionEvent; the other gets nothing.
 */
package com.garlevel.fs_plus.model.interfaces;

import android.view.MotionEvent;

public interface OnMoveListener {

    public void onItemMove(int count, int x, MotionEvent ev);

    public void onItemClick();
}
