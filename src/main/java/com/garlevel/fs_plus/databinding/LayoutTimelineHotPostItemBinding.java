/*
 * Wraps one hot-post item layout, exposing its info container, image and title as typed fields.
 * Both inflate overloads load the layout and pass it to bind. bind looks the three children up in
 * a fixed order and creates the instance through the private constructor. It throws as soon as one
 * of them is missing.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutTimelineHotPostItemBinding implements ViewBinding {
    public final LinearLayout infoLayout;
    public final MyImageView ivImg;
    private final LinearLayout rootView;
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private LayoutTimelineHotPostItemBinding(LinearLayout rootView, LinearLayout infoLayout, MyImageView ivImg, TextView tvTitle) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutTimelineHotPostItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTimelineHotPostItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; a non-null parent still supplies layout parameters for
        // the root.
        View root = inflater.inflate(R.layout.layout_timeline_hot_post_item, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTimelineHotPostItemBinding bind(View rootView) {
        // id is set just before each lookup, so on failure it names the first missing view among
        // infoLayout, ivImg and tvTitle.
        int id = R.id.infoLayout;
        LinearLayout infoLayout = rootView.findViewById(R.id.infoLayout);
        if (infoLayout != null) {
            id = R.id.ivImg;
            // The generic findViewById result is cast to MyImageView on assignment. A view with
            // this ID of another type throws ClassCastException instead of being reported as
            // missing.
            MyImageView ivImg = rootView.findViewById(R.id.ivImg);
            if (ivImg != null) {
                id = R.id.tvTitle;
                TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                if (tvTitle != null) {
                    return new LayoutTimelineHotPostItemBinding((LinearLayout) rootView, infoLayout, ivImg, tvTitle);
                }
            }
        }
        // Example: if tvTitle is missing, the first two checks pass, id is R.id.tvTitle, and that
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
