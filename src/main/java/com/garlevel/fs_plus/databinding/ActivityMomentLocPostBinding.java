/*
 * Binds the activity_moment_loc_post layout, whose root is a FrameLayout, to eleven typed fields,
 * among them a list held in the app's XRecyclerView. The inflate overloads create the tree and
 * pass its root to bind. bind finds each child by id, stops at the first one that is absent and
 * reports it, and otherwise builds an instance whose fields are all non-null.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * 定位（XRecyclerView）
 */
public final class ActivityMomentLocPostBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as TextView because that is the class bind assigns it to; it is not a Button, so
     * Button-specific API is not available without a cast.
     */
    @NonNull
    public final TextView btnPublish;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llTopUtil;

    @NonNull
    public final XRecyclerView recyclerView;

    /**
     * rvTool is a RelativeLayout, not a list; the list is the recyclerView field.
     */
    @NonNull
    public final RelativeLayout rvTool;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressDetail;

    @NonNull
    public final TextView tvNameTop;

    @NonNull
    public final TextView tvOrderHot0;

    @NonNull
    public final TextView tvOrderNew0;

    /**
     * Private, so bind is its only caller. Six parameters are TextViews and two are ImageViews, so
     * the argument order in bind must match this parameter order exactly or fields get the wrong
     * views without any compile error.
     */
    private ActivityMomentLocPostBinding(@NonNull FrameLayout rootView,
                                         @NonNull TextView btnPublish, @NonNull ImageView ivBack,
                                         @NonNull ImageView ivShare, @NonNull LinearLayout llTopUtil,
                                         @NonNull XRecyclerView recyclerView,
                                         @NonNull RelativeLayout rvTool, @NonNull TextView tvAddress,
                                         @NonNull TextView tvAddressDetail, @NonNull TextView tvNameTop,
                                         @NonNull TextView tvOrderHot0, @NonNull TextView tvOrderNew0) {
        this.rootView = rootView;
        this.btnPublish = btnPublish;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.llTopUtil = llTopUtil;
        this.recyclerView = recyclerView;
        this.rvTool = rvTool;
        this.tvAddress = tvAddress;
        this.tvAddressDetail = tvAddressDetail;
        this.tvNameTop = tvNameTop;
        this.tvOrderHot0 = tvOrderHot0;
        this.tvOrderNew0 = tvOrderNew0;
    }

    /**
     * Narrows ViewBinding's View return type to the FrameLayout that bind received.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMomentLocPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, a null parent makes addView throw a NullPointerException. When
     * it is false, the root comes back unattached, and parent only supplies LayoutParams during
     * inflation.
     */
    @NonNull
    public static ActivityMomentLocPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_moment_loc_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMomentLocPostBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored before its lookup, so a break leaves id pointing at the view that was
        // missing.
        missingId: {
            id = R.id.btnPublish;
            TextView btnPublish = rootView.findViewById(id);
            if (btnPublish == null) {
                break missingId;
            }

            // Several ids here use snake_case resource names (iv_back, ll_top_util, recycler_view,
            // rv_tool, tv_name_top) while the fields are camelCase. Renaming an id in the layout
            // means changing the R.id reference here, not the field.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ll_top_util;
            LinearLayout llTopUtil = rootView.findViewById(id);
            if (llTopUtil == null) {
                break missingId;
            }

            // The view under recycler_view must be an XRecyclerView; a plain RecyclerView there
            // would make this assignment throw ClassCastException instead of reporting a missing
            // view.
            id = R.id.recycler_view;
            XRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rv_tool;
            RelativeLayout rvTool = rootView.findViewById(id);
            if (rvTool == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvAddressDetail;
            TextView tvAddressDetail = rootView.findViewById(id);
            if (tvAddressDetail == null) {
                break missingId;
            }

            id = R.id.tv_name_top;
            TextView tvNameTop = rootView.findViewById(id);
            if (tvNameTop == null) {
                break missingId;
            }

            id = R.id.tvOrderHot0;
            TextView tvOrderHot0 = rootView.findViewById(id);
            if (tvOrderHot0 == null) {
                break missingId;
            }

            id = R.id.tvOrderNew0;
            TextView tvOrderNew0 = rootView.findViewById(id);
            if (tvOrderNew0 == null) {
                break missingId;
            }

            // The FrameLayout cast means bind accepts only a tree whose root is a FrameLayout; any
            // other root throws ClassCastException.
            return new ActivityMomentLocPostBinding((FrameLayout) rootView, btnPublish, ivBack,
                    ivShare, llTopUtil, recyclerView, rvTool, tvAddress, tvAddressDetail, tvNameTop,
                    tvOrderHot0, tvOrderNew0);
        }
        // Example: if tvAddressDetail were absent, the lookups through tvAddress succeed, the
        // break leaves id at R.id.tvAddressDetail, and the NullPointerException names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
