/*
 * Callback interface whose single method reports an integer state value.
 */
package com.garlevel.fs_plus.model.interfaces;

public interface VideoStateListener {

    public void onState(int state);
}
