/*
 * Binds the layout_timeline_post_video_waterfall layout, whose root is a FrameLayout rather than a
 * LinearLayout, to typed fields for its seven required views. inflate builds the tree and passes
 * it to bind, which looks up each id in turn and constructs the binding only once all of them are
 * found. getRoot returns the FrameLayout, so callers get the root with that type and need no cast.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class LayoutTimelinePostVideoWaterfallBinding implements ViewBinding {
    /**
     * A FrameLayout, unlike the LinearLayout roots of the other timeline post bindings; getRoot
     * returns this type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as ImageView, so the view under R.id.cTopImg must be an ImageView for bind to succeed.
     */
    @NonNull
    public final ImageView cTopImg;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvZan;

    /**
     * A LinearLayout in this layout, so it is not the same type as the vUser field of the video
     * binding.
     */
    @NonNull
    public final LinearLayout vUser;

    /**
     * Positional arguments in the same order as the call in bind; swapping two of the TextView
     * arguments still compiles but binds fields to the wrong views.
     */
    private LayoutTimelinePostVideoWaterfallBinding(@NonNull FrameLayout rootView, @NonNull ImageView cTopImg,
            @NonNull CircleImageView ivHead, @NonNull ImageView ivPlay, @NonNull TextView tvNick,
            @NonNull TextView tvTitle, @NonNull TextView tvZan, @NonNull LinearLayout vUser) {
        this.rootView = rootView;
        this.cTopImg = cTopImg;
        this.ivHead = ivHead;
        this.ivPlay = ivPlay;
        this.tvNick = tvNick;
        this.tvTitle = tvTitle;
        this.tvZan = tvZan;
        this.vUser = vUser;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelinePostVideoWaterfallBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimelinePostVideoWaterfallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.layout_timeline_post_video_waterfall, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static LayoutTimelinePostVideoWaterfallBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups stop at the first miss: if tvNick and vUser were both absent, id would stay
            // at R.id.tvNick and vUser would never be looked up.
            id = R.id.cTopImg;
            // findViewById also checks rootView itself, and a found view of another class fails
            // the assignment with ClassCastException.
            ImageView cTopImg = rootView.findViewById(id);
            if (cTopImg == null) {
                break missingId;
            }

            id = R.id.ivHead;
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tvNick;
            TextView tvNick = rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvZan;
            TextView tvZan = rootView.findViewById(id);
            if (tvZan == null) {
                break missingId;
            }

            id = R.id.vUser;
            LinearLayout vUser = rootView.findViewById(id);
            if (vUser == null) {
                break missingId;
            }

            // The cast requires the argument to be the FrameLayout root; passing a LinearLayout
            // root meant for another binding throws ClassCastException.
            return new LayoutTimelinePostVideoWaterfallBinding((FrameLayout) rootView, cTopImg, ivHead, ivPlay, tvNick,
                    tvTitle, tvZan, vUser);
        }
        // Reports the id in resource-name form, for example com.garlevel.fs_plus:id/tvZan.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; a missing view always ends in this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
