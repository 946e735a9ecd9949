/*
 * Binds the activity_topic_news layout, which has a RelativeLayout root, to ten child views looked
 * up by id plus a second public reference to the root. inflate creates the tree and passes it to
 * bind. bind resolves the children in a fixed order, casts the root partway through, and
 * constructs the binding only if every step succeeds. The root appears twice: privately as
 * rootView_ for getRoot, and publicly as rootView. Both are set from the same object in bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.TopicTabLayout;
import com.garlevel.fs_plus.widget.CustomScrollView;

public final class ActivityTopicNewsBinding implements ViewBinding {
    /**
     * The trailing underscore separates this private getRoot value from the public rootView field
     * below. Both end up holding the same RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MyImageView ivBack;

    @NonNull
    public final ImageView ivFloatAd;

    @NonNull
    public final ImageView ivFloatAdDelete;

    @NonNull
    public final MyImageView ivShare;

    /**
     * This is typed as the app's TopicTabLayout, even though the id is ll_data and the name
     * suggests a LinearLayout.
     */
    @NonNull
    public final TopicTabLayout llData;

    @NonNull
    public final LinearLayout llFloatAd;

    /**
     * This public field is set from the same view passed to bind as the root, so it is identical
     * to getRoot(); it is not found by a child lookup.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rvTool;

    @NonNull
    public final CustomScrollView scrollView;

    @NonNull
    public final LinearLayout tablayout;

    /**
     * The first parameter feeds getRoot, and the ninth feeds the public rootView field; bind
     * passes the same object for both.
     */
    private ActivityTopicNewsBinding(@NonNull RelativeLayout rootView_, @NonNull LinearLayout container,
                                     @NonNull MyImageView ivBack, @NonNull ImageView ivFloatAd,
                                     @NonNull ImageView ivFloatAdDelete, @NonNull MyImageView ivShare,
                                     @NonNull TopicTabLayout llData, @NonNull LinearLayout llFloatAd,
                                     @NonNull RelativeLayout rootView, @NonNull RelativeLayout rvTool,
                                     @NonNull CustomScrollView scrollView, @NonNull LinearLayout tablayout) {
        this.rootView_ = rootView_;
        this.container = container;
        this.ivBack = ivBack;
        this.ivFloatAd = ivFloatAd;
        this.ivFloatAdDelete = ivFloatAdDelete;
        this.ivShare = ivShare;
        this.llData = llData;
        this.llFloatAd = llFloatAd;
        this.rootView = rootView;
        this.rvTool = rvTool;
        this.scrollView = scrollView;
        this.tablayout = tablayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityTopicNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, leaving placement of the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicNewsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, inflate returns the layout's RelativeLayout root, which
        // bind needs for its casts.
        View root = inflater.inflate(R.layout.activity_topic_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicNewsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // A failed lookup leaves the block with id naming that view. The root cast inside the
        // block is not a lookup, so it never changes id.
        missingId: {
            id = R.id.container;
            // findViewById also matches rootView itself, and the generic result is cast on
            // assignment; a wrong class throws ClassCastException.
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_back;
            MyImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_float_ad;
            ImageView ivFloatAd = rootView.findViewById(id);
            if (ivFloatAd == null) {
                break missingId;
            }

            id = R.id.iv_float_ad_delete;
            ImageView ivFloatAdDelete = rootView.findViewById(id);
            if (ivFloatAdDelete == null) {
                break missingId;
            }

            id = R.id.iv_share;
            MyImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ll_data;
            TopicTabLayout llData = rootView.findViewById(id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.ll_float_ad;
            LinearLayout llFloatAd = rootView.findViewById(id);
            if (llFloatAd == null) {
                break missingId;
            }

            // The root is cast here, between the ll_float_ad and rv_tool lookups, so a
            // non-RelativeLayout root throws ClassCastException before the last three children are
            // checked.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.rv_tool;
            RelativeLayout rvTool = rootView.findViewById(id);
            if (rvTool == null) {
                break missingId;
            }

            id = R.id.scrollView;
            CustomScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tablayout;
            LinearLayout tablayout = rootView.findViewById(id);
            if (tablayout == null) {
                break missingId;
            }

            // The root is cast once more for the getRoot field. The binding therefore holds the
            // same object in rootView_ and in rootView2 as the public rootView.
            return new ActivityTopicNewsBinding((RelativeLayout) rootView, container, ivBack,
                    ivFloatAd, ivFloatAdDelete, ivShare, llData, llFloatAd, rootView2, rvTool,
                    scrollView, tablayout);
        }
        // For example, a missing scrollView yields com.garlevel.fs_plus:id/scrollView, the name in
        // the layout's own case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
