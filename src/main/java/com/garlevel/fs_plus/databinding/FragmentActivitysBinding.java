/*
 * Binds the fragment_activitys layout: inflate builds the tree and bind looks up four children by
 * id in a fixed order, throwing a NullPointerException naming the first missing one, or else
 * storing them in final public fields with the LinearLayout root.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * Created only by bind after every lookup succeeds, so its fields are never null.
 */
public final class FragmentActivitysBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XRecyclerView activityRecyclerView;

    /**
     * Looked up as a LinearLayout, so the element with id rlTitle must be one or the cast in bind
     * fails.
     */
    @NonNull
    public final LinearLayout rlTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine1;

    private FragmentActivitysBinding(@NonNull LinearLayout rootView,
            @NonNull XRecyclerView activityRecyclerView, @NonNull LinearLayout rlTitle,
            @NonNull TextView tvTitle, @NonNull View vLine1) {
        this.rootView = rootView;
        this.activityRecyclerView = activityRecyclerView;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
        this.vLine1 = vLine1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActivitysBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a tree with no parent; the caller places getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivitysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout parameters; attaching is done below when asked, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_activitys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any tree holding these ids with a LinearLayout root can be bound, whichever layout produced
     * it.
     */
    @NonNull
    public static FragmentActivitysBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // id is updated before each lookup, so a missing vLine1 leaves id at R.id.vLine1 after
        // three passed checks.
        missingId: {
            id = R.id.activityRecyclerView;
            XRecyclerView activityRecyclerView = rootView.findViewById(id);
            if (activityRecyclerView == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            LinearLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vLine1;
            View vLine1 = rootView.findViewById(id);
            if (vLine1 == null) {
                break missingId;
            }

            // A non-LinearLayout root throws ClassCastException here, after all four lookups
            // succeed.
            return new FragmentActivitysBinding((LinearLayout) rootView, activityRecyclerView, rlTitle, tvTitle,
                    vLine1);
        }
        // Only reached through a break; the resource name identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
