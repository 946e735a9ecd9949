/*
 * Wraps the activity_moment_search layout, whose root is a LinearLayout, and exposes ten of its
 * child views through typed final fields. The inflate methods create the tree and pass its root to
 * bind, which looks each child up by id in a fixed order and builds the binding only when all ten
 * are present.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * A view binding for {@link R.layout#activity_moment_search}.
 */
public final class ActivityMomentSearchBinding implements ViewBinding {
    /**
     * Layout root, typed LinearLayout because bind casts the view it receives to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final MyImageView ivDelete;

    @NonNull
    public final ScrollView llHistory;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final XRecyclerView momentRecyclerView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvClearHistory;

    @NonNull
    public final LinearLayout vHot;

    /**
     * Private; only bind constructs instances, after every lookup has returned non-null.
     */
    private ActivityMomentSearchBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edtSearch,
            @NonNull FlowLayout flowLayout,
            @NonNull GridView gridView,
            @NonNull MyImageView ivDelete,
            @NonNull ScrollView llHistory,
            @NonNull LinearLayout llTab,
            @NonNull XRecyclerView momentRecyclerView,
            @NonNull TextView tvCancel,
            @NonNull TextView tvClearHistory,
            @NonNull LinearLayout vHot) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.flowLayout = flowLayout;
        this.gridView = gridView;
        this.ivDelete = ivDelete;
        this.llHistory = llHistory;
        this.llTab = llTab;
        this.momentRecyclerView = momentRecyclerView;
        this.tvCancel = tvCancel;
        this.tvClearHistory = tvClearHistory;
        this.vHot = vHot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMomentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached and no parent supplies layout params; the caller adds getRoot to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMomentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself; addView below
        // does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_moment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMomentSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes id first, so a break leaves the failing id. Example: with tv_cancel
        // absent, the seven earlier lookups succeed, id is R.id.tv_cancel, and the message ends
        // with that entry name.
        missingId:
        {
            // Resource ids here are snake_case while fields are camelCase, so field edtSearch maps
            // to id edt_search only through this lookup; renaming an id in the layout means
            // updating the matching line here.
            id = R.id.edt_search;
            EditText edtSearch = rootView.findViewById(id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            FlowLayout flowLayout = rootView.findViewById(id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.grid_view;
            GridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            MyImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ll_history;
            ScrollView llHistory = rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.ll_tab;
            LinearLayout llTab = rootView.findViewById(id);
            if (llTab == null) {
                break missingId;
            }

            // Unlike its neighbours, this id is camelCase and matches the field name exactly.
            id = R.id.momentRecyclerView;
            XRecyclerView momentRecyclerView = rootView.findViewById(id);
            if (momentRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_clear_history;
            TextView tvClearHistory = rootView.findViewById(id);
            if (tvClearHistory == null) {
                break missingId;
            }

            id = R.id.v_hot;
            LinearLayout vHot = rootView.findViewById(id);
            if (vHot == null) {
                break missingId;
            }

            // All ten views were found; casting the root throws ClassCastException if the view
            // passed to bind is not a LinearLayout.
            return new ActivityMomentSearchBinding((LinearLayout) rootView, edtSearch, flowLayout,
                    gridView, ivDelete, llHistory, llTab, momentRecyclerView, tvCancel,
                    tvClearHistory, vHot);
        }
        // Resolves the failing id to its package:type/entry name so the message names the resource
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
