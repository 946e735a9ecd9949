/*
 * Binds the item_moment_journalist_news layout to seven typed child views under a ConstraintLayout
 * root. inflate builds the tree from that layout and hands the root to bind. bind looks the
 * children up by ID in a fixed order and stops at the first absent one to report it. Otherwise it
 * passes all of them to the private constructor, which stores them in final fields. Once built,
 * the binding is fixed to one view tree and one set of views.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentJournalistNewsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bTop is a ConstraintLayout Barrier, and bind requires it to be present just like the visible
     * children.
     */
    @NonNull
    public final Barrier bTop;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivHot;

    @NonNull
    public final TextView tvHotCount;

    @NonNull
    public final TextView tvPublishTime;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvTitle;

    private ItemMomentJournalistNewsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bTop,
                                            @NonNull ImageView ivCover, @NonNull ImageView ivHot,
                                            @NonNull TextView tvHotCount, @NonNull TextView tvPublishTime,
                                            @NonNull TextView tvSource, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bTop = bTop;
        this.ivCover = ivCover;
        this.ivHot = ivHot;
        this.tvHotCount = tvHotCount;
        this.tvPublishTime = tvPublishTime;
        this.tvSource = tvSource;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentJournalistNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentJournalistNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent only shapes the root's layout params here. addView below attaches the root
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_moment_journalist_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemMomentJournalistNewsBinding bind(@NonNull View rootView) {
        int id; // resource identifier
        // id is set before every lookup, so when the block is left by break it names the view that
        // came back null.
        missingId:
        {
            id = R.id.bTop;
            // A view at this ID of another class throws ClassCastException from the cast rather
            // than the missing-view error.
            Barrier bTop = (Barrier) rootView.findViewById(id);
            if (bTop == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = (ImageView) rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivHot;
            ImageView ivHot = (ImageView) rootView.findViewById(id);
            if (ivHot == null) {
                break missingId;
            }

            id = R.id.tvHotCount;
            TextView tvHotCount = (TextView) rootView.findViewById(id);
            if (tvHotCount == null) {
                break missingId;
            }

            id = R.id.tvPublishTime;
            TextView tvPublishTime = (TextView) rootView.findViewById(id);
            if (tvPublishTime == null) {
                break missingId;
            }

            id = R.id.tvSource;
            TextView tvSource = (TextView) rootView.findViewById(id);
            if (tvSource == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemMomentJournalistNewsBinding((ConstraintLayout) rootView, bTop, ivCover, ivHot,
                    tvHotCount, tvPublishTime, tvSource, tvTitle);
        }
        // Example: if the layout lacks tvSource, the first five lookups succeed and id ends as
        // R.id.tvSource. Its full resource name is then appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
