/*
 * Callback interface whose single method, onNext, receives one untyped object.
 */
package com.garlevel.fs_plus.model.interfaces;

public interface OnNextListener {

    void onNext(Object info);
}
