/*
 * Callback pair with two no-argument notifications: onItemSelected and onItemFinish.
 */
package com.garlevel.fs_plus.model.interfaces;

/**
 * 长按拖动item的viewHolder的监听
 */
public interface OnDragVHListener {
    void onItemSelected();

    void onItemFinish();
}
