package com.garlevel.fs_plus.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garlevel.fs_plus.view.FolderTextView;

/**
 * Post text in the interaction lists: long text is collapsed to a few lines with a tip that
 * expands it, as FolderTextView does. The lists make the tip tappable with
 * WidgetHelper.enableClickSpan.
 */
public class CollapsedTextView extends FolderTextView {

    public CollapsedTextView(Context context) {
        super(context);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
