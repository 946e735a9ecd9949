/*
 * Callback receiving the clicked item view and its adapter position.
 */
package com.garlevel.baseadapter;

import android.view.View;

/**
 * itemview的点击事件回调
 */
public interface OnCommonItemClickListener {
    void onItemClick(View view, int position);
}
