/*
 * Shows a full-width permission explanation dialog that no key can close. The static isShow flag
 * guards it so that only one shows at a time. show(listener) leaves the rows as inflated, while
 * the four-argument show hides the rows whose flags are true and swaps llOne for llTwo. The yes
 * and ok buttons dismiss and then call the stored listener; the cancel button only dismisses.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlevel.fs_plus.R;

public class PersimmionDialog extends Dialog {

    /**
     * Static, so it is shared by every instance. While any PersimmionDialog is showing, further
     * show calls return without effect. Dismiss, or removal of the dialog's window, resets it.
     */
    public static boolean isShow = false;
    private Activity activity;
    @BindView(R.id.ll_one)
    View llOne;
    @BindView(R.id.ll_two)
    View llTwo;

    @BindView(R.id.llLocation)
    View llLocation;
    @BindView(R.id.llClipboard)
    View llClipboard;
    @BindView(R.id.llSensor)
    View llSensor;

    private View.OnClickListener listener;

    public PersimmionDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_persimmion, null);
        setContentView(view);
        ButterKnife.bind(this);

        // Returning true consumes every key, including back, so the dialog stays until a button or
        // code dismisses it.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        this.setCancelable(false);
        Window dialogWindow = getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth(); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    @OnClick({R.id.tv_yes, R.id.tv_ok, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
            case R.id.tv_ok:
                // With no listener, yes and ok do nothing and the dialog stays open. dismiss runs
                // first and resets isShow, so the listener may show another PersimmionDialog; the
                // listener receives null, not the clicked view.
                if (listener != null) {
                    dismiss();
                    listener.onClick(null);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        isShow = false;
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        isShow = false;
        super.onDetachedFromWindow();
    }

    /**
     * The inherited show() skips the isShow check and never sets the flag; only these two
     * overloads maintain it.
     */
    public void show(View.OnClickListener listener) {
        if (isShow) {
            return;
        }
        isShow = true;
        super.show();
        this.listener = listener;
    }

    public void show(View.OnClickListener listener, boolean isLoc, boolean isClip, boolean isSenors) {
        if (isShow) {
            return;
        }
        isShow = true;
        super.show();
        // A true flag hides that row; a false one leaves it as inflated.
        if (isLoc) {
            llLocation.setVisibility(View.GONE);
        }
        if (isClip) {
            llClipboard.setVisibility(View.GONE);
        }
        if (isSenors) {
            llSensor.setVisibility(View.GONE);
        }
        this.listener = listener;

        llOne.setVisibility(View.GONE);
        llTwo.setVisibility(View.VISIBLE);
    }
}
