// Stand-in for XPopup 2.x (com.lxj.xpopup): the side of the anchor a popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
