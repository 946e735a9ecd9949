/*
 * Callback receiving a source position and a target position for an item move.
 */
package com.garlevel.fs_plus.model.interfaces;

/**
 * 监听item的移动
 */
public interface OnItemMoveListener {
    void onItemMove(int formPosition, int targetPosition);

}
