/*
 * Binds the views of the activity_credential_confirm layout to typed final fields, so screen code
 * can reach its buttons, check boxes, text fields and row containers without its own lookups.
 * Either inflate overload builds the layout and hands the root to bind. bind looks up thirty views
 * by ID in a fixed order and passes them, with the root cast to LinearLayout, to the private
 * constructor. Instances come only from bind, directly or through inflate, so every field holds a
 * non-null view once construction returns. A lookup that comes back null ends binding with a
 * NullPointerException naming the missing ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * 证件确认页
 */

@SuppressWarnings("ALL")
public final class ActivityCredentialConfirmBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and reached only through getRoot, which returns
     * it with its LinearLayout type to satisfy the ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnUpdateCard;

    @NonNull
    public final ImageView cB;

    /**
     * cbAgreeLady and cbAgreeMan are two independent CheckBox fields; this class sets no listener
     * or rule that links their checked states.
     */
    @NonNull
    public final CheckBox cbAgreeLady;

    @NonNull
    public final CheckBox cbAgreeMan;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llArea;

    @NonNull
    public final LinearLayout llCardNum;

    @NonNull
    public final LinearLayout llOtherInfo;

    @NonNull
    public final LinearLayout llOtherPhone;

    @NonNull
    public final LinearLayout llOtherUserName;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llPromiss;

    @NonNull
    public final LinearLayout llSex;

    @NonNull
    public final LinearLayout llTopBar;

    @NonNull
    public final LinearLayout llUserName;

    @NonNull
    public final LinearLayout llValidity;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvArea;

    /**
     * Declared as EditText despite its tv prefix, so its text can be edited and read back. The
     * same holds for tvOtherPhone, tvOtherUserName, tvPhone and tvUserName, while tvArea and
     * tvValidity are plain TextViews.
     */
    @NonNull
    public final EditText tvCardNum;

    @NonNull
    public final TextView tvKindly;

    @NonNull
    public final EditText tvOtherPhone;

    @NonNull
    public final EditText tvOtherUserName;

    @NonNull
    public final EditText tvPhone;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopHint;

    @NonNull
    public final EditText tvUserName;

    @NonNull
    public final TextView tvValidity;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null; the constructor only stores them.
     */
    private ActivityCredentialConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull Button btnUpdateCard, @NonNull ImageView cB, @NonNull CheckBox cbAgreeLady,
            @NonNull CheckBox cbAgreeMan, @NonNull EditText etAddress, @NonNull ImageButton ibBack,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llArea, @NonNull LinearLayout llCardNum,
            @NonNull LinearLayout llOtherInfo, @NonNull LinearLayout llOtherPhone,
            @NonNull LinearLayout llOtherUserName, @NonNull LinearLayout llPhone, @NonNull LinearLayout llPromiss,
            @NonNull LinearLayout llSex, @NonNull LinearLayout llTopBar, @NonNull LinearLayout llUserName,
            @NonNull LinearLayout llValidity, @NonNull TextView tvAgreement, @NonNull TextView tvArea,
            @NonNull EditText tvCardNum, @NonNull TextView tvKindly, @NonNull EditText tvOtherPhone,
            @NonNull EditText tvOtherUserName, @NonNull EditText tvPhone, @NonNull TextView tvTitle,
            @NonNull TextView tvTopHint, @NonNull EditText tvUserName, @NonNull TextView tvValidity) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnUpdateCard = btnUpdateCard;
        this.cB = cB;
        this.cbAgreeLady = cbAgreeLady;
        this.cbAgreeMan = cbAgreeMan;
        this.etAddress = etAddress;
        this.ibBack = ibBack;
        this.llAddress = llAddress;
        this.llArea = llArea;
        this.llCardNum = llCardNum;
        this.llOtherInfo = llOtherInfo;
        this.llOtherPhone = llOtherPhone;
        this.llOtherUserName = llOtherUserName;
        this.llPhone = llPhone;
        this.llPromiss = llPromiss;
        this.llSex = llSex;
        this.llTopBar = llTopBar;
        this.llUserName = llUserName;
        this.llValidity = llValidity;
        this.tvAgreement = tvAgreement;
        this.tvArea = tvArea;
        this.tvCardNum = tvCardNum;
        this.tvKindly = tvKindly;
        this.tvOtherPhone = tvOtherPhone;
        this.tvOtherUserName = tvOtherUserName;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
        this.tvTopHint = tvTopHint;
        this.tvUserName = tvUserName;
        this.tvValidity = tvValidity;
    }

    /**
     * Returns the same LinearLayout instance that bind received. The covariant return type lets
     * callers use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument overload with no parent and no attachment. With a null
     * parent the inflater has no parent type to build the root's layout params against.
     */
    @NonNull
    public static ActivityCredentialConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * An attachToParent of true requires a non-null parent, because parent.addView is then called
     * directly.
     */
    @NonNull
    public static ActivityCredentialConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, even when attaching, so the inflater returns the layout
        // root itself and not the parent. parent is still supplied so that the root's layout
        // params are created for that parent type.
        View root = inflater.inflate(R.layout.activity_credential_confirm, parent, false);
        if (attachToParent) {
            // Attachment happens after inflation and before bind, so if bind then throws, the root
            // has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout and which contains all thirty IDs. A root
     * of another type passes every lookup and then fails with ClassCastException at the final
     * cast.
     */
    @NonNull
    public static ActivityCredentialConfirmBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Each found view is a local of this labeled block, so break missingId leaves them all
        // behind and falls through to the throw. Reaching the return means every lookup succeeded.
        missingId: {
            // id is reassigned before each lookup, so after a break it still holds the ID that
            // failed. For example, with btnNext found and btnUpdateCard absent, the throw below
            // reports R.id.btnUpdateCard.
            id = R.id.btnNext;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnUpdateCard;
            Button btnUpdateCard = rootView.findViewById(id);
            if (btnUpdateCard == null) {
                break missingId;
            }

            id = R.id.cB;
            ImageView cB = rootView.findViewById(id);
            if (cB == null) {
                break missingId;
            }

            id = R.id.cb_agree_lady;
            CheckBox cbAgreeLady = rootView.findViewById(id);
            if (cbAgreeLady == null) {
                break missingId;
            }

            id = R.id.cb_agree_man;
            CheckBox cbAgreeMan = rootView.findViewById(id);
            if (cbAgreeMan == null) {
                break missingId;
            }

            id = R.id.etAddress;
            EditText etAddress = rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.llAddress;
            LinearLayout llAddress = rootView.findViewById(id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.llArea;
            LinearLayout llArea = rootView.findViewById(id);
            if (llArea == null) {
                break missingId;
            }

            id = R.id.llCardNum;
            LinearLayout llCardNum = rootView.findViewById(id);
            if (llCardNum == null) {
                break missingId;
            }

            id = R.id.llOtherInfo;
            LinearLayout llOtherInfo = rootView.findViewById(id);
            if (llOtherInfo == null) {
                break missingId;
            }

            id = R.id.llOtherPhone;
            LinearLayout llOtherPhone = rootView.findViewById(id);
            if (llOtherPhone == null) {
                break missingId;
            }

            id = R.id.llOtherUserName;
            LinearLayout llOtherUserName = rootView.findViewById(id);
            if (llOtherUserName == null) {
                break missingId;
            }

            id = R.id.llPhone;
            LinearLayout llPhone = rootView.findViewById(id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.llPromiss;
            LinearLayout llPromiss = rootView.findViewById(id);
            if (llPromiss == null) {
                break missingId;
            }

            id = R.id.llSex;
            LinearLayout llSex = rootView.findViewById(id);
            if (llSex == null) {
                break missingId;
            }

            id = R.id.llTopBar;
            LinearLayout llTopBar = rootView.findViewById(id);
            if (llTopBar == null) {
                break missingId;
            }

            id = R.id.llUserName;
            LinearLayout llUserName = rootView.findViewById(id);
            if (llUserName == null) {
                break missingId;
            }

            id = R.id.llValidity;
            LinearLayout llValidity = rootView.findViewById(id);
            if (llValidity == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tvCardNum;
            EditText tvCardNum = rootView.findViewById(id);
            if (tvCardNum == null) {
                break missingId;
            }

            id = R.id.tvKindly;
            TextView tvKindly = rootView.findViewById(id);
            if (tvKindly == null) {
                break missingId;
            }

            id = R.id.tvOtherPhone;
            EditText tvOtherPhone = rootView.findViewById(id);
            if (tvOtherPhone == null) {
                break missingId;
            }

            id = R.id.tvOtherUserName;
            EditText tvOtherUserName = rootView.findViewById(id);
            if (tvOtherUserName == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            EditText tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTopHint;
            TextView tvTopHint = rootView.findViewById(id);
            if (tvTopHint == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            EditText tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvValidity;
            TextView tvValidity = rootView.findViewById(id);
            if (tvValidity == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout, matching the type of the
            // rootView field.
            return new ActivityCredentialConfirmBinding((LinearLayout) rootView, btnNext, btnUpdateCard, cB,
                    cbAgreeLady, cbAgreeMan, etAddress, ibBack, llAddress, llArea, llCardNum, llOtherInfo,
                    llOtherPhone, llOtherUserName, llPhone, llPromiss, llSex, llTopBar, llUserName,
                    llValidity, tvAgreement, tvArea, tvCardNum, tvKindly, tvOtherPhone, tvOtherUserName,
                    tvPhone, tvTitle, tvTopHint, tvUserName, tvValidity);
        }
        // getResourceName turns the numeric ID into its package:id/entry form, for example one
        // ending in id/btnUpdateCard, so the message names the view as the layout does.
        String missingId = rootView.getResources().getResourceName(id);
        // The lookup order above decides which ID is reported when several are missing: only the
        // first one in order is named. Binding never returns a partly filled object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
