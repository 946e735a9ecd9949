/*
 * Binds the fragmeng_timeline_tags layout: inflate builds the tree and bind finds five children by
 * id, throwing a NullPointerException that names the first id not found, and otherwise storing
 * them in final public fields with the LinearLayout root. Each lookup is cast to its declared
 * type, so the layout's elements must match those classes as well as carry the ids.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.LoadMoreRecyclerView;

/**
 * Built only by bind after every lookup has passed, so all fields hold real views.
 */
public final class FragmengTimelineTagsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAddTag;

    @NonNull
    public final LinearLayout llNocontent;

    @NonNull
    public final LoadMoreRecyclerView recyclerView;

    @NonNull
    public final TextView tvCancel;

    /**
     * Typed as EditText, so the element with id tvSrc in this layout must be editable text, not a
     * plain TextView.
     */
    @NonNull
    public final EditText tvSrc;

    private FragmengTimelineTagsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddTag,
            @NonNull LinearLayout llNocontent, @NonNull LoadMoreRecyclerView recyclerView, @NonNull TextView tvCancel,
            @NonNull EditText tvSrc) {
        this.rootView = rootView;
        this.btnAddTag = btnAddTag;
        this.llNocontent = llNocontent;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvSrc = tvSrc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmengTimelineTagsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate; the caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmengTimelineTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters only; attachment is the separate addView step below.
        View root = inflater.inflate(R.layout.fragmeng_timeline_tags, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btnAddTag, ll_nocontent, recycler_view, tvCancel and tvSrc in that order; the first
     * null stops the checks.
     */
    @NonNull
    public static FragmengTimelineTagsBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // id holds the id of the lookup in progress, so a missing recycler_view leaves id at
        // R.id.recycler_view when the block is left.
        missingId: {
            id = R.id.btnAddTag;
            TextView btnAddTag = rootView.findViewById(id);
            if (btnAddTag == null) {
                break missingId;
            }

            id = R.id.ll_nocontent;
            LinearLayout llNocontent = rootView.findViewById(id);
            if (llNocontent == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            LoadMoreRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvSrc;
            // A view under this id that is not an EditText throws ClassCastException here instead
            // of reaching the missing-view message.
            EditText tvSrc = rootView.findViewById(id);
            if (tvSrc == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmengTimelineTagsBinding((LinearLayout) rootView, btnAddTag, llNocontent, recyclerView,
                    tvCancel, tvSrc);
        }
        // Only a break reaches here; the message names the resource that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
