/*
 * Gives typed access to the logo image and name text of the top digit news item layout. It matches
 * the plain item binding field for field but inflates a different layout resource.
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
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutDigitNewsTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivLogo;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind constructs it, after iv_logo and tv_name have both been found.
   */
  private LayoutDigitNewsTopItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivLogo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDigitNewsTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, for callers that add the root to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDigitNewsTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_digit_news_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigitNewsTopItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_logo;
      MyImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutDigitNewsTopItemBinding((LinearLayout) rootView, ivLogo, tvName);
    }
    // id is the first id whose lookup returned null. So a missing tv_name gives a message naming
    // tv_name, even though iv_logo was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
