/*
 * Callback interface whose single method receives one untyped object as a bean.
 */
package com.garlevel.fs_plus.model.interfaces;

public interface OnObjectSelectListener {

    void onObjectSelected(Object bean);
}
