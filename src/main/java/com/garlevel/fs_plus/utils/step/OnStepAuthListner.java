/*
 * Receives the step authorization result, with task failures reported as false.
 */
package com.garlevel.fs_plus.utils.step;

public interface OnStepAuthListner {
    void onStepAuthCount(boolean isAuth);
}
