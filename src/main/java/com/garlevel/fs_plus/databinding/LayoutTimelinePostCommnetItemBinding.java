/*
 * Holds typed references to the twelve views of the layout_timeline_post_commnet_item layout plus
 * its LinearLayout root, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind, which finds every required view by id and only then
 * calls the private constructor. bind is also the entry point for a tree that was inflated
 * elsewhere. All fields are final and set once, so a binding stays tied to the one tree it was
 * built from.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class LayoutTimelinePostCommnetItemBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it already typed as LinearLayout, so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout imgContainer;

    @NonNull
    public final ImageView imgContent;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llOtherContent;

    @NonNull
    public final TextView tvComeFrom;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind after every lookup has succeeded, which is what
     * lets each field be marked NonNull.
     */
    private LayoutTimelinePostCommnetItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgContainer,
            @NonNull ImageView imgContent, @NonNull CircleImageView ivHead, @NonNull LinearLayout llName,
            @NonNull LinearLayout llOtherContent, @NonNull TextView tvComeFrom, @NonNull TextView tvContent,
            @NonNull TextView tvLike, @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvRegion,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imgContainer = imgContainer;
        this.imgContent = imgContent;
        this.ivHead = ivHead;
        this.llName = llName;
        this.llOtherContent = llOtherContent;
        this.tvComeFrom = tvComeFrom;
        this.tvContent = tvContent;
        this.tvLike = tvLike;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvRegion = tvRegion;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelinePostCommnetItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build layout params
        // from, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimelinePostCommnetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create fitting layout params for the root;
        // attachToRoot is false here and attaching is done by hand below, so the root is added to
        // the parent at most once.
        View root = inflater.inflate(R.layout.layout_timeline_post_commnet_item, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutTimelinePostCommnetItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first miss: if both tv_like and
            // tv_time were absent, id would still hold R.id.tv_like when the block is left, and
            // the message would name that one.
            id = R.id.img_container;
            // findViewById searches rootView and its descendants; a found view of the wrong class
            // fails the assignment with ClassCastException instead of reaching the null check.
            LinearLayout imgContainer = rootView.findViewById(id);
            if (imgContainer == null) {
                break missingId;
            }

            id = R.id.img_content;
            ImageView imgContent = rootView.findViewById(id);
            if (imgContent == null) {
                break missingId;
            }

            id = R.id.iv_head;
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = rootView.findViewById(id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_other_content;
            LinearLayout llOtherContent = rootView.findViewById(id);
            if (llOtherContent == null) {
                break missingId;
            }

            id = R.id.tvComeFrom;
            TextView tvComeFrom = rootView.findViewById(id);
            if (tvComeFrom == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_region;
            TextView tvRegion = rootView.findViewById(id);
            if (tvRegion == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view. The cast needs the argument to be
            // the layout's LinearLayout root, not one of its children, or it throws
            // ClassCastException.
            return new LayoutTimelinePostCommnetItemBinding((LinearLayout) rootView, imgContainer, imgContent, ivHead,
                    llName, llOtherContent, tvComeFrom, tvContent, tvLike, tvMore, tvName, tvRegion, tvTime);
        }
        // Reached only through a break, so id is the first required id in lookup order that had no
        // matching view.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; a missing view always ends in this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
