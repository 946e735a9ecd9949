/*
 * Wraps the hot-post section layout, exposing its container and two labels as typed fields. Both
 * inflate overloads load the layout and pass it to bind. bind checks three IDs in a fixed order
 * and either builds the instance or throws on the first one that is missing.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutTimelineHotPostBinding implements ViewBinding {
    public final LinearLayout content;
    public final TextView ivToMore;
    private final LinearLayout rootView;
    public final TextView tvTName;

    /**
     * Private, so bind, which rejects nulls first, is the only way to build an instance.
     */
    private LayoutTimelineHotPostBinding(LinearLayout rootView, LinearLayout content, TextView ivToMore, TextView tvTName) {
        this.rootView = rootView;
        this.content = content;
        this.ivToMore = ivToMore;
        this.tvTName = tvTName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutTimelineHotPostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTimelineHotPostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; a non-null parent only provides layout parameters, and
        // attaching happens below.
        View root = inflater.inflate(R.layout.layout_timeline_hot_post, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTimelineHotPostBinding bind(View rootView) {
        // id follows the lookups in order content, ivToMore, tvTName, so a failure reports the
        // earliest missing one.
        int id = R.id.content;
        LinearLayout content = rootView.findViewById(R.id.content);
        if (content != null) {
            id = R.id.ivToMore;
            TextView ivToMore = rootView.findViewById(R.id.ivToMore);
            if (ivToMore != null) {
                id = R.id.tvTName;
                TextView tvTName = rootView.findViewById(R.id.tvTName);
                if (tvTName != null) {
                    // The root must be a LinearLayout or this cast throws ClassCastException once
                    // all three children are found.
                    return new LayoutTimelineHotPostBinding((LinearLayout) rootView, content, ivToMore, tvTName);
                }
            }
        }
        // Example: with ivToMore missing, id is R.id.ivToMore when the loop of checks stops, and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
