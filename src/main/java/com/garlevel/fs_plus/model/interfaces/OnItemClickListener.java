/*
 * Callback pair for tap and long press, each given the view and its position.
 */
package com.garlevel.fs_plus.model.interfaces;

import android.view.View;

public interface OnItemClickListener  {

    public void OnItem(View view, int position);

    public void OnLongItem(View view,int position);
}
