/*
 * Binds horizontal_more_view_footer, whose root is itself the only bound view: inflate builds the
 * tree, optionally attaches it, and passes the root to bind, which casts it and stores it twice.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.HorizontalMoreDataView;

public final class HorizontalMoreViewFooterBinding implements ViewBinding {
    @NonNull
    private final HorizontalMoreDataView rootView;

    @NonNull
    public final HorizontalMoreDataView horzonView;

    private HorizontalMoreViewFooterBinding(@NonNull HorizontalMoreDataView rootView,
            @NonNull HorizontalMoreDataView horzonView) {
        this.rootView = rootView;
        this.horzonView = horzonView;
    }

    @Override
    @NonNull
    public HorizontalMoreDataView getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalMoreViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalMoreViewFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, then attaches by hand, so bind always receives the layout
        // root and not the parent.
        View root = inflater.inflate(R.layout.horizontal_more_view_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalMoreViewFooterBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would yield a binding
        // whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ID lookup: horzonView and rootView end up as the same object, and a root of another
        // class throws ClassCastException here.
        HorizontalMoreDataView horzonView = (HorizontalMoreDataView) rootView;

        return new HorizontalMoreViewFooterBinding((HorizontalMoreDataView) rootView, horzonView);
    }
}
