/*
 * Binds the activity_wallet_pay_pwd_manage layout to typed fields for its two buttons, back image
 * button, top bar and title. inflate builds the tree and passes its root to bind, which looks up
 * the five child views by id in order. bind returns a binding only when all five are present and
 * otherwise throws a NullPointerException naming the first missing id. The root is cast to
 * LinearLayout, so the layout's root must be one.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityWalletPayPwdManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnModifyPwd;

    @NonNull
    public final Button btnResetPwd;

    @NonNull
    public final ImageButton ibBack;

    /**
     * A LinearLayout found below the root, distinct from rootView even though both have the same
     * type.
     */
    @NonNull
    public final LinearLayout llTopBar;

    @NonNull
    public final TextView tvTitle;

    private ActivityWalletPayPwdManageBinding(@NonNull LinearLayout rootView, @NonNull Button btnModifyPwd,
                                              @NonNull Button btnResetPwd, @NonNull ImageButton ibBack,
                                              @NonNull LinearLayout llTopBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnModifyPwd = btnModifyPwd;
        this.btnResetPwd = btnResetPwd;
        this.ibBack = ibBack;
        this.llTopBar = llTopBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletPayPwdManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned root is the layout's own root and a non-null
     * parent only supplies layout params. When attachToParent is true the parent must be non-null,
     * because addView is called on it.
     */
    @NonNull
    public static ActivityWalletPayPwdManageBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallet_pay_pwd_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletPayPwdManageBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a null result the throw reports that lookup's
        // id. Example: with the first three views found and llTopBar missing, the message ends in
        // id/llTopBar and tvTitle is never searched.
        missingId: {
            id = R.id.btnModifyPwd;
            Button btnModifyPwd = rootView.findViewById(R.id.btnModifyPwd);
            if (btnModifyPwd != null) {
                id = R.id.btnResetPwd;
                Button btnResetPwd = rootView.findViewById(R.id.btnResetPwd);
                if (btnResetPwd != null) {
                    id = R.id.ibBack;
                    ImageButton ibBack = rootView.findViewById(R.id.ibBack);
                    if (ibBack != null) {
                        id = R.id.llTopBar;
                        LinearLayout llTopBar = rootView.findViewById(R.id.llTopBar);
                        if (llTopBar != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                            if (tvTitle != null) {
                                return new ActivityWalletPayPwdManageBinding((LinearLayout) rootView, btnModifyPwd,
                                        btnResetPwd, ibBack, llTopBar, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
