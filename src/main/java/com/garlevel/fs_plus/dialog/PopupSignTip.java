/*
 * A popup window built on the BasePopupWindow library that shows the check-in tip; the constructor
 * inflates popup_sign_tip as its content, and the view-created hook only calls the base class.
 */
package com.garlevel.fs_plus.dialog;

import android.content.Context;
import android.view.View;

import com.garlevel.fs_plus.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * description :签到提示
 * <br></br>
 *
 */

public class PopupSignTip extends BasePopupWindow {


    public PopupSignTip(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_sign_tip);
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }


}
