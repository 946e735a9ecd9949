/*
 * Holds typed references to the views of the bill management layout, so callers use fields instead
 * of repeated id lookups. Both inflate overloads inflate the layout and pass the root to bind.
 * bind resolves each child by id in a fixed order, then either builds the instance through the
 * private constructor or throws. Every field is final and set once, so a binding reflects only the
 * view tree it was built from. The header area is held as a nested binding built from the included
 * view, not as a plain view.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBillManagementBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot. bind casts the view it receives to LinearLayout,
     * so a root of any other type fails with ClassCastException once all children are found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibMore;

    @NonNull
    public final ImageView ivAllBill;

    @NonNull
    public final LinearLayout llAllBills;

    @NonNull
    public final LinearLayout llMonth;

    @NonNull
    public final LinearLayout llShowBillType;

    /**
     * A nested binding rather than a view: bind finds the included view by id and passes it to the
     * header binding's bind, so the header's children are reached through this field.
     */
    @NonNull
    public final LayoutBillManagementHeadBinding llTop;

    @NonNull
    public final LinearLayout llTopBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvAllBill;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so instances come only from bind, which has already null-checked every argument.
     */
    private ActivityBillManagementBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibMore, @NonNull ImageView ivAllBill,
            @NonNull LinearLayout llAllBills, @NonNull LinearLayout llMonth,
            @NonNull LinearLayout llShowBillType,
            @NonNull LayoutBillManagementHeadBinding llTop,
            @NonNull LinearLayout llTopBar, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvList, @NonNull TextView tvAllBill,
            @NonNull TextView tvMonth, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ibBack = ibBack;
        this.ibMore = ibMore;
        this.ivAllBill = ivAllBill;
        this.llAllBills = llAllBills;
        this.llMonth = llMonth;
        this.llShowBillType = llShowBillType;
        this.llTop = llTop;
        this.llTopBar = llTopBar;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvAllBill = tvAllBill;
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container-specific layout params and stays unattached; the
     * caller must add it to the window or hierarchy itself.
     */
    @NonNull
    public static ActivityBillManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attachment during inflation is always false and is done by the explicit addView below,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bill_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw, so a layout edit that drops or renames one of these
        // ids fails here, at inflation time.
        return bind(root);
    }

    @NonNull
    public static ActivityBillManagementBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block, which skips the constructor and
        // reaches the throw with id still holding the id that was not found. For example, if
        // ibMore is absent, appBarLayout and ibBack are already found, id equals R.id.ibMore, and
        // no later view is looked up. Lookups run in alphabetical order of field name, so if
        // several ids are missing, the earliest in that order is reported.
        missingId: {
            id = R.id.appBarLayout;
            // The cast assumes the layout declares this id with this widget class. A view of
            // another class under the same id raises ClassCastException instead of the
            // missing-view error.
            AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = (ImageButton) rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ibMore;
            ImageButton ibMore = (ImageButton) rootView.findViewById(id);
            if (ibMore == null) {
                break missingId;
            }

            id = R.id.ivAllBill;
            ImageView ivAllBill = (ImageView) rootView.findViewById(id);
            if (ivAllBill == null) {
                break missingId;
            }

            id = R.id.llAllBills;
            LinearLayout llAllBills = (LinearLayout) rootView.findViewById(id);
            if (llAllBills == null) {
                break missingId;
            }

            id = R.id.llMonth;
            LinearLayout llMonth = (LinearLayout) rootView.findViewById(id);
            if (llMonth == null) {
                break missingId;
            }

            id = R.id.llShowBillType;
            LinearLayout llShowBillType = (LinearLayout) rootView.findViewById(id);
            if (llShowBillType == null) {
                break missingId;
            }

            id = R.id.llTop;
            View llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }
            // Runs only after the null check, so the header binding never receives null.
            // Exceptions raised while binding the header's own children propagate out of this
            // call.
            LayoutBillManagementHeadBinding binding_llTop = LayoutBillManagementHeadBinding.bind(llTop);

            id = R.id.llTopBar;
            LinearLayout llTopBar = (LinearLayout) rootView.findViewById(id);
            if (llTopBar == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvAllBill;
            TextView tvAllBill = (TextView) rootView.findViewById(id);
            if (tvAllBill == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            TextView tvMonth = (TextView) rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityBillManagementBinding((LinearLayout) rootView, appBarLayout,
                    ibBack, ibMore, ivAllBill, llAllBills, llMonth, llShowBillType,
                    binding_llTop, llTopBar, refreshLayout, rvList, tvAllBill, tvMonth,
                    tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the view instead of an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of inflate and bind need no throws clause and an
        // incomplete layout fails immediately.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
