/*
 * Callback receiving one untyped object as the selected item's info.
 */
package com.garlevel.fs_plus.model.interfaces;

public interface OnItemSelectListener {

    public void OnItem(Object info);
}
