/*
 * Wraps one inflated follow-tag row so its views can be reached as typed fields. It has the same
 * fields, IDs and lookup order as the follow-item binding; only the layout passed to the inflater
 * differs. Both inflate overloads load that layout and pass it to bind. bind finds each child by
 * ID and creates the instance through the private constructor. No instance is returned unless all
 * eight child views exist, so callers never have to check a field for null.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutTimelineFollowTagItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivFollow;
    public final ImageView ivIcon;
    public final View line1;
    public final LinearLayout llName;
    public final LinearLayout llSubscriptionInfos;
    public final TextView tvDescription;
    public final TextView tvName;
    public final TextView tvTypeName;

    /**
     * Reachable only from bind, so every field it sets is known to be non-null.
     */
    private LayoutTimelineFollowTagItemBinding(LinearLayout rootView, ImageView ivFollow, ImageView ivIcon, View line1, LinearLayout llName, LinearLayout llSubscriptionInfos, TextView tvDescription, TextView tvName, TextView tvTypeName) {
        this.rootView = rootView;
        this.ivFollow = ivFollow;
        this.ivIcon = ivIcon;
        this.line1 = line1;
        this.llName = llName;
        this.llSubscriptionInfos = llSubscriptionInfos;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvTypeName = tvTypeName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutTimelineFollowTagItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    public static LayoutTimelineFollowTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is always refused here and done by hand below. A non-null parent still shapes
        // the root's layout parameters, and bind sees the same view whether or not it was
        // attached.
        View root = inflater.inflate(R.layout.layout_timeline_follow_tag_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTimelineFollowTagItemBinding bind(View rootView) {
        // id is updated before each lookup, so after a failed check it still holds the ID that was
        // not found.
        int id = R.id.ivFollow;
        ImageView ivFollow = rootView.findViewById(R.id.ivFollow);
        if (ivFollow != null) {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon != null) {
                id = R.id.line1;
                View line1 = rootView.findViewById(R.id.line1);
                if (line1 != null) {
                    id = R.id.ll_name;
                    LinearLayout llName = rootView.findViewById(R.id.ll_name);
                    if (llName != null) {
                        id = R.id.ll_subscription_infos;
                        LinearLayout llSubscriptionInfos = rootView.findViewById(R.id.ll_subscription_infos);
                        if (llSubscriptionInfos != null) {
                            id = R.id.tv_description;
                            TextView tvDescription = rootView.findViewById(R.id.tv_description);
                            if (tvDescription != null) {
                                id = R.id.tv_name;
                                TextView tvName = rootView.findViewById(R.id.tv_name);
                                if (tvName != null) {
                                    id = R.id.tv_type_name;
                                    TextView tvTypeName = rootView.findViewById(R.id.tv_type_name);
                                    if (tvTypeName != null) {
                                        // The cast to LinearLayout comes after all lookups. A root
                                        // of any other type throws ClassCastException here, not
                                        // the missing-view error.
                                        return new LayoutTimelineFollowTagItemBinding((LinearLayout) rootView, ivFollow, ivIcon, line1, llName, llSubscriptionInfos, tvDescription, tvName, tvTypeName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ll_name is missing, the checks for ivFollow, iv_icon and line1 pass, id
        // stays at R.id.ll_name, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
