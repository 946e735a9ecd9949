/*
 * Wraps the activity_withdraw_balance layout in typed fields: a button, an EditText, an image
 * button, an image view, two linear layouts, seven text views and four plain views. Both inflate
 * overloads build the tree from R.layout.activity_withdraw_balance and pass the root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind resolves all seventeen child ids in
 * field order and builds the binding only when each is found. Otherwise it throws a
 * NullPointerException naming the first absent id. Once built the binding's fields never change.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * ViewBinding itself requires only getRoot. Callers use the static factories below because the
 * constructor is private.
 */
public final class ActivityWithdrawBalanceBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout to match the cast in bind, and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and is set only after bind has confirmed its lookup returned
     * non-null, so none is null on a constructed binding.
     */
    @NonNull
    public final Button btnAddCardOrWithdraw;

    /**
     * The binding only holds this EditText and neither reads nor validates its text. Any parsing
     * of the entered amount happens in the code that uses this field.
     */
    @NonNull
    public final EditText etWithdrawAmount;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageView ivBankLogo;

    /**
     * Like every field, this view is resolved once in bind and never looked up again. If the view
     * is replaced in the tree after binding, the field still points at the old one.
     */
    @NonNull
    public final LinearLayout llAddOrChoose;

    @NonNull
    public final LinearLayout llBankCard;

    @NonNull
    public final TextView tvAddBankCard;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvCanWithdrawAmount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWithdrawAmountTag;

    @NonNull
    public final TextView tvWithdrawAmountTitle;

    @NonNull
    public final TextView tvWithdrawTo;

    /**
     * Typed only as View, as are viewBg2, viewLine1 and viewLine2, so callers get only View
     * methods unless they cast.
     */
    @NonNull
    public final View viewBg1;

    @NonNull
    public final View viewBg2;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    /**
     * Receives the root and then the seventeen children in field order, and assigns them without
     * checks because bind has already rejected nulls.
     */
    private ActivityWithdrawBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddCardOrWithdraw,
                                           @NonNull EditText etWithdrawAmount, @NonNull ImageButton ibBack,
                                           @NonNull ImageView ivBankLogo, @NonNull LinearLayout llAddOrChoose,
                                           @NonNull LinearLayout llBankCard, @NonNull TextView tvAddBankCard,
                                           @NonNull TextView tvBankName, @NonNull TextView tvCanWithdrawAmount,
                                           @NonNull TextView tvTitle, @NonNull TextView tvWithdrawAmountTag,
                                           @NonNull TextView tvWithdrawAmountTitle, @NonNull TextView tvWithdrawTo,
                                           @NonNull View viewBg1, @NonNull View viewBg2, @NonNull View viewLine1,
                                           @NonNull View viewLine2) {
        this.rootView = rootView;
        this.btnAddCardOrWithdraw = btnAddCardOrWithdraw;
        this.etWithdrawAmount = etWithdrawAmount;
        this.ibBack = ibBack;
        this.ivBankLogo = ivBankLogo;
        this.llAddOrChoose = llAddOrChoose;
        this.llBankCard = llBankCard;
        this.tvAddBankCard = tvAddBankCard;
        this.tvBankName = tvBankName;
        this.tvCanWithdrawAmount = tvCanWithdrawAmount;
        this.tvTitle = tvTitle;
        this.tvWithdrawAmountTag = tvWithdrawAmountTag;
        this.tvWithdrawAmountTitle = tvWithdrawAmountTitle;
        this.tvWithdrawTo = tvWithdrawTo;
        this.viewBg1 = viewBg1;
        this.viewBg2 = viewBg2;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    /**
     * Returns the view bind was given, already cast, with no further lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so no parent generates layout params for the root at inflation time,
     * and the caller attaches the returned root itself.
     */
    @NonNull
    public static ActivityWithdrawBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false even when attachToParent is true, so the inflater returns
     * the layout's root rather than the parent. A true attachToParent requires a non-null parent,
     * because addView is then called on it.
     */
    @NonNull
    public static ActivityWithdrawBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_withdraw_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups happen in bind, so a layout without a required id fails here, possibly after
        // the root was already added to the parent.
        return bind(root);
    }

    /**
     * Finds each required view under rootView, nesting one if per view so that a lookup runs only
     * after all earlier ones succeeded. id is updated before every search, so the throw at the end
     * always names the first view that was not found.
     */
    @NonNull
    public static ActivityWithdrawBalanceBinding bind(@NonNull View rootView) {
        int id;
        // This label is never targeted by a break. A failed check just skips the remaining nested
        // ifs, leaving the innermost return or the throw below as the only exits.
        missingId: {
            id = R.id.btnAddCardOrWithdraw;
            Button btnAddCardOrWithdraw = rootView.findViewById(R.id.btnAddCardOrWithdraw);
            if (btnAddCardOrWithdraw != null) {
                id = R.id.etWithdrawAmount;
                EditText etWithdrawAmount = rootView.findViewById(R.id.etWithdrawAmount);
                if (etWithdrawAmount != null) {
                    id = R.id.ibBack;
                    ImageButton ibBack = rootView.findViewById(R.id.ibBack);
                    if (ibBack != null) {
                        id = R.id.ivBankLogo;
                        ImageView ivBankLogo = rootView.findViewById(R.id.ivBankLogo);
                        if (ivBankLogo != null) {
                            // Example: with the first four views present and llAddOrChoose
                            // missing, id is R.id.llAddOrChoose when this check fails. Control
                            // skips every later lookup, and the message ends in id/llAddOrChoose.
                            id = R.id.llAddOrChoose;
                            LinearLayout llAddOrChoose = rootView.findViewById(R.id.llAddOrChoose);
                            if (llAddOrChoose != null) {
                                id = R.id.llBankCard;
                                LinearLayout llBankCard = rootView.findViewById(R.id.llBankCard);
                                if (llBankCard != null) {
                                    id = R.id.tvAddBankCard;
                                    TextView tvAddBankCard = rootView.findViewById(R.id.tvAddBankCard);
                                    if (tvAddBankCard != null) {
                                        id = R.id.tvBankName;
                                        TextView tvBankName = rootView.findViewById(R.id.tvBankName);
                                        if (tvBankName != null) {
                                            id = R.id.tvCanWithdrawAmount;
                                            TextView tvCanWithdrawAmount = rootView.findViewById(R.id.tvCanWithdrawAmount);
                                            if (tvCanWithdrawAmount != null) {
                                                id = R.id.tvTitle;
                                                TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    id = R.id.tvWithdrawAmountTag;
                                                    TextView tvWithdrawAmountTag = rootView.findViewById(R.id.tvWithdrawAmountTag);
                                                    if (tvWithdrawAmountTag != null) {
                                                        id = R.id.tvWithdrawAmountTitle;
                                                        TextView tvWithdrawAmountTitle = rootView.findViewById(R.id.tvWithdrawAmountTitle);
                                                        if (tvWithdrawAmountTitle != null) {
                                                            id = R.id.tvWithdrawTo;
                                                            TextView tvWithdrawTo = rootView.findViewById(R.id.tvWithdrawTo);
                                                            if (tvWithdrawTo != null) {
                                                                id = R.id.viewBg1;
                                                                View viewBg1 = rootView.findViewById(R.id.viewBg1);
                                                                if (viewBg1 != null) {
                                                                    id = R.id.viewBg2;
                                                                    View viewBg2 = rootView.findViewById(R.id.viewBg2);
                                                                    if (viewBg2 != null) {
                                                                        id = R.id.viewLine1;
                                                                        View viewLine1 = rootView.findViewById(R.id.viewLine1);
                                                                        if (viewLine1 != null) {
                                                                            id = R.id.viewLine2;
                                                                            View viewLine2 = rootView.findViewById(R.id.viewLine2);
                                                                            if (viewLine2 != null) {
                                                                                // Reached only after all seventeen lookups
                                                                                // succeeded. The cast requires the layout's root to
                                                                                // be a ConstraintLayout, otherwise
                                                                                // ClassCastException is thrown here.
                                                                                return new ActivityWithdrawBalanceBinding((ConstraintLayout) rootView,
                                                                                        btnAddCardOrWithdraw, etWithdrawAmount, ibBack,
                                                                                        ivBankLogo, llAddOrChoose, llBankCard, tvAddBankCard,
                                                                                        tvBankName, tvCanWithdrawAmount, tvTitle,
                                                                                        tvWithdrawAmountTag, tvWithdrawAmountTitle,
                                                                                        tvWithdrawTo, viewBg1, viewBg2, viewLine1, viewLine2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last assigned id into its package:type/name form. With only
        // viewLine2 missing, the message is "Missing required view with ID: " followed by the name
        // ending in id/viewLine2.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
