/*
 * Wraps one inflated timeline follow-item row so callers reach its views through typed fields
 * instead of repeated ID lookups. Both inflate overloads load the row layout and pass it to bind.
 * bind finds each child by ID and creates the instance through the private constructor. bind can
 * also be called directly on a view inflated elsewhere. An instance is only returned when all
 * eight child lookups succeed, so callers never see a null field.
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

public final class LayoutTimelineFollowItemBinding implements ViewBinding {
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
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private LayoutTimelineFollowItemBinding(LinearLayout rootView, ImageView ivFollow, ImageView ivIcon, View line1, LinearLayout llName, LinearLayout llSubscriptionInfos, TextView tvDescription, TextView tvName, TextView tvTypeName) {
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

    public static LayoutTimelineFollowItemBinding inflate(LayoutInflater inflater) {
        // A null parent and false mean the row comes back detached and without layout parameters
        // from any container.
        return inflate(inflater, null, false);
    }

    public static LayoutTimelineFollowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Attaching happens below, so bind runs the same
        // way in both cases, while a non-null parent still supplies layout parameters for the
        // root.
        View root = inflater.inflate(R.layout.layout_timeline_follow_item, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent fails here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTimelineFollowItemBinding bind(View rootView) {
        // id always holds the ID of the lookup being tried, so when a check fails it names the
        // first missing view in this order.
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
                                        // The root is cast to LinearLayout only after every child
                                        // is found, so a root of another type throws
                                        // ClassCastException instead of the missing-view message.
                                        return new LayoutTimelineFollowItemBinding((LinearLayout) rootView, ivFollow, ivIcon, line1, llName, llSubscriptionInfos, tvDescription, tvName, tvTypeName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_name is absent, the checks from ivFollow through tv_description pass and
        // id stays at R.id.tv_name. The message then ends with that ID's full resource name, such
        // as package:id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
