/*
 * Callback pair of no-argument methods, onClickShare and onAddToDesk, that return nothing.
 */
package com.garlevel.fs_plus.model.interfaces;

public interface PopSelectListener {

    public void onClickShare();

    public void onAddToDesk();
}
