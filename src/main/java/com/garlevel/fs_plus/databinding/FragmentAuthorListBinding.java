/*
 * Binds the fragment_author_list layout, whose only required child is one list view: inflate
 * builds the tree, and bind finds recycler_view, throws a NullPointerException naming it if
 * absent, and otherwise wraps it with the LinearLayout root.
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
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * bind is the only caller of the private constructor, so recyclerView is always set on a built
 * instance.
 */
public final class FragmentAuthorListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XRecyclerView recyclerView;

    private FragmentAuthorListBinding(@NonNull LinearLayout rootView,
            @NonNull XRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller places getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters; attaching, when asked, happens below and
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_author_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthorListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // With one lookup, a break always leaves id at R.id.recycler_view.
        missingId: {
            id = R.id.recycler_view;
            // The element with this id must be an XRecyclerView, or the cast throws
            // ClassCastException instead of the missing-view error.
            XRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentAuthorListBinding((LinearLayout) rootView, recyclerView);
        }
        // Reached only when recycler_view is absent; the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
