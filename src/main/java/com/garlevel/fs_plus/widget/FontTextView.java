/*
 * Text view that uses the app-wide typeface from App.getTypeface() when it is built with
 * attributes: the two-argument constructor delegates to the three-argument one, which sets the
 * typeface after super.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlevel.fs_plus.app.App;

public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(App.getTypeface());
    }
}
