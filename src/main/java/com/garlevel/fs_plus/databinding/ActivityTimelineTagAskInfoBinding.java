/*
 * Binds the views of the activity_timeline_tag_ask_info layout to typed final fields, so callers
 * can reach them without calling findViewById themselves. Both inflate overloads end in bind. bind
 * looks up ten required views under a LinearLayout root in a fixed order. It either builds the
 * object from them or throws on the first view that is absent. Once built, nothing changes:
 * getRoot returns the root, and each public field keeps pointing at the same view for the life of
 * the object.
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

public final class ActivityTimelineTagAskInfoBinding implements ViewBinding {
    /**
     * The root passed to bind is kept private and exposed through getRoot, whose return type
     * narrows ViewBinding's View to LinearLayout.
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
     * This is the app's own list widget, not the framework RecyclerView, so code using this field
     * gets that widget's API.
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
     * The constructor is private so that instances come only from bind, which passes it only views
     * it has already checked for null.
     */
    private ActivityTimelineTagAskInfoBinding(@NonNull LinearLayout rootView,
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
    public static ActivityTimelineTagAskInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent
        // and is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimelineTagAskInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent; a non-null
        // parent only supplies layout params here. Attaching is done by hand below, so bind still
        // receives the inflated root.
        View root = inflater.inflate(R.layout.activity_timeline_tag_ask_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimelineTagAskInfoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Any failed lookup breaks out of this labelled block, skipping the constructor and
        // falling through to the throw with id still naming the failed view. A full pass returns
        // from inside the block.
        missingId: {
            id = R.id.btnPublish;
            // findViewById checks rootView itself and then its descendants. The assignment casts
            // to the declared type, so a view of another class under this id throws
            // ClassCastException instead of breaking out.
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

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // makes bind throw ClassCastException here, after all ten lookups have passed.
            return new ActivityTimelineTagAskInfoBinding((LinearLayout) rootView, btnPublish, ivBack,
                ivMore, ivShare, llTopUtil, recyclerView, rvTool, tvNameTop, vMore, vShare);
        }
        // Converts the int id into its package-qualified name, for example
        // com.garlevel.fs_plus:id/iv_share when that view is missing, so the message points at the
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent id in lookup order is reported, so supplying it can expose the
        // next missing one on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
