/*
 * Binds the activity_digit_news layout to its three required views: two MyImageView instances and
 * an XRecyclerView. The one-argument inflate delegates to the three-argument form with no parent.
 * That form inflates the layout and hands the root to bind. bind resolves iv_back, iv_share and
 * recycler_view in that order and throws NullPointerException naming the first ID it cannot find,
 * so a returned binding holds non-null references in every field.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * 数字新闻
 */

@SuppressWarnings("ALL")
public final class ActivityDigitNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyImageView ivBack;

    @NonNull
    public final MyImageView ivShare;

    @NonNull
    public final XRecyclerView recyclerView;

    private ActivityDigitNewsBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivBack,
            @NonNull MyImageView ivShare, @NonNull XRecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDigitNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDigitNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attachment is left to the explicit addView,
        // which runs before bind and so happens even if bind later throws.
        View root = inflater.inflate(R.layout.activity_digit_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDigitNewsBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.iv_back;
            // findViewById is generic, so the result is assigned to MyImageView with no visible
            // cast. A view with this ID but of another type fails with ClassCastException here,
            // before the null check.
            MyImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            MyImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            XRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast to LinearLayout must match the layout's top element, or
            // ClassCastException is thrown after all three lookups have passed.
            return new ActivityDigitNewsBinding((LinearLayout) rootView, ivBack, ivShare, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
