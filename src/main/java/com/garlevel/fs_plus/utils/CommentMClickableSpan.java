/*
 * Draws the spanned text bold in the text_color6 resource color, and clicking it does nothing.
 */
package com.garlevel.fs_plus.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garlevel.fs_plus.R;

public class CommentMClickableSpan extends ClickableSpan {
    private int uid;
    private Context mContext;

    public CommentMClickableSpan(Context context, int uid) {
        this.uid = uid;
        mContext = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Setting the paint without calling super replaces the link color and leaves out the
        // underline that ClickableSpan draws by default.
        ds.setColor(mContext.getResources().getColor(R.color.text_color6));
        ds.setFakeBoldText(true);
    }

    @Override
    public void onClick(View widget) {
    }
}
