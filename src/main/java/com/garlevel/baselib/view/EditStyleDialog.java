/*
 * Puts a single-line EditText inside an AlertDialog and reports the outcome to a listener. The
 * negative button closes and then calls cancel(); closing with the back key does not call it. The
 * positive button gets its real handler only once the dialog is showing, and that handler decides
 * whether to close.
 */
package com.garlevel.baselib.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Asks for one line of text. The listener checks it: the dialog closes only when onConfirm
 * returns true.
 */
public class EditStyleDialog {

    public interface EditStyleDialogListener {
        /**
         * @return whether the input is accepted (the dialog then closes)
         */
        boolean onConfirm(String content);

        void cancel();
    }

    private final AlertDialog mDialog;
    private final EditText mEditText;

    public EditStyleDialog(Context context, final EditStyleDialogListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp turned into pixels, e.g. 60 px at density 3; the top margin gets half of it.
        int margin = (int) (20 * density);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        FrameLayout container = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin / 2, margin, 0);
        container.addView(mEditText, lp);

        mDialog = new AlertDialog.Builder(context)
                .setView(container)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                })
                // replaced in show() so that a rejected input keeps the dialog open
                .setPositiveButton("确定", null)
                .create();
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // getButton gives a button only after the dialog is shown, which is why this runs
                // in onShow; it runs on every show and sets the same kind of handler again each
                // time.
                mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    String content = mEditText.getText().toString().trim();
                    // A null listener accepts any input; the text is trimmed first, so spaces
                    // alone arrive as "".
                    if (listener == null || listener.onConfirm(content)) {
                        mDialog.dismiss();
                    }
                });
            }
        });
    }

    public EditStyleDialog setTitle(String title) {
        mDialog.setTitle(title);
        return this;
    }

    public void show() {
        // Clearing before each show means earlier input, accepted or rejected, never reappears.
        mEditText.setText("");
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
