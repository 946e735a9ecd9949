/*
 * Holds typed references to the views of the activity_wallet_main layout so callers can reach them
 * without repeated lookups. A caller gets an instance from either inflate overload, which builds
 * the view tree from R.layout.activity_wallet_main and hands its root to bind, or by calling bind
 * directly on a tree inflated elsewhere. bind finds each of the nineteen child views by id under
 * the root and constructs the binding only once all of them have been found. The first absent view
 * aborts the call with a NullPointerException naming its id. After construction the instance does
 * not change, and each public field refers to a view inside the tree returned by getRoot.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. The
 * class is final and its constructor private, so bind is the single place instances come from.
 */
public final class ActivityWalletMainBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is typed as ConstraintLayout because bind casts the passed view
     * to that type, and it is kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is final and assigned once in the constructor. Because bind
     * constructs the binding only after each lookup returned non-null, none of them is null on a
     * constructed binding.
     */
    @NonNull
    public final Button btnAccountInfo;

    @NonNull
    public final Button btnBillManagement;

    @NonNull
    public final Button btnCashCard;

    @NonNull
    public final Button btnGoOpenAccount;

    @NonNull
    public final Button btnPasswordManagement;

    @NonNull
    public final Button btnWalletManagement;

    /**
     * Declared as plain View, so only View methods are available on it without a cast. The same
     * holds for vChangePanel, vFuncPanel, vFuncWithdrawBalance and vTopBg.
     */
    @NonNull
    public final View fakeBar;

    /**
     * A ConstraintLayout Group, which draws nothing of its own. Setting its visibility or
     * elevation applies to the views it references in the layout, so one call here can affect
     * several widgets at once.
     */
    @NonNull
    public final Group gGoCertification;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageView ivChangeDetail;

    @NonNull
    public final ImageView ivWithdrawBalance;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvChangeTitle;

    @NonNull
    public final TextView tvGoOpenAccount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vChangePanel;

    @NonNull
    public final View vFuncPanel;

    @NonNull
    public final View vFuncWithdrawBalance;

    @NonNull
    public final View vTopBg;

    /**
     * Takes the root and then each child in field order. It does no checking itself and relies on
     * bind having already rejected every null lookup.
     */
    private ActivityWalletMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccountInfo,
                                      @NonNull Button btnBillManagement, @NonNull Button btnCashCard,
                                      @NonNull Button btnGoOpenAccount, @NonNull Button btnPasswordManagement,
                                      @NonNull Button btnWalletManagement, @NonNull View fakeBar,
                                      @NonNull Group gGoCertification, @NonNull ImageButton ibBack,
                                      @NonNull ImageView ivChangeDetail, @NonNull ImageView ivWithdrawBalance,
                                      @NonNull TextView tvChange, @NonNull TextView tvChangeTitle,
                                      @NonNull TextView tvGoOpenAccount, @NonNull TextView tvTitle,
                                      @NonNull View vChangePanel, @NonNull View vFuncPanel,
                                      @NonNull View vFuncWithdrawBalance, @NonNull View vTopBg) {
        this.rootView = rootView;
        this.btnAccountInfo = btnAccountInfo;
        this.btnBillManagement = btnBillManagement;
        this.btnCashCard = btnCashCard;
        this.btnGoOpenAccount = btnGoOpenAccount;
        this.btnPasswordManagement = btnPasswordManagement;
        this.btnWalletManagement = btnWalletManagement;
        this.fakeBar = fakeBar;
        this.gGoCertification = gGoCertification;
        this.ibBack = ibBack;
        this.ivChangeDetail = ivChangeDetail;
        this.ivWithdrawBalance = ivWithdrawBalance;
        this.tvChange = tvChange;
        this.tvChangeTitle = tvChangeTitle;
        this.tvGoOpenAccount = tvGoOpenAccount;
        this.tvTitle = tvTitle;
        this.vChangePanel = vChangePanel;
        this.vFuncPanel = vFuncPanel;
        this.vFuncWithdrawBalance = vFuncWithdrawBalance;
        this.vTopBg = vTopBg;
    }

    /**
     * Returns the same object bind received, so it can be handed to setContentView or added to a
     * parent. No lookup happens here.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root therefore gets no layout params from a
     * parent, and the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityWalletMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Tells the inflater not to attach even when attachToParent is true, so a non-null parent is
     * used only to generate layout params for the root. Attaching is done by the explicit addView
     * below, so a true attachToParent requires a non-null parent.
     */
    @NonNull
    public static ActivityWalletMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallet_main, parent, false);
        // Adding the view here rather than through the inflater keeps the returned root the
        // layout's own root instead of the parent, which is the view bind must search.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups and null checks happen in bind, so a layout without a required id fails
        // here. By then the root may already have been added to the parent.
        return bind(root);
    }

    /**
     * Searches rootView and its descendants with findViewById for each required id, in field
     * order. Each lookup sits in its own nested if, so a later lookup runs only when every earlier
     * one succeeded. id is set just before each search, so when a lookup returns null control
     * falls out of the ifs to the throw with id naming exactly the first missing view.
     */
    @NonNull
    public static ActivityWalletMainBinding bind(@NonNull View rootView) {
        // Always assigned before the throw reads it, because the block's first statement sets it.
        int id;
        // Nothing breaks out of this label by name. A failed check simply skips the remaining ifs,
        // and the only way out other than the throw is the return in the innermost if.
        missingId: {
            id = R.id.btnAccountInfo;
            Button btnAccountInfo = rootView.findViewById(R.id.btnAccountInfo);
            if (btnAccountInfo != null) {
                id = R.id.btnBillManagement;
                Button btnBillManagement = rootView.findViewById(R.id.btnBillManagement);
                if (btnBillManagement != null) {
                    // Example: if btnAccountInfo and btnBillManagement are found but btnCashCard
                    // is not, id holds R.id.btnCashCard when the check below fails. The exception
                    // message then ends with that id's name, in the form package:id/btnCashCard.
                    id = R.id.btnCashCard;
                    Button btnCashCard = rootView.findViewById(R.id.btnCashCard);
                    if (btnCashCard != null) {
                        id = R.id.btnGoOpenAccount;
                        Button btnGoOpenAccount = rootView.findViewById(R.id.btnGoOpenAccount);
                        if (btnGoOpenAccount != null) {
                            id = R.id.btnPasswordManagement;
                            Button btnPasswordManagement = rootView.findViewById(R.id.btnPasswordManagement);
                            if (btnPasswordManagement != null) {
                                id = R.id.btnWalletManagement;
                                Button btnWalletManagement = rootView.findViewById(R.id.btnWalletManagement);
                                if (btnWalletManagement != null) {
                                    id = R.id.fakeBar;
                                    View fakeBar = rootView.findViewById(R.id.fakeBar);
                                    if (fakeBar != null) {
                                        id = R.id.gGoCertification;
                                        Group gGoCertification = rootView.findViewById(R.id.gGoCertification);
                                        if (gGoCertification != null) {
                                            id = R.id.ibBack;
                                            ImageButton ibBack = rootView.findViewById(R.id.ibBack);
                                            if (ibBack != null) {
                                                id = R.id.ivChangeDetail;
                                                ImageView ivChangeDetail = rootView.findViewById(R.id.ivChangeDetail);
                                                if (ivChangeDetail != null) {
                                                    id = R.id.ivWithdrawBalance;
                                                    ImageView ivWithdrawBalance = rootView.findViewById(R.id.ivWithdrawBalance);
                                                    if (ivWithdrawBalance != null) {
                                                        id = R.id.tvChange;
                                                        TextView tvChange = rootView.findViewById(R.id.tvChange);
                                                        if (tvChange != null) {
                                                            id = R.id.tvChangeTitle;
                                                            TextView tvChangeTitle = rootView.findViewById(R.id.tvChangeTitle);
                                                            if (tvChangeTitle != null) {
                                                                id = R.id.tvGoOpenAccount;
                                                                TextView tvGoOpenAccount = rootView.findViewById(R.id.tvGoOpenAccount);
                                                                if (tvGoOpenAccount != null) {
                                                                    id = R.id.tvTitle;
                                                                    TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                                                    if (tvTitle != null) {
                                                                        id = R.id.vChangePanel;
                                                                        View vChangePanel = rootView.findViewById(R.id.vChangePanel);
                                                                        if (vChangePanel != null) {
                                                                            id = R.id.vFuncPanel;
                                                                            View vFuncPanel = rootView.findViewById(R.id.vFuncPanel);
                                                                            if (vFuncPanel != null) {
                                                                                id = R.id.vFuncWithdrawBalance;
                                                                                View vFuncWithdrawBalance = rootView.findViewById(R.id.vFuncWithdrawBalance);
                                                                                if (vFuncWithdrawBalance != null) {
                                                                                    id = R.id.vTopBg;
                                                                                    View vTopBg = rootView.findViewById(R.id.vTopBg);
                                                                                    if (vTopBg != null) {
                                                                                        // The cast assumes the layout's root is a
                                                                                        // ConstraintLayout. Any other root type raises
                                                                                        // ClassCastException here, after every lookup has
                                                                                        // already succeeded.
                                                                                        return new ActivityWalletMainBinding((ConstraintLayout) rootView,
                                                                                                btnAccountInfo, btnBillManagement, btnCashCard,
                                                                                                btnGoOpenAccount, btnPasswordManagement,
                                                                                                btnWalletManagement, fakeBar, gGoCertification,
                                                                                                ibBack, ivChangeDetail, ivWithdrawBalance, tvChange,
                                                                                                tvChangeTitle, tvGoOpenAccount, tvTitle,
                                                                                                vChangePanel, vFuncPanel, vFuncWithdrawBalance,
                                                                                                vTopBg);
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
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored int into
        // the full resource name, so with only vTopBg absent the message reads "Missing required
        // view with ID: " followed by the name ending in id/vTopBg.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
