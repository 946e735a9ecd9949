/*
 * Gives code typed, non-null references to the views of the activity_moment_post_ask_expert
 * layout, whose root is a LinearLayout. Either inflate overload inflates the layout without
 * attaching it, optionally adds the root to a parent, and then calls bind. bind looks up 20
 * required views by id in field order and builds the binding only when all of them are present.
 * The first missing view stops the lookups and raises a NullPointerException naming that id. The
 * object keeps only final references to one inflated tree.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * Adds no behavior beyond lookup: each public field refers to a view inside the tree rooted at
 * rootView and is fixed once constructed.
 */
public final class ActivityMomentPostAskExpertBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class; a root of any other class
     * makes bind throw ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Barrier bImages;

    @NonNull
    public final Button btnAddPost;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivAddImg;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHandlerHead;

    @NonNull
    public final RecyclerView rvFileList;

    @NonNull
    public final SwitchCompat scAnonymous;

    /**
     * One of two SwitchCompat fields of the same type, so the constructor and bind must keep them
     * in the order scAnonymous, scPostImageHidden, or the two switches would be swapped without
     * any compile error.
     */
    @NonNull
    public final SwitchCompat scPostImageHidden;

    @NonNull
    public final TextView tvBonusPoints;

    @NonNull
    public final TextView tvBonusPointsTitle;

    @NonNull
    public final TextView tvContentLimit;

    @NonNull
    public final TextView tvHandlerDesc;

    @NonNull
    public final TextView tvHandlerName;

    @NonNull
    public final TextView tvHandlerTag;

    @NonNull
    public final TextView tvReferTo;

    @NonNull
    public final View vBonusPoints;

    @NonNull
    public final View vLine0;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    /**
     * Plain field assignment whose parameter list mirrors the field order; it is called only from
     * bind, so adding a view means changing the fields, this constructor and bind together.
     */
    private ActivityMomentPostAskExpertBinding(@NonNull LinearLayout rootView,
            @NonNull Barrier bImages, @NonNull Button btnAddPost, @NonNull EditText etContent,
            @NonNull ImageView ivAddImg, @NonNull ImageView ivBack,
            @NonNull ImageView ivHandlerHead, @NonNull RecyclerView rvFileList,
            @NonNull SwitchCompat scAnonymous, @NonNull SwitchCompat scPostImageHidden,
            @NonNull TextView tvBonusPoints, @NonNull TextView tvBonusPointsTitle,
            @NonNull TextView tvContentLimit, @NonNull TextView tvHandlerDesc,
            @NonNull TextView tvHandlerName, @NonNull TextView tvHandlerTag,
            @NonNull TextView tvReferTo, @NonNull View vBonusPoints, @NonNull View vLine0,
            @NonNull View vLine1, @NonNull View vLine2) {
        this.rootView = rootView;
        this.bImages = bImages;
        this.btnAddPost = btnAddPost;
        this.etContent = etContent;
        this.ivAddImg = ivAddImg;
        this.ivBack = ivBack;
        this.ivHandlerHead = ivHandlerHead;
        this.rvFileList = rvFileList;
        this.scAnonymous = scAnonymous;
        this.scPostImageHidden = scPostImageHidden;
        this.tvBonusPoints = tvBonusPoints;
        this.tvBonusPointsTitle = tvBonusPointsTitle;
        this.tvContentLimit = tvContentLimit;
        this.tvHandlerDesc = tvHandlerDesc;
        this.tvHandlerName = tvHandlerName;
        this.tvHandlerTag = tvHandlerTag;
        this.tvReferTo = tvReferTo;
        this.vBonusPoints = vBonusPoints;
        this.vLine0 = vLine0;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }

    /**
     * Returns exactly the view bind was given, keeping its LinearLayout type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree is created detached and without
     * parent-derived layout parameters.
     */
    @NonNull
    public static ActivityMomentPostAskExpertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails with NullPointerException at parent.addView.
     */
    @NonNull
    public static ActivityMomentPostAskExpertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root the parent's LayoutParams type, while
        // inflate still returns the layout root itself, which bind must receive for its
        // LinearLayout cast.
        View root = inflater.inflate(R.layout.activity_moment_post_ask_expert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so if a view is missing the root has already been attached to parent
        // when the exception propagates.
        return bind(root);
    }

    /**
     * Works on any tree that contains these ids; the passed view is searched, not inflated, and
     * must itself be the LinearLayout root.
     */
    @NonNull
    public static ActivityMomentPostAskExpertBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block to the throw below, and the block's only
        // normal exit is the return at its end.
        missingId: {
            id = R.id.bImages;
            Barrier bImages = rootView.findViewById(id);
            if (bImages == null) {
                break missingId;
            }

            id = R.id.btnAddPost;
            Button btnAddPost = rootView.findViewById(id);
            if (btnAddPost == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.ivAddImg;
            ImageView ivAddImg = rootView.findViewById(id);
            if (ivAddImg == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // Example: with bImages through ivBack present but ivHandlerHead absent, the break
            // leaves id equal to R.id.ivHandlerHead and the message names that id; rvFileList and
            // all later views are never looked up.
            id = R.id.ivHandlerHead;
            ImageView ivHandlerHead = rootView.findViewById(id);
            if (ivHandlerHead == null) {
                break missingId;
            }

            id = R.id.rvFileList;
            RecyclerView rvFileList = rootView.findViewById(id);
            if (rvFileList == null) {
                break missingId;
            }

            id = R.id.scAnonymous;
            SwitchCompat scAnonymous = rootView.findViewById(id);
            if (scAnonymous == null) {
                break missingId;
            }

            id = R.id.scPostImageHidden;
            SwitchCompat scPostImageHidden = rootView.findViewById(id);
            if (scPostImageHidden == null) {
                break missingId;
            }

            id = R.id.tvBonusPoints;
            TextView tvBonusPoints = rootView.findViewById(id);
            if (tvBonusPoints == null) {
                break missingId;
            }

            id = R.id.tvBonusPointsTitle;
            TextView tvBonusPointsTitle = rootView.findViewById(id);
            if (tvBonusPointsTitle == null) {
                break missingId;
            }

            id = R.id.tvContentLimit;
            TextView tvContentLimit = rootView.findViewById(id);
            if (tvContentLimit == null) {
                break missingId;
            }

            id = R.id.tvHandlerDesc;
            TextView tvHandlerDesc = rootView.findViewById(id);
            if (tvHandlerDesc == null) {
                break missingId;
            }

            id = R.id.tvHandlerName;
            TextView tvHandlerName = rootView.findViewById(id);
            if (tvHandlerName == null) {
                break missingId;
            }

            id = R.id.tvHandlerTag;
            TextView tvHandlerTag = rootView.findViewById(id);
            if (tvHandlerTag == null) {
                break missingId;
            }

            id = R.id.tvReferTo;
            TextView tvReferTo = rootView.findViewById(id);
            if (tvReferTo == null) {
                break missingId;
            }

            id = R.id.vBonusPoints;
            View vBonusPoints = rootView.findViewById(id);
            if (vBonusPoints == null) {
                break missingId;
            }

            id = R.id.vLine0;
            View vLine0 = rootView.findViewById(id);
            if (vLine0 == null) {
                break missingId;
            }

            id = R.id.vLine1;
            View vLine1 = rootView.findViewById(id);
            if (vLine1 == null) {
                break missingId;
            }

            // The final lookup; passing it means all 20 views are non-null, matching the @NonNull
            // fields.
            id = R.id.vLine2;
            View vLine2 = rootView.findViewById(id);
            if (vLine2 == null) {
                break missingId;
            }

            // The root cast happens only here, after every lookup, so a root of the wrong class is
            // reported only once all child views exist.
            return new ActivityMomentPostAskExpertBinding((LinearLayout) rootView, bImages,
                    btnAddPost, etContent, ivAddImg, ivBack, ivHandlerHead, rvFileList, scAnonymous,
                    scPostImageHidden, tvBonusPoints, tvBonusPointsTitle, tvContentLimit,
                    tvHandlerDesc, tvHandlerName, tvHandlerTag, tvReferTo, vBonusPoints, vLine0,
                    vLine1, vLine2);
        }
        // Converts the failed id to its resource name so the message is readable rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries only the first missing view, because lookup stops at the first
        // failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
