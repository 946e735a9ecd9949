/*
 * Binds the layout_channel_item tree, a LinearLayout root with seven child views, among them a
 * CircleImageView from baselib and a plain View. bind checks each ID in field order and throws on
 * the first absent one, so the private constructor only receives found views. The two inflate
 * overloads create the tree and pass its root to bind.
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

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class LayoutChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * The lookup for iv_icon is cast to CircleImageView, so a different view class under that ID
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivIcon;

  /**
   * Typed as plain View, so any view class under line1 passes the lookup without a cast failure.
   */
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

  private LayoutChannelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull CircleImageView ivIcon, @NonNull View line1, @NonNull LinearLayout llName,
      @NonNull LinearLayout llSubscriptionInfos, @NonNull TextView tvDescription,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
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
  public static LayoutChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added with addView after
    // inflating unattached.
    View root = inflater.inflate(R.layout.layout_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves the first missing one, for example
    // R.id.ll_name if that view is absent, and later views go unchecked.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutChannelItemBinding((LinearLayout) rootView, ivAdd, ivIcon, line1, llName,
          llSubscriptionInfos, tvDescription, tvName);
    }
    // The resource name is in package:type/entry form, so an absent tv_name is reported as
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
