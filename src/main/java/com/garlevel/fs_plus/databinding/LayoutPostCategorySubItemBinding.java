/*
 * Maps the layout_post_category_sub_item resource onto a binding whose LinearLayout root holds two
 * ImageViews, a plain View, two LinearLayouts and two TextViews. Both inflate overloads inflate
 * the resource without attaching it, optionally add it to the parent, and pass the root to bind.
 * bind finds all seven children in a fixed order, and builds the binding only once all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * absent child.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * Fields are final and set only by the private constructor, so every reference stays bound to the
 * same view for the life of the binding.
 */
public final class LayoutPostCategorySubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSubscriptionInfos;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private LayoutPostCategorySubItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoose, @NonNull ImageView ivIcon, @NonNull View line1,
      @NonNull LinearLayout llName, @NonNull LinearLayout llSubscriptionInfos,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivIcon = ivIcon;
    this.line1 = line1;
    this.llName = llName;
    this.llSubscriptionInfos = llSubscriptionInfos;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostCategorySubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root then has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostCategorySubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach; attachment, when asked for, is the explicit addView on the
    // next lines, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_post_category_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostCategorySubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seven lookups run in this fixed order, and a null result at any step skips the
      // remaining lookups and the constructor.
      id = R.id.ivChoose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // line1 is typed as a plain View, so this lookup accepts any view class under that ID.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_subscription_infos;
      LinearLayout llSubscriptionInfos = rootView.findViewById(id);
      if (llSubscriptionInfos == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all seven children resolved; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutPostCategorySubItemBinding((LinearLayout) rootView, ivChoose, ivIcon, line1,
          llName, llSubscriptionInfos, tvDescription, tvName);
    }
    // id still holds the ID of the failed step, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
