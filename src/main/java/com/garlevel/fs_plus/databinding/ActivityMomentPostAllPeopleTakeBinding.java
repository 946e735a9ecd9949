/*
 * Gives the screen's code typed, non-null references to the views of the
 * activity_moment_post_all_people_take layout, so no caller needs its own findViewById calls.
 * Either inflate overload creates the view tree from that layout and hands its root to bind. bind
 * looks up all 29 required views by id in field order, then passes them with the root to the
 * private constructor. The resulting object holds only final references and keeps no other state,
 * so one instance belongs to one inflated tree. If any id is absent from the tree, bind throws
 * instead of returning a partly filled binding.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;

/**
 * Instances are created only through bind, directly or via inflate, because the constructor is
 * private; after that every view field is set once and cannot be reassigned.
 */
public final class ActivityMomentPostAllPeopleTakeBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; its static type is
     * RelativeLayout because bind casts the given root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The two Barrier fields are ConstraintLayout helpers that are not drawn content but are still
     * looked up like any other view, so a layout without them makes bind throw.
     */
    @NonNull
    public final Barrier bContactTitle;

    @NonNull
    public final Barrier bImages;

    @NonNull
    public final Button btnAddPost;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etContactPerson;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final FlowLayout flBottom;

    @NonNull
    public final FlowLayout flCategory;

    @NonNull
    public final FrameLayout flTop;

    /**
     * The three Group fields are ConstraintLayout groups, so setting visibility on one applies it
     * to every view that group references.
     */
    @NonNull
    public final Group gCategory;

    @NonNull
    public final Group gContact;

    @NonNull
    public final Group gContactRequire;

    @NonNull
    public final ImageView ivAddImg;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvFileList;

    @NonNull
    public final SwitchCompat scAnonymous;

    @NonNull
    public final TextView tvAddLocation;

    @NonNull
    public final TextView tvAddTag;

    @NonNull
    public final TextView tvCategoryTitle;

    @NonNull
    public final TextView tvContactHint;

    @NonNull
    public final TextView tvContactPersonTitle;

    @NonNull
    public final TextView tvContactTitle;

    @NonNull
    public final TextView tvContentLimit;

    @NonNull
    public final TextView tvStar1;

    @NonNull
    public final TextView tvStar2;

    @NonNull
    public final TextView tvStar3;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine3;

    /**
     * Stores each argument in the field of the same name. The order must match the call at the end
     * of bind exactly, since ten TextView and three View parameters sit side by side and a swapped
     * pair would still compile but wire the wrong view.
     */
    private ActivityMomentPostAllPeopleTakeBinding(@NonNull RelativeLayout rootView,
            @NonNull Barrier bContactTitle, @NonNull Barrier bImages, @NonNull Button btnAddPost,
            @NonNull EditText etContact, @NonNull EditText etContactPerson,
            @NonNull EditText etContent, @NonNull FlowLayout flBottom,
            @NonNull FlowLayout flCategory, @NonNull FrameLayout flTop, @NonNull Group gCategory,
            @NonNull Group gContact, @NonNull Group gContactRequire, @NonNull ImageView ivAddImg,
            @NonNull ImageView ivBack, @NonNull RecyclerView rvFileList,
            @NonNull SwitchCompat scAnonymous, @NonNull TextView tvAddLocation,
            @NonNull TextView tvAddTag, @NonNull TextView tvCategoryTitle,
            @NonNull TextView tvContactHint, @NonNull TextView tvContactPersonTitle,
            @NonNull TextView tvContactTitle, @NonNull TextView tvContentLimit,
            @NonNull TextView tvStar1, @NonNull TextView tvStar2, @NonNull TextView tvStar3,
            @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
        this.rootView = rootView;
        this.bContactTitle = bContactTitle;
        this.bImages = bImages;
        this.btnAddPost = btnAddPost;
        this.etContact = etContact;
        this.etContactPerson = etContactPerson;
        this.etContent = etContent;
        this.flBottom = flBottom;
        this.flCategory = flCategory;
        this.flTop = flTop;
        this.gCategory = gCategory;
        this.gContact = gContact;
        this.gContactRequire = gContactRequire;
        this.ivAddImg = ivAddImg;
        this.ivBack = ivBack;
        this.rvFileList = rvFileList;
        this.scAnonymous = scAnonymous;
        this.tvAddLocation = tvAddLocation;
        this.tvAddTag = tvAddTag;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvContactHint = tvContactHint;
        this.tvContactPersonTitle = tvContactPersonTitle;
        this.tvContactTitle = tvContactTitle;
        this.tvContentLimit = tvContentLimit;
        this.tvStar1 = tvStar1;
        this.tvStar2 = tvStar2;
        this.tvStar3 = tvStar3;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
    }

    /**
     * Returns the same root object bind received, narrowed to RelativeLayout, which a caller can
     * pass to setContentView or attach elsewhere.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for a standalone tree: no parent and no attachment, so the root's
     * layout parameters are not generated from any parent and the caller decides where the root
     * goes.
     */
    @NonNull
    public static ActivityMomentPostAllPeopleTakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because
     * parent.addView is called on it directly; with a null parent and false this behaves like the
     * one-argument overload.
     */
    @NonNull
    public static ActivityMomentPostAllPeopleTakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become LayoutParams of the
        // parent's type. Attach is always false here, so inflate returns the layout's own root
        // rather than the parent, which bind needs for its cast.
        View root = inflater.inflate(R.layout.activity_moment_post_all_people_take, parent, false);
        // Attaching by hand after inflation gives the same placement as letting the inflater
        // attach, while keeping root pointing at the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so if a view is missing the root has already been added
        // to the parent when the exception propagates.
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated by other means. The view passed in must be a
     * RelativeLayout, or the cast at the end throws ClassCastException after every lookup has
     * succeeded.
     */
    @NonNull
    public static ActivityMomentPostAllPeopleTakeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block is the single exit for every failed lookup: break jumps past the
        // return to the error code below, with id still holding the id that was not found, and the
        // block's only normal exit is its closing return.
        missingId: {
            // findViewById searches rootView itself and its descendants, so an id placed on the
            // root or on any nested child is found.
            id = R.id.bContactTitle;
            // findViewById is generic, so a view that has this id but is of another class fails
            // here with ClassCastException, not with the missing-view message.
            Barrier bContactTitle = rootView.findViewById(id);
            if (bContactTitle == null) {
                break missingId;
            }

            id = R.id.bImages;
            Barrier bImages = rootView.findViewById(id);
            if (bImages == null) {
                break missingId;
            }

            // Example: if the layout has both barriers but no btnAddPost, id is R.id.btnAddPost
            // when the break runs, so the message names btnAddPost and none of the later lookups
            // happen.
            id = R.id.btnAddPost;
            Button btnAddPost = rootView.findViewById(id);
            if (btnAddPost == null) {
                break missingId;
            }

            id = R.id.etContact;
            EditText etContact = rootView.findViewById(id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.etContactPerson;
            EditText etContactPerson = rootView.findViewById(id);
            if (etContactPerson == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.flBottom;
            FlowLayout flBottom = rootView.findViewById(id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.flCategory;
            FlowLayout flCategory = rootView.findViewById(id);
            if (flCategory == null) {
                break missingId;
            }

            id = R.id.flTop;
            FrameLayout flTop = rootView.findViewById(id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.gCategory;
            Group gCategory = rootView.findViewById(id);
            if (gCategory == null) {
                break missingId;
            }

            id = R.id.gContact;
            Group gContact = rootView.findViewById(id);
            if (gContact == null) {
                break missingId;
            }

            id = R.id.gContactRequire;
            Group gContactRequire = rootView.findViewById(id);
            if (gContactRequire == null) {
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

            id = R.id.tvAddLocation;
            TextView tvAddLocation = rootView.findViewById(id);
            if (tvAddLocation == null) {
                break missingId;
            }

            id = R.id.tvAddTag;
            TextView tvAddTag = rootView.findViewById(id);
            if (tvAddTag == null) {
                break missingId;
            }

            id = R.id.tvCategoryTitle;
            TextView tvCategoryTitle = rootView.findViewById(id);
            if (tvCategoryTitle == null) {
                break missingId;
            }

            id = R.id.tvContactHint;
            TextView tvContactHint = rootView.findViewById(id);
            if (tvContactHint == null) {
                break missingId;
            }

            id = R.id.tvContactPersonTitle;
            TextView tvContactPersonTitle = rootView.findViewById(id);
            if (tvContactPersonTitle == null) {
                break missingId;
            }

            id = R.id.tvContactTitle;
            TextView tvContactTitle = rootView.findViewById(id);
            if (tvContactTitle == null) {
                break missingId;
            }

            id = R.id.tvContentLimit;
            TextView tvContentLimit = rootView.findViewById(id);
            if (tvContentLimit == null) {
                break missingId;
            }

            id = R.id.tvStar1;
            TextView tvStar1 = rootView.findViewById(id);
            if (tvStar1 == null) {
                break missingId;
            }

            id = R.id.tvStar2;
            TextView tvStar2 = rootView.findViewById(id);
            if (tvStar2 == null) {
                break missingId;
            }

            id = R.id.tvStar3;
            TextView tvStar3 = rootView.findViewById(id);
            if (tvStar3 == null) {
                break missingId;
            }

            id = R.id.vLine1;
            View vLine1 = rootView.findViewById(id);
            if (vLine1 == null) {
                break missingId;
            }

            id = R.id.vLine2;
            View vLine2 = rootView.findViewById(id);
            if (vLine2 == null) {
                break missingId;
            }

            // Last of the lookups; only when this one succeeds are all 29 views known to be
            // non-null, which is what lets the fields carry @NonNull.
            id = R.id.vLine3;
            View vLine3 = rootView.findViewById(id);
            if (vLine3 == null) {
                break missingId;
            }

            // The cast is the only type check on the root itself, and it comes after all child
            // lookups, so a root of the wrong class is reported only when every child exists.
            return new ActivityMomentPostAllPeopleTakeBinding((RelativeLayout) rootView,
                    bContactTitle, bImages, btnAddPost, etContact, etContactPerson, etContent,
                    flBottom, flCategory, flTop, gCategory, gContact, gContactRequire, ivAddImg,
                    ivBack, rvFileList, scAnonymous, tvAddLocation, tvAddTag, tvCategoryTitle,
                    tvContactHint, tvContactPersonTitle, tvContactTitle, tvContentLimit, tvStar1,
                    tvStar2, tvStar3, vLine1, vLine2, vLine3);
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example one
        // ending in id/btnAddPost, so the message points at the layout entry rather than an opaque
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never needs a null check on the
        // result; a single missing view fails the whole binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
