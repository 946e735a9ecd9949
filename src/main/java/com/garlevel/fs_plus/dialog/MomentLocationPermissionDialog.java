/*
 * Builds and shows a location-permission notice dialog from the layout dialog_notice_location.
 * Callers set texts, button listeners, a checkbox callback and cancelability on Builder, then call
 * create() or show(). create() inflates the layout, hides each part whose input is missing, and
 * wires click handlers that pass the dialog itself to the caller's listeners. When the dialog's
 * onCreate runs, it dims what lies behind and sets the window width to 70% of the screen width.
 * None of the handlers dismiss the dialog, so closing it is left to the listeners, or to the back
 * key when cancel is allowed.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;

public class MomentLocationPermissionDialog extends Dialog {


    public MomentLocationPermissionDialog(Context context) {
        super(context);
    }

    /**
     * Builder.create uses this constructor with R.style.dialog.
     */
    public MomentLocationPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialogWidth();
    }

    /**
     * Called from onCreate, which Dialog runs on the first show, after create() has set the
     * content. The width is the first entry of CommonUtils.getScreenSize times 0.7, truncated; for
     * example, 1080 gives 756 pixels. A null window leaves both dim and size untouched.
     */
    private void initDialogWidth() {
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0.6f);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //设置Dialog宽
            layoutParams.width = (int) (CommonUtils.getScreenSize(getContext())[0] * 0.7f);
            window.setAttributes(layoutParams);
        }
    }

    public static class Builder {

        /**
         * Inputs collected by the setters and read only by create(). Null or empty texts make
         * create() hide or skip the matching view.
         */
        private Context context;
        private String title, message;
        private String positiveButtonText, negatvieButtonText;
        private String message2;
        private DialogInterface.OnClickListener positiveListener,
                negativeListener;
        private ICheck mICheck;
        /**
         * Defaults to true, so the back key cancels the dialog unless setCancelable(false) is
         * called.
         */
        private boolean canCancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage2(String message2) {
            this.message2 = message2;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            positiveListener = listener;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         */
        public Builder setNegativeButton(String negatvieButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negatvieButtonText = negatvieButtonText;
            negativeListener = listener;
            return this;
        }

        /**
         * Set the callback for the checkbox click
         */
        public MomentLocationPermissionDialog.Builder setCheckBox(ICheck mICheck) {
            // May be null; the checkbox click handler in create() then ignores the change.
            this.mICheck = mICheck;
            return this;
        }

        /**
         * Set is not click the phone`s back-button can cancel
         */
        public MomentLocationPermissionDialog.Builder setCancelable(boolean canCancelable) {
            this.canCancelable = canCancelable;
            return this;
        }

        /**
         * Create the dialog
         */
        public MomentLocationPermissionDialog create() {
            // Each call builds a new dialog from the builder's current state, so one builder can
            // yield several dialogs.
            MomentLocationPermissionDialog commonDialog = new MomentLocationPermissionDialog(
                    context, R.style.dialog);
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.dialog_notice_location, null);
            // The content gets full width and wrapped height inside the window; the window's own
            // width is set later in initDialogWidth.
            commonDialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView contentTxt = layout.findViewById(R.id.tv_dialog_content);
            TextView titleTxt = layout.findViewById(R.id.tv_dialog_title);
            TextView subContentTxt = layout.findViewById(R.id.tv_dialog_positive);
            TextView subAgreeTxt = layout.findViewById(R.id.tv_dialog_negative);
            TextView checkboxTxt = layout.findViewById(R.id.tv_dialog_checkbox);
            CheckBox agreeCb = layout.findViewById(R.id.cb_agree);
            View btnDivider = layout.findViewById(R.id.view_divider);
            View btnDividerV = layout.findViewById(R.id.view_divider_v);
            LinearLayout btnContainerLL = layout.findViewById(R.id.ll_btn_container);

            // set title
            if (TextUtils.isEmpty(title)) {
                titleTxt.setVisibility(View.GONE);
            } else {
                titleTxt.setVisibility(View.VISIBLE);
                titleTxt.setText(title);
            }

            // set message
            if (TextUtils.isEmpty(message)) {
                contentTxt.setVisibility(View.GONE);
            } else {
                contentTxt.setText(message);
            }

            // An empty message2 keeps whatever label the layout gives the checkbox text.
            if (!TextUtils.isEmpty(message2)) {
                checkboxTxt.setText(message2);
            }

            // A button shows only when both its text and its listener are given. Otherwise the
            // button is hidden along with the vertical divider, so if either button is missing,
            // that divider goes.
            if (!TextUtils.isEmpty(positiveButtonText) && positiveListener
                    != null) {
                subContentTxt.setText(positiveButtonText);
                subContentTxt.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        // Passes the dialog and BUTTON_POSITIVE to the listener without
                        // dismissing; the listener decides whether to close.
                        positiveListener.onClick(commonDialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                });
            } else {
                subContentTxt.setVisibility(View.GONE);
                btnDividerV.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(negatvieButtonText) && negativeListener
                    != null) {
                subAgreeTxt.setText(negatvieButtonText);
                subAgreeTxt.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        // BUTTON_NEGATIVE resolves to the DialogInterface constant inherited
                        // through Dialog.
                        negativeListener.onClick(commonDialog,
                                BUTTON_NEGATIVE);
                    }
                });
            } else {
                subAgreeTxt.setVisibility(View.GONE);
                btnDividerV.setVisibility(View.GONE);
            }

            // Checks only the texts. With both empty, the horizontal divider goes and the button
            // row shrinks to 15dp, converted to pixels by CommonUtils.dip2px. A text given without
            // its listener hides that button but does not shrink the row.
            if (TextUtils.isEmpty(positiveButtonText) &&
                    TextUtils.isEmpty(negatvieButtonText)) {
                btnDivider.setVisibility(View.GONE);
                LinearLayout.LayoutParams btnLP = (LinearLayout.LayoutParams)
                        btnContainerLL.getLayoutParams();
                btnLP.height = (int) CommonUtils.dip2px(context, 15.0f);
                btnContainerLL.setLayoutParams(btnLP);
            }

            // Reports the checkbox state after each click; CompoundButton toggles before calling
            // the click listener, so isChecked already holds the new state.
            agreeCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (mICheck != null) {
                        mICheck.check(agreeCb.isChecked());
                    }
                }
            });
            commonDialog.setCancelable(canCancelable);
            return commonDialog;
        }


        /**
         * Builds a fresh dialog and shows it, returning it so the caller can dismiss it later.
         */
        public MomentLocationPermissionDialog show() {
            MomentLocationPermissionDialog commonDialog = create();
            commonDialog.show();
            return commonDialog;
        }
    }

    public interface ICheck {
        void check(boolean isSelected);
    }
}
