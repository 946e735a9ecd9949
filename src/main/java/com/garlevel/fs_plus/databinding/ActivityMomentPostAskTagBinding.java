/*
 * Gives code typed, non-null references to the 16 views of the activity_moment_post_ask_tag layout
 * under a LinearLayout root. The inflate overloads inflate that layout detached, optionally add
 * the root to a parent, and pass it to bind. bind looks up every view by id and builds the binding
 * only if all of them are found. A missing view ends the lookups at once and throws a
 * NullPointerException naming its id. The binding keeps only final references, tied to one view
 * tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;

/**
 * Constructed only inside bind; once built, every field refers to a view in the tree returned by
 * getRoot.
 */
public final class ActivityMomentPostAskTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAddTag;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etTitle;

    /**
     * A project FlowLayout found by the same id lookup as the platform views; if the view under
     * R.id.flCategory is of another class, its assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FlowLayout flCategory;

    /**
     * A ConstraintLayout Group, so changing its visibility changes that of every view it
     * references.
     */
    @NonNull
    public final Group gCategory;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSelectCover;

    @NonNull
    public final TextView tvCategoryTitle;

    @NonNull
    public final TextView tvContentLimit;

    @NonNull
    public final TextView tvImgTitle;

    @NonNull
    public final TextView tvStar1;

    @NonNull
    public final TextView tvStar2;

    @NonNull
    public final TextView tvTitleLimit;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine3;

    /**
     * Six TextView and three View parameters sit side by side, so the order here must match the
     * call in bind; a swap compiles but binds the wrong view.
     */
    private ActivityMomentPostAskTagBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAddTag, @NonNull EditText etContent, @NonNull EditText etTitle,
            @NonNull FlowLayout flCategory, @NonNull Group gCategory, @NonNull ImageView ivBack,
            @NonNull ImageView ivSelectCover, @NonNull TextView tvCategoryTitle,
            @NonNull TextView tvContentLimit, @NonNull TextView tvImgTitle,
            @NonNull TextView tvStar1, @NonNull TextView tvStar2, @NonNull TextView tvTitleLimit,
            @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
        this.rootView = rootView;
        this.btnAddTag = btnAddTag;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.flCategory = flCategory;
        this.gCategory = gCategory;
        this.ivBack = ivBack;
        this.ivSelectCover = ivSelectCover;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvContentLimit = tvContentLimit;
        this.tvImgTitle = tvImgTitle;
        this.tvStar1 = tvStar1;
        this.tvStar2 = tvStar2;
        this.tvTitleLimit = tvTitleLimit;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
    }

    /**
     * Returns the LinearLayout root that was given to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation with no parent, equal to passing null and false.
     */
    @NonNull
    public static ActivityMomentPostAskTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityMomentPostAskTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so that inflate returns the layout root rather than parent; the
        // parent still supplies the layout parameter type.
        View root = inflater.inflate(R.layout.activity_moment_post_ask_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any addView, so a failed bind leaves the root already inside parent.
        return bind(root);
    }

    /**
     * The root must be a LinearLayout; any other class fails at the cast, and only after all
     * lookups have succeeded.
     */
    @NonNull
    public static ActivityMomentPostAskTagBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every break lands at the throw below, with id set to the view that was not found.
        missingId: {
            id = R.id.btnAddTag;
            Button btnAddTag = rootView.findViewById(id);
            if (btnAddTag == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.flCategory;
            FlowLayout flCategory = rootView.findViewById(id);
            if (flCategory == null) {
                break missingId;
            }

            id = R.id.gCategory;
            Group gCategory = rootView.findViewById(id);
            if (gCategory == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // Example: if all earlier views exist but ivSelectCover does not, id is
            // R.id.ivSelectCover at the break and the message reports that id; the later views are
            // not looked up.
            id = R.id.ivSelectCover;
            ImageView ivSelectCover = rootView.findViewById(id);
            if (ivSelectCover == null) {
                break missingId;
            }

            id = R.id.tvCategoryTitle;
            TextView tvCategoryTitle = rootView.findViewById(id);
            if (tvCategoryTitle == null) {
                break missingId;
            }

            id = R.id.tvContentLimit;
            TextView tvContentLimit = rootView.findViewById(id);
            if (tvContentLimit == null) {
                break missingId;
            }

            id = R.id.tvImgTitle;
            TextView tvImgTitle = rootView.findViewById(id);
            if (tvImgTitle == null) {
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

            id = R.id.tvTitleLimit;
            TextView tvTitleLimit = rootView.findViewById(id);
            if (tvTitleLimit == null) {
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

            // Last lookup; success here means all 16 fields can be filled with non-null views.
            id = R.id.vLine3;
            View vLine3 = rootView.findViewById(id);
            if (vLine3 == null) {
                break missingId;
            }

            return new ActivityMomentPostAskTagBinding((LinearLayout) rootView, btnAddTag,
                    etContent, etTitle, flCategory, gCategory, ivBack, ivSelectCover,
                    tvCategoryTitle, tvContentLimit, tvImgTitle, tvStar1, tvStar2, tvTitleLimit,
                    vLine1, vLine2, vLine3);
        }
        // Resolves the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a returned binding always has every field set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
