/*
 * Gives typed access to the nine child views of the layout_top_subscribe_item layout, whose root
 * is a LinearLayout. Callers use an inflate overload, which inflates the layout and passes the
 * root to bind, or call bind on an existing view from this layout. bind looks up each ID in a
 * fixed order and throws, naming the first one it cannot find, so a binding it returns has every
 * field non-null.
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

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class LayoutTopSubscribeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the R.id.iv_add entry in the layout must be a TextView or a subclass.
   */
  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final CircleImageView ivIcon;

  /**
   * line1 and line2 are held as plain View, so bind only requires that the IDs exist, whatever
   * their view class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSubscriptionInfos;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTypeName;

  private LayoutTopSubscribeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ivAdd,
      @NonNull CircleImageView ivIcon, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llName, @NonNull LinearLayout llSubscriptionInfos,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.llName = llName;
    this.llSubscriptionInfos = llSubscriptionInfos;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top_subscribe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopSubscribeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path, so only the first absent view in
    // the order below is reported.
    missingId: {
      id = R.id.iv_add;
      TextView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // CircleImageView comes from the base library; a view of another class under R.id.iv_icon
      // throws ClassCastException here.
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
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

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new LayoutTopSubscribeItemBinding((LinearLayout) rootView, ivAdd, ivIcon, line1, line2,
          llName, llSubscriptionInfos, tvDescription, tvName, tvTypeName);
    }
    // The int ID is turned into its resource name, so if only tv_type_name is absent the message
    // ends in id/tv_type_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
