// Stand-in for XPopup 2.x (com.lxj.xpopup): the builder that sets how a popup shows.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachListPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** The anchor of an attach popup. */
        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder offsetY(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            info.popupPosition = popupPosition;
            return this;
        }

        public Builder popupWidth(int width) {
            info.popupWidth = width;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        /** Dims the window behind the popup (on by default). */
        public Builder hasShadowBg(boolean hasShadowBg) {
            info.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            info.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            info.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Popups here are always views over the activity's window. */
        public Builder isViewMode(boolean viewMode) {
            info.isViewMode = viewMode;
            return this;
        }

        public Builder isDarkTheme(boolean isDarkTheme) {
            info.isDarkTheme = isDarkTheme;
            return this;
        }

        /** Whether the popup takes the focus when it shows (and with it the back key). */
        public Builder isRequestFocus(boolean isRequestFocus) {
            info.isRequestFocus = isRequestFocus;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener,
                                                int bindLayoutId, int bindItemLayoutId) {
            AttachListPopupView popup = new AttachListPopupView(context, data, iconIds, selectListener, bindLayoutId, bindItemLayoutId);
            popup.popupInfo = info;
            return popup;
        }
    }
}
