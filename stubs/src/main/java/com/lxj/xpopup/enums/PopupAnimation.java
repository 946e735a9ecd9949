// Stand-in for XPopup 2.x (com.lxj.xpopup): how a popup appears. ScrollAlphaFromTop unrolls it
// downwards from its top edge while fading it in.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromTop
}
