/*
 * Binds the activity_timeline_topic_info layout, whose root is a FrameLayout, to six typed child
 * fields. inflate creates the tree and optionally attaches it to a parent, then hands the root to
 * bind. bind checks each child id in a fixed order and either constructs the binding or throws
 * with the first missing id's name.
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

public final class ActivityTimelineTopicInfoBinding implements ViewBinding {
    /**
     * Unlike several layouts nearby, this root is a FrameLayout, and getRoot returns it with that
     * type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llTopUtil;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rvTool;

    @NonNull
    public final TextView tvNameTop;

    /**
     * The constructor is private, so callers must go through bind or inflate and cannot build a
     * binding with null views.
     */
    private ActivityTimelineTopicInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
                                             @NonNull ImageView ivShare, @NonNull LinearLayout llTopUtil,
                                             @NonNull XRecyclerView recyclerView, @NonNull RelativeLayout rvTool,
                                             @NonNull TextView tvNameTop) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.llTopUtil = llTopUtil;
        this.recyclerView = recyclerView;
        this.rvTool = rvTool;
        this.tvNameTop = tvNameTop;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimelineTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form leaves the root without parent-derived layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimelineTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attachToRoot false, so it returns the inflated root; a given
        // parent only shapes its layout params. The attach step is done separately so bind sees
        // the root, not parent.
        View root = inflater.inflate(R.layout.activity_timeline_topic_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimelineTopicInfoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // A break from this block carries the id of the view that was not found to the lines after
        // it. Success returns from inside the block.
        missingId: {
            id = R.id.iv_back;
            // The lookup searches rootView and all its descendants; the assignment's implicit cast
            // rejects a view of the wrong class with ClassCastException.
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

            // The root must be a FrameLayout for this cast to succeed; a root of another type
            // fails with ClassCastException only after all six children are found.
            return new ActivityTimelineTopicInfoBinding((FrameLayout) rootView, ivBack, ivShare, llTopUtil,
                    recyclerView, rvTool, tvNameTop);
        }
        // Builds a readable name from the numeric id, for example
        // com.garlevel.fs_plus:id/tv_name_top when the title TextView is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
