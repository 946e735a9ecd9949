/*
 * Holds the views of a badge tab item layout: a ConstraintLayout root plus the tvBadge and
 * tvTitleText TextViews, so callers can reach them without repeated lookups. Both inflate
 * overloads load the layout and pass its root to bind. bind finds each child by ID once and builds
 * the immutable holder, and it also works on a view inflated elsewhere.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewCommonBadgeTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvTitleText;

  private ViewCommonBadgeTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBadge, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonBadgeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonBadgeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still size the root from
    // the parent's layout parameters, while adding the root stays under the caller's control. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_common_badge_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonBadgeTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run in order, so if both children are absent the exception names tvBadge.
    // getResourceName turns the int left in id into a readable name for the message.
    missingId: {
      id = R.id.tvBadge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException even
      // though both children were found.
      return new ViewCommonBadgeTabItemBinding((ConstraintLayout) rootView, tvBadge, tvTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
