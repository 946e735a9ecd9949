/*
 * Gives typed access to the views of the broadcast album detail layout, whose root is a
 * RelativeLayout. Callers either use one of the two inflate overloads, both of which end in bind,
 * or pass an already inflated tree to bind directly. bind looks up each child by id and stops at
 * the first absent one, throwing with that id's resource name. Otherwise it builds an instance
 * whose fields are all final and non-null. The root view is stored twice, as rootView and as
 * rlParent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityBroadcastAlbumDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Kept as a plain View. bind applies no cast, so any view class under this id satisfies the
     * lookup.
     */
    @NonNull
    public final View fakeBar;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageView ivAlbumImg;

    @NonNull
    public final ImageView ivBgImg;

    /**
     * Same object as rootView: bind assigns the root itself here without any lookup.
     */
    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final LinearLayout rlTopBar;

    @NonNull
    public final RecyclerView rvAnchor;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvAlbumTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ActivityBroadcastAlbumDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull View fakeBar, @NonNull ImageButton ibBack,
            @NonNull ImageView ivAlbumImg, @NonNull ImageView ivBgImg,
            @NonNull RelativeLayout rlParent, @NonNull LinearLayout rlTopBar,
            @NonNull RecyclerView rvAnchor, @NonNull ScrollView scrollView,
            @NonNull TextView tvAlbumTitle, @NonNull TextView tvDesc,
            @NonNull TextView tvPlayCount, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.fakeBar = fakeBar;
        this.ibBack = ibBack;
        this.ivAlbumImg = ivAlbumImg;
        this.ivBgImg = ivBgImg;
        this.rlParent = rlParent;
        this.rlTopBar = rlTopBar;
        this.rvAnchor = rvAnchor;
        this.scrollView = scrollView;
        this.tvAlbumTitle = tvAlbumTitle;
        this.tvDesc = tvDesc;
        this.tvPlayCount = tvPlayCount;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBroadcastAlbumDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root is neither attached nor given parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBroadcastAlbumDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater size the root for it, while the false flag defers
        // attachment to the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_broadcast_album_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBroadcastAlbumDetailBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // Each null check breaks to the throw below with id left at the failing lookup. For
        // example, if tvDesc is missing, the message names tvDesc even when tvPlayCount and
        // tvStatus are also missing, because lookups stop at the first break.
        missingId: {
            id = R.id.fakeBar;
            View fakeBar = rootView.findViewById(id);
            if (fakeBar == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = (ImageButton) rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ivAlbumImg;
            ImageView ivAlbumImg = (ImageView) rootView.findViewById(id);
            if (ivAlbumImg == null) {
                break missingId;
            }

            id = R.id.ivBgImg;
            ImageView ivBgImg = (ImageView) rootView.findViewById(id);
            if (ivBgImg == null) {
                break missingId;
            }

            // No findViewById and no null check, so this step can never produce the missing-view
            // error. It can fail only with ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            id = R.id.rlTopBar;
            LinearLayout rlTopBar = (LinearLayout) rootView.findViewById(id);
            if (rlTopBar == null) {
                break missingId;
            }

            id = R.id.rvAnchor;
            RecyclerView rvAnchor = (RecyclerView) rootView.findViewById(id);
            if (rvAnchor == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvAlbumTitle;
            TextView tvAlbumTitle = (TextView) rootView.findViewById(id);
            if (tvAlbumTitle == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvPlayCount;
            TextView tvPlayCount = (TextView) rootView.findViewById(id);
            if (tvPlayCount == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = (TextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // The same root goes in twice, once as rootView and once as rlParent, so both fields
            // point to one object.
            return new ActivityBroadcastAlbumDetailBinding((RelativeLayout) rootView, fakeBar,
                    ibBack, ivAlbumImg, ivBgImg, rlParent, rlTopBar, rvAnchor, scrollView,
                    tvAlbumTitle, tvDesc, tvPlayCount, tvStatus);
        }
        // Converts the failing integer id into its full resource name so the exception identifies
        // the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
