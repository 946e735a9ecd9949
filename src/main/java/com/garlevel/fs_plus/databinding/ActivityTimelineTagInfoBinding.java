/*
 * Binds the activity_timeline_tag_info layout to typed fields for a LinearLayout root and ten
 * named child views. The two inflate overloads create the view tree and pass it to bind. bind
 * resolves each child by id in declaration order and builds the object only if every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find. The fields are final and
 * public, so the object is a fixed handle on one inflated tree.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivityTimelineTagInfoBinding implements ViewBinding {
    /**
     * The root view is returned by getRoot typed as LinearLayout; it is not a public field like
     * the children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnPublish;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llTopUtil;

    /**
     * The type comes from the app's own xrecyclerview package, and the field is typed that way so
     * callers get its API without casting.
     */
    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rvTool;

    @NonNull
    public final TextView tvNameTop;

    @NonNull
    public final LinearLayout vMore;

    @NonNull
    public final LinearLayout vShare;

    /**
     * The constructor is reachable only through bind, which guarantees that every argument it
     * receives is non-null.
     */
    private ActivityTimelineTagInfoBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout btnPublish, @NonNull ImageView ivBack,
                                           @NonNull ImageView ivMore, @NonNull ImageView ivShare,
                                           @NonNull LinearLayout llTopUtil, @NonNull XRecyclerView recyclerView,
                                           @NonNull RelativeLayout rvTool, @NonNull TextView tvNameTop,
                                           @NonNull LinearLayout vMore, @NonNull LinearLayout vShare) {
        this.rootView = rootView;
        this.btnPublish = btnPublish;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.llTopUtil = llTopUtil;
        this.recyclerView = recyclerView;
        this.rvTool = rvTool;
        this.tvNameTop = tvNameTop;
        this.vMore = vMore;
        this.vShare = vShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimelineTagInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): there is no parent for layout params and
        // the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimelineTagInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned View is the inflated root itself
        // rather than parent. That is what bind needs to find the children and cast the root.
        View root = inflater.inflate(R.layout.activity_timeline_tag_info, parent, false);
        // When the caller asks to attach, the root is added as parent's last child only after
        // inflation, so the binding still wraps the layout's root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimelineTagInfoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // The label lets every failed lookup jump straight to the error path below. Reaching the
        // end of the block is impossible, because its last statement returns.
        missingId: {
            id = R.id.btnPublish;
            // The generic findViewById result is cast to LinearLayout on assignment; a same-id
            // view of another class would throw ClassCastException here rather than reach the
            // missing-id path.
            LinearLayout btnPublish = rootView.findViewById(id);
            if (btnPublish == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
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

            id = R.id.tv_name_top;
            TextView tvNameTop = rootView.findViewById(id);
            if (tvNameTop == null) {
                break missingId;
            }

            id = R.id.v_more;
            LinearLayout vMore = rootView.findViewById(id);
            if (vMore == null) {
                break missingId;
            }

            id = R.id.v_share;
            LinearLayout vShare = rootView.findViewById(id);
            if (vShare == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout assumes the layout's root element has that type;
            // otherwise a ClassCastException escapes bind.
            return new ActivityTimelineTagInfoBinding((LinearLayout) rootView, btnPublish, ivBack,
                    ivMore, ivShare, llTopUtil, recyclerView, rvTool, tvNameTop, vMore, vShare);
        }
        // getResourceName yields the full name, such as com.garlevel.fs_plus:id/v_more when vMore
        // is null, so the message identifies which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown for a missing child so that bind never returns a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
