/*
 * Blends two colors one channel at a time, for example to move a color smoothly as a fraction
 * grows.
 */
package com.garlevel.fs_plus.utils;

import android.graphics.Color;

/**
 * 颜色渐变过渡
 */

public class GradientColorUtils{
    /**
     * 获取startColor~endColor之间的某个颜色值
     *
     * @param startColor 起始颜色
     * @param endColor  结束颜色
     * @param fraction      0~1之间的任意值
     * @return  返回新的颜色值
     */
    public static int getColor(float fraction,int startColor, int endColor) {
        int redCurrent;
        int blueCurrent;
        int greenCurrent;
        int redStart = Color.red(startColor);
        int blueStart = Color.blue(startColor);
        int greenStart = Color.green(startColor);
        int redEnd = Color.red(endColor);
        int blueEnd = Color.blue(endColor);
        int greenEnd = Color.green(endColor);
        // Adding 0.5 before the int cast rounds to the nearest value. From red 0 to 255 at 0.5
        // this gives 127.5 + 0.5, so 128. From 255 down to 0 it gives 255 + (-127), also 128.
        redCurrent = (int) (redStart + (fraction * (redEnd - redStart) + 0.5));
        blueCurrent = (int) (blueStart + (fraction * (blueEnd - blueStart) + 0.5));
        greenCurrent = (int) (greenStart + (fraction * (greenEnd - greenStart) + 0.5));
        // Alpha is fixed at 255, so the alpha of both inputs is ignored. A fraction outside 0 to 1
        // moves past the end colors.
        return Color.argb(255, redCurrent, greenCurrent, blueCurrent);
    }

}
