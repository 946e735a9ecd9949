/*
 * Pulses the view's alpha whenever its text is set. Each setText cancels any running fade and
 * starts a new one, so only the newest animator changes the alpha.
 */
package com.garlevel.fs_plus.widget.textview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AlphaTextView extends AppCompatTextView {
    private ObjectAnimator oa;

    public AlphaTextView(Context context) {
        this(context, null);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (oa != null){
            oa.cancel();
        }
        // Alpha goes 0.3 to 1 and back to 0.3 over 3000 ms, evenly split at 1500 ms per half, so
        // the text ends dimmed.
        oa = ObjectAnimator.ofFloat(this,"alpha",0.3f,1,0.3f);
        oa.setDuration(3000);
        oa.start();
        super.setText(text, type);
    }
}
