/*
 * Builds GradientDrawable shapes, either rectangles with rounded corners or ovals, each filled
 * with one color or a color gradient.
 */
package com.garlevel.fs_plus.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Drawable工具类
 */
public class DrawableUtils {

    /**
     * Throwing here, rather than only making the constructor private, also blocks creation through
     * reflection.
     */
    private DrawableUtils() {
        throw new UnsupportedOperationException("Can not be instantiated.");
    }

    /**
     * 创建一个圆角矩形Drawable
     *
     * @param color        填充色
     * @param cornerRadius 圆角值
     * @return 圆角矩形Drawable
     */
    public static GradientDrawable createRectangleDrawable(int color, float cornerRadius) {
        // Each call returns a new drawable, so changing one view's background does not affect any
        // other.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The radius applies to all four corners. For example, 8f on a 100 by 40 box rounds each
        // corner by 8 pixels.
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * 创建一个圆角矩形Drawable
     *
     * @param colors       填充色
     * @param cornerRadius 圆角值
     * @return 圆角矩形Drawable
     */
    public static GradientDrawable createRectangleDrawable(int[] colors, float cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(cornerRadius);
        // setColors builds a linear gradient from top to bottom by default and expects an array of
        // at least two colors.
        gradientDrawable.setColors(colors);
        return gradientDrawable;
    }

    /**
     * 创建一个椭圆形Drawable
     *
     * @param color 填充色
     * @return 椭圆形Drawable
     */
    public static GradientDrawable createOvalDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The oval fills the drawable's bounds, so it is a circle only when width and height are
        // equal.
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * This is the gradient version of the oval, with the same color-array rules as the gradient
     * rectangle.
     */
    public static GradientDrawable createOvalDrawable(int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColors(colors);
        return gradientDrawable;
    }
}
