/*
 * Measures how a string would lay out in a given TextView without drawing it, by building a
 * StaticLayout from the view's paint, spacing, font padding and ellipsize settings at a
 * caller-supplied width. Line count and pixel height share the same layout-building path, choosing
 * StaticLayout.Builder on API 23 and later and the older constructor before that. getTextWidth
 * measures a single run of text for a size given in sp.
 */
package com.garlevel.fs_plus.utils;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewLinesUtil {

    public static <T> int getTextViewLines(TextView tv, int tvWidth) {
        String s = tv.getText().toString();
        return getTextViewLines(tv, tvWidth, s);
    }

    public static <T> int getTextViewLines(TextView tv, int tvWidth, String text) {
        // The layout width excludes compound padding and drawables, e.g. tvWidth 500 with 20 px on
        // each side lays out at 460 px.
        final int width = tvWidth - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight();
        StaticLayout layout = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = getStaticLayout23(tv, width, text);
        } else {
            layout = getStaticLayout(tv, width, text);
        }
        int lines = layout.getLineCount();
        // A maxLines of -1 is treated as no limit; otherwise the count is capped, e.g. 5 laid-out
        // lines with maxLines 3 returns 3.
        return tv.getMaxLines() == -1 || tv.getMaxLines() > lines ? lines : tv.getMaxLines();
    }

    public static <T> int getTextViewheight(TextView tv, int tvWidth) {
        String s = tv.getText().toString();
        return getTextViewheight(tv, tvWidth, s);
    }

    public static <T> int getTextViewheight(TextView tv, int tvWidth, String text) {
        final int width = tvWidth - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight();
        StaticLayout layout = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = getStaticLayout23(tv, width, text);
        } else {
            layout = getStaticLayout(tv, width, text);
        }
        // Returns the total layout height in pixels including line spacing, not a line count.
        int lines = layout.getHeight();
        return lines;
    }

    private static StaticLayout getStaticLayout23(TextView tv, int mWidth, String mString) {
        // Null or empty text is laid out as an empty string, so the builder never receives null.
        String source = TextUtils.isEmpty(mString) ? "" : mString;
        // setLineSpacing takes the extra amount first and the multiplier second, the reverse of
        // the older constructor's argument order.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, source.length(), tv.getPaint(), mWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)                  //设置对齐方式
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)    //设置文本方向
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier()) //设置行间距
                .setIncludePad(tv.getIncludeFontPadding())                     //设置是否包含额外文字高度,
                .setBreakStrategy(tv.getBreakStrategy())                          //设置换断风格，优化换行
                .setHyphenationFrequency(tv.getHyphenationFrequency())                 //设置连字符使用频率
                .setMaxLines(tv.getMaxLines() == -1 ? Integer.MAX_VALUE : tv.getMaxLines()); //设置最大行数

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(tv.getJustificationMode());                                //优化对齐方式
        }

        // Ellipsizing is copied only for views without a key listener, so editable text is
        // measured unshortened.
        if (tv.getEllipsize() != null && (tv.getKeyListener() == null)) {
            builder.setEllipsize(tv.getEllipsize())                                //设置行尾省略处理方式
                    .setEllipsizedWidth(mWidth);                                  //设置行尾省略区域宽度
        }
        return builder.build();
    }

    private static StaticLayout getStaticLayout(TextView tv, int mWidth, String mString) {
        String source = TextUtils.isEmpty(mString) ? "" : mString;
        return new StaticLayout(
                source,
                0,
                source.length(),
                tv.getPaint(),
                mWidth,
                Layout.Alignment.ALIGN_NORMAL,
                tv.getLineSpacingMultiplier(),
                tv.getLineSpacingExtra(),
                tv.getIncludeFontPadding(),
                tv.getEllipsize(),//行尾处理
                mWidth
        );
    }

    public static float getTextWidth(Context context, String text, float textSize) {
        TextPaint textPaint = new TextPaint();
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // textSize is in sp and converted with scaledDensity, e.g. 14 sp at scaledDensity 3 gives
        // a 42 px paint size.
        textPaint.setTextSize(textSize * scale);
        float width = textPaint.measureText(text);
        return width;
    }

}
