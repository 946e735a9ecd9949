/*
 * Binds the item_moment_horizontal_img_b layout, whose root is itself the only bound view. bind
 * casts the root to ImageView and stores that one object as both rootView and ivImg, so the two
 * fields always refer to the same view.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

import java.util.Objects;

public final class ItemMomentHorizontalImgBBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivImg;

    private ItemMomentHorizontalImgBBinding(@NonNull ImageView rootView, @NonNull ImageView ivImg) {
        this.rootView = rootView;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentHorizontalImgBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentHorizontalImgBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent only supplies layout params; attaching happens through addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_moment_horizontal_img_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemMomentHorizontalImgBBinding bind(@NonNull View rootView) {
        // There is no ID search here, so the only checks are this null test and the casts below.
        // The null test throws NullPointerException with the message rootView; the casts throw
        // ClassCastException for a non-ImageView root.
        Objects.requireNonNull(rootView, "rootView");

        ImageView ivImg = (ImageView) rootView;

        return new ItemMomentHorizontalImgBBinding((ImageView) rootView, ivImg);
    }
}
