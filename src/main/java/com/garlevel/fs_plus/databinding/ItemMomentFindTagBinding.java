/*
 * Binds the item_moment_find_tag layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up four child views by resource ID and passes them, with the root,
 * to the private constructor. The fields are final and set once, so a binding stays tied to the
 * one view tree it was built from. A missing child, or a root that is not a ConstraintLayout,
 * stops construction with an exception.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentFindTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTopIcon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRank;

    private ItemMomentFindTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopIcon,
                                     @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.ivTopIcon = ivTopIcon;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvRank = tvRank;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentFindTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentFindTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is passed while not attaching so that it can supply layout params for the
        // root. Attaching, when asked for, is done by addView below, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_moment_find_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any addView, so a missing child throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ItemMomentFindTagBinding bind(@NonNull View rootView) {
        int id; // resource identifier
        // Each lookup stores its ID in id before searching, so a break leaves id on the first
        // absent view in the order ivTopIcon, tvDesc, tvName, tvRank.
        missingId:
        {
            id = R.id.ivTopIcon;
            ImageView ivTopIcon = (ImageView) rootView.findViewById(id);
            if (ivTopIcon == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRank;
            TextView tvRank = (TextView) rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            // The root cast comes after all four lookups, so a root of another class fails with
            // ClassCastException only once every child is found.
            return new ItemMomentFindTagBinding((ConstraintLayout) rootView, ivTopIcon, tvDesc,
                    tvName, tvRank);
        }
        // Reached only by a break. For example, with tvName absent, id is R.id.tvName, and its
        // full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
