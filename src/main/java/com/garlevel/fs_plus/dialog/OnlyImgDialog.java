/*
 * Shows a full-width, non-cancelable dialog from dialog_only_img that closes when its container is
 * tapped. The constructor inflates the layout and lets ButterKnife fill vCantainer through
 * OnlyImgDialog_ViewBinding. It then attaches the tap handler and sizes the window.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.interfaces.OnNextListener;

public class OnlyImgDialog extends Dialog {
    @BindView(R.id.vCantainer)
    LinearLayout vCantainer;

    private Activity activity;
    private OnNextListener onNextListener;

    public OnlyImgDialog(Activity activity, final OnNextListener onNextListener) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.onNextListener = onNextListener;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_only_img, null);
        setContentView(view);
        // Must follow setContentView: the binding looks up vCantainer among the window's views and
        // throws if it is absent.
        ButterKnife.bind(this);

        vCantainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });

        // With cancel off, the back key does not close the dialog, leaving the container tap or a
        // call to dismiss as the ways out.
        this.setCancelable(false);
        Window dialogWindow = getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the activity's default display width in pixels; height follows the content.
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
