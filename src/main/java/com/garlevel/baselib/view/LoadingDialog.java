/*
 * Builds its view in code: an 88 dp panel with rounded corners and a translucent black fill,
 * holding a ProgressBar half that size in the centre. The window's own background and dimming are
 * removed, so only the panel shows over the screen.
 */
package com.garlevel.baselib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner on a small dark panel over the screen while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, true);
    }

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (88 * density);

        GradientDrawable panel = new GradientDrawable();
        panel.setColor(0x99000000);
        panel.setCornerRadius(10 * density);

        FrameLayout root = new FrameLayout(context);
        root.setBackground(panel);
        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new FrameLayout.LayoutParams(size / 2, size / 2, Gravity.CENTER));
        setContentView(root, new FrameLayout.LayoutParams(size, size));

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        // Back may cancel when cancelable is true, but taps outside never close the spinner.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Same as dismiss().
     */
    public void close() {
        dismiss();
    }
}
