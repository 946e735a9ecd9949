/*
 * Holds the views of an ad item layout: a RelativeLayout root with a MyImageView icon and two
 * TextViews for name and summary. The inflate overloads load the layout and hand the root to bind.
 * bind resolves the three children by ID in a fixed order, then builds an immutable holder,
 * throwing with the first missing ID if any lookup fails.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ViewIndexAdsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  private ViewIndexAdsItemBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivIcon,
      @NonNull TextView tvName, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexAdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only provides layout parameters. Attaching happens below on
    // request, and a null parent with a true flag throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_index_ads_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexAdsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run icon, name, summary, and id is reassigned before each one. For example, if
    // tv_name and tv_summary are both missing, the loop breaks at tv_name and the message names
    // it, never tv_summary.
    missingId: {
      id = R.id.iv_icon;
      // The view under iv_icon must be a MyImageView or a subclass, or this assignment throws
      // ClassCastException.
      MyImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new ViewIndexAdsItemBinding((RelativeLayout) rootView, ivIcon, tvName, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
