// Stand-in for XPopup 2.x (com.lxj.xpopup): the image viewer's empty placeholder over the source view.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BlankView extends View {
    public BlankView(Context context) {
        super(context);
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
