/*
 * Shows a short toast in the middle of the screen whose view is a padded TextView on a rounded,
 * translucent dark background, with padding and corner radius converted from dp to pixels for the
 * device.
 */
package com.garlevel.baselib.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with white text on a rounded dark background, shown in the middle of the screen.
 */
public class BackgroundToast {

    private final Context mContext;

    public BackgroundToast(Context context) {
        // The application context is kept so that holding this object does not keep an activity
        // alive.
        mContext = context.getApplicationContext();
    }

    public void show(String msg) {
        // Sizes are in dp, converted by the screen density: at density 3 the padding is 60 px on
        // each side and 36 px above and below.
        float density = mContext.getResources().getDisplayMetrics().density;
        int padH = (int) (20 * density);
        int padV = (int) (12 * density);

        GradientDrawable background = new GradientDrawable();
        // The alpha byte 0xCC is 204 of 255, so the black is about 80 % opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);

        TextView textView = new TextView(mContext);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        // A plain setTextSize value is in sp, so the text follows the user's font scale.
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padH, padV, padH, padV);
        textView.setBackground(background);

        Toast toast = new Toast(mContext);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
