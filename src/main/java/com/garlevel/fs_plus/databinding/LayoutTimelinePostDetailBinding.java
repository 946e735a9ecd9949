/*
 * Binds the layout_timeline_post_detail layout: inflate builds the tree, and bind finds the eleven
 * required child views under a LinearLayout root and keeps them in final public fields. Lookups
 * are fail-fast, so a binding exists only when every view was found with the expected class. The
 * single-argument inflate leaves the tree detached, and the three-argument form can add it to a
 * parent before binding.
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

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutTimelinePostDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; the rest of the tree is reached through the public fields.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind requires the view under R.id.ivDecoration to be a MyImageView, not just any View.
     */
    @NonNull
    public final MyImageView ivDecoration;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivPosterAuthentication;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLoc;

    @NonNull
    public final TextView tvNick;

    /**
     * Typed as ImageView, so the view under R.id.tvSubscribe must be an ImageView or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final ImageView tvSubscribe;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * A LinearLayout in this layout; other bindings with a vUser field may type it differently, so
     * their fields are not interchangeable.
     */
    @NonNull
    public final LinearLayout vUser;

    /**
     * Arguments are positional and several share the TextView type, so swapping two of them still
     * compiles but points fields at the wrong views; keep this order matching the call in bind.
     */
    private LayoutTimelinePostDetailBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivDecoration,
            @NonNull CircleImageView ivHead, @NonNull ImageView ivPosterAuthentication,
            @NonNull RelativeLayout rlHead, @NonNull TextView tvContent, @NonNull TextView tvLoc,
            @NonNull TextView tvNick, @NonNull ImageView tvSubscribe, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull LinearLayout vUser) {
        this.rootView = rootView;
        this.ivDecoration = ivDecoration;
        this.ivHead = ivHead;
        this.ivPosterAuthentication = ivPosterAuthentication;
        this.rlHead = rlHead;
        this.tvContent = tvContent;
        this.tvLoc = tvLoc;
        this.tvNick = tvNick;
        this.tvSubscribe = tvSubscribe;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vUser = vUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelinePostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent, so the root's layout_ attributes are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimelinePostDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given; the parent only shapes the root's
        // layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.layout_timeline_post_detail, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimelinePostDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The first id that fails to resolve stops the scan; for example, if ivHead is absent,
            // ivPosterAuthentication and the later ids are never looked up.
            id = R.id.ivDecoration;
            MyImageView ivDecoration = rootView.findViewById(id);
            if (ivDecoration == null) {
                break missingId;
            }

            id = R.id.ivHead;
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivPosterAuthentication;
            ImageView ivPosterAuthentication = rootView.findViewById(id);
            if (ivPosterAuthentication == null) {
                break missingId;
            }

            id = R.id.rlHead;
            RelativeLayout rlHead = rootView.findViewById(id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvLoc;
            TextView tvLoc = rootView.findViewById(id);
            if (tvLoc == null) {
                break missingId;
            }

            id = R.id.tvNick;
            TextView tvNick = rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tvSubscribe;
            ImageView tvSubscribe = rootView.findViewById(id);
            if (tvSubscribe == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vUser;
            LinearLayout vUser = rootView.findViewById(id);
            if (vUser == null) {
                break missingId;
            }

            // The cast requires bind to be given the layout's root LinearLayout; passing a child
            // view throws ClassCastException.
            return new LayoutTimelinePostDetailBinding((LinearLayout) rootView, ivDecoration, ivHead,
                    ivPosterAuthentication, rlHead, tvContent, tvLoc, tvNick, tvSubscribe, tvTime, tvTitle, vUser);
        }
        // Only a break reaches here, so id holds the first missing id in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
