/*
 * Binds the layout_timeline_post_tag_item layout, whose LinearLayout root holds one required
 * TextView, tvTag. inflate builds the tree and passes it to bind, which looks up tvTag and fails
 * fast if it is absent.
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

public final class LayoutTimelinePostTagItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTag;

    private LayoutTimelinePostTagItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelinePostTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is left detached and its layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimelinePostTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching is done by addView below,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_timeline_post_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimelinePostTagItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tvTag;
            // The lookup also matches rootView itself if it carries this id, since findViewById
            // includes the view it is called on.
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // The cast requires the argument to be the LinearLayout root, not the tvTag view
            // itself.
            return new LayoutTimelinePostTagItemBinding((LinearLayout) rootView, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
