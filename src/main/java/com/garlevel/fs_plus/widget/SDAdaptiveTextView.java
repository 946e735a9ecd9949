/*
 * Rewraps text so that each line fits a given pixel width, measuring with this view's own Paint.
 * adaptiveText keeps source lines that already fit and breaks the others character by character,
 * then setAdaptiveText sets the result as the text. The one-argument overload takes the width from
 * the view's current width minus its horizontal padding, so it relies on the view having been laid
 * out.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自动变换断行位置的TextView
 */
public class SDAdaptiveTextView extends AppCompatTextView {

    public SDAdaptiveTextView(Context context) {
        super(context);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdaptiveText(String source, float maxWidth) {
        TextView tv = this;
        tv.setText(adaptiveText(tv, maxWidth, source));
    }

    public void setAdaptiveText(String source) {
        TextView tv = this;
        // Before layout getWidth() is 0, so maxWidth goes negative and every character then lands
        // on a line of its own.
        float maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        tv.setText(adaptiveText(tv, maxWidth, source));
    }

    /**
     * 自动变换断行位置，改变字串的宽度
     */
    public String adaptiveText(TextView tv, float maxWidth, String words) {
        String strNew = "";
        Paint textPaint = tv.getPaint();
        // Carriage returns are removed first, so CRLF input splits into the same lines as LF
        // input.
        String[] line_array = words.replaceAll("\r","").split("\n");
        StringBuilder buffer = new StringBuilder();
        for (String aLine_array : line_array) {
            if (textPaint.measureText(aLine_array) <= maxWidth) {
                buffer.append(aLine_array);
            } else {
                float width = 0.0f;
                for (int i2 = 0; i2 != aLine_array.length(); i2++) {
                    char nextChar = aLine_array.charAt(i2);
                    float nextCharLen = textPaint.measureText(String.valueOf(nextChar));
                    width += nextCharLen;
                    // 行首字符即使超宽也要放下，否则会无限换行
                    if (width <= maxWidth || width == nextCharLen) {
                        buffer.append(nextChar);
                    } else {
                        buffer.append("\n");
                        i2--;
                        width = 0.0f;
                    }
                }
            }
            buffer.append("\n");
        }
        // Drops the newline that the loop appended after the last line; empty input becomes a
        // single "\n" here and ends as "".
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        strNew = buffer.toString();
        return strNew;
    }
}
