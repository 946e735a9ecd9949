/*
 * Receives a step count; EMUI reads pass 0 when nothing parses.
 */
package com.garlevel.fs_plus.utils.step;

/**
 * @Description 今日步数回调
 */
public interface OnStepListner {
    void onStepCount(int stepCount);
}
