/*
 * Status bar colours as packed ARGB ints; 0x33 alpha on black is 51 of 255, roughly 20 percent,
 * while the other two are fully opaque.
 */
package com.garlevel.baselib.constant;

public class ColorConst {

    //-------------状态栏颜色定义----------
    /**
     * 状态栏颜色 电台默认颜色
     */
    public final static int statusBarColor_cccccc = 0xFFcccccc;
    /**
     * 状态栏颜色 视频新闻默认颜色
     */
    public final static int statusBarColor_33000000 = 0x33000000;
    /**
     * 状态栏颜色 实体账户默认颜色
     */
    public final static int statusBarColor_ffffff = 0xffffffff;
    //------------------------------------
}
