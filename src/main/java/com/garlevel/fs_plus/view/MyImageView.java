/*
 * An AppCompatImageView holding a ColorMatrix and a grayTag flag. The three-argument constructor,
 * which every constructor reaches, sets grayTag to true, and showGray sets it to true as well.
 */
package com.garlevel.fs_plus.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlevel.fs_plus.R;

public class MyImageView extends AppCompatImageView {
    ColorMatrix matrix = new ColorMatrix();
    boolean grayTag = false;

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        grayTag = true;
        if (getTag(R.id.image_gray) != null) grayTag = true;
    }

    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // After delegating down the constructor chain, the shorter constructors check the
        // image_gray tag again.
        if (getTag(R.id.image_gray) != null) grayTag = true;
    }

    public MyImageView(Context context) {
        this(context, null);
        if (getTag(R.id.image_gray) != null) grayTag = true;
    }

    public void showGray() {
        grayTag = true;
    }
}
