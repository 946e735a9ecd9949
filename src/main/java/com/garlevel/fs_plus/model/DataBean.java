/*
 * Minimal holder of a single int viewType, which defaults to 0.
 */
package com.garlevel.fs_plus.model;

public class DataBean {

    public int viewType;//列表项类型标记
}
