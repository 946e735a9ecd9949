/*
 * Builds the dialog entirely in its constructor: it inflates the layout, wires the one button to
 * dismiss, then dims and sizes the window, so callers only need show().
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.databinding.DialogBindSuccessBinding;

/**
 * 邀请码绑定成功提示，只有一个关闭按钮。
 */
public class BindSuccessDialog extends Dialog {

    public BindSuccessDialog(Activity activity) {
        super(activity, R.style.dialog);
        DialogBindSuccessBinding binding = DialogBindSuccessBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        binding.btnLeft.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        setCancelable(true);

        Window window = getWindow();
        // Without a window, the dialog keeps its style's default dim and width.
        if (window == null) {
            return;
        }
        window.setDimAmount(0.6f);
        WindowManager.LayoutParams params = window.getAttributes();
        // 82% of the screen width, as the other confirm dialogs.
        params.width = (int) (CommonUtils.getScreenSize(getContext())[0] * 0.82f);
        // On a 1080 px wide screen the width is 885 px, since the cast drops the .6 of 885.6.
        window.setAttributes(params);
    }
}
