/*
 * Binds the fragment_add_to_desktop layout: inflate builds the tree and bind looks up three
 * children by id, failing with a NullPointerException that names the first missing id, or else
 * storing them in final public fields with the LinearLayout root that getRoot returns.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

/**
 * Only bind creates instances, and only after each of the three views is found.
 */
public final class FragmentAddToDesktopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyImageView ivHideAddcity;

    @NonNull
    public final RecyclerView rcvCity2;

    @NonNull
    public final TextView tvAdd;

    /**
     * Plain assignment of references already checked in bind.
     */
    private FragmentAddToDesktopBinding(@NonNull LinearLayout rootView,
            @NonNull MyImageView ivHideAddcity, @NonNull RecyclerView rcvCity2,
            @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.ivHideAddcity = ivHideAddcity;
        this.rcvCity2 = rcvCity2;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddToDesktopBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached tree; the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddToDesktopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout parameters only; the addView below attaches, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_add_to_desktop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks iv_hide_addcity, rcv_city2 and tv_add in that order and stops at the first null.
     */
    @NonNull
    public static FragmentAddToDesktopBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // A tree without rcv_city2 passes the first check and breaks with id set to
        // R.id.rcv_city2.
        missingId: {
            id = R.id.iv_hide_addcity;
            MyImageView ivHideAddcity = rootView.findViewById(id);
            if (ivHideAddcity == null) {
                break missingId;
            }

            id = R.id.rcv_city2;
            RecyclerView rcvCity2 = rootView.findViewById(id);
            if (rcvCity2 == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new FragmentAddToDesktopBinding((LinearLayout) rootView, ivHideAddcity, rcvCity2, tvAdd);
        }
        // Only a break reaches here; the thrown message names the missing resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
