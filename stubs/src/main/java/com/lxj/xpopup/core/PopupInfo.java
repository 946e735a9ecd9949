// Stand-in for XPopup 2.x (com.lxj.xpopup): the settings a popup is shown with.
package com.lxj.xpopup.core;

import android.graphics.Rect;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public int popupWidth;
    public int offsetY;
    public boolean hasShadowBg = true;
    public boolean isCenterHorizontal;
    /** Attach popups open up or down by which half of the window the anchor is in. */
    public boolean positionByWindowCenter;
    public boolean dismissOnTouchOutside = true;
    public boolean isViewMode;
    public boolean isDarkTheme;
    public boolean isRequestFocus = true;

    /** The anchor's bounds in window coordinates, or an empty rect without an anchor. */
    public Rect getAtViewRect() {
        if (atView == null) return new Rect();
        int[] loc = new int[2];
        atView.getLocationOnScreen(loc);
        return new Rect(loc[0], loc[1], loc[0] + atView.getMeasuredWidth(), loc[1] + atView.getMeasuredHeight());
    }
}
