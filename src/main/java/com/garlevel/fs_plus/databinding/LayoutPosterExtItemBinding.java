/*
 * Gives typed references into the layout_poster_ext_item resource: a LinearLayout root with a
 * CircleImageView, a plain View, three LinearLayouts and four TextViews. Callers go through
 * inflate, which inflates the resource, optionally adds it to a parent and calls bind, or call
 * bind directly on an existing tree. bind checks the nine children one by one in a fixed order and
 * constructs the binding only if all are present. The first absent child ends the search and is
 * reported by resource name in a NullPointerException.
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

/**
 * Immutable after bind returns: every field is final and set once by the private constructor.
 */
public final class LayoutPosterExtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llHotInfo;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSubscriptionInfos;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHotInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTypeName;

  private LayoutPosterExtItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivIcon,
      @NonNull View line1, @NonNull LinearLayout llHotInfo, @NonNull LinearLayout llName,
      @NonNull LinearLayout llSubscriptionInfos, @NonNull TextView tvDescription,
      @NonNull TextView tvHotInfo, @NonNull TextView tvName, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line1 = line1;
    this.llHotInfo = llHotInfo;
    this.llName = llName;
    this.llSubscriptionInfos = llSubscriptionInfos;
    this.tvDescription = tvDescription;
    this.tvHotInfo = tvHotInfo;
    this.tvName = tvName;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterExtItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosterExtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded to false so that attachment is a separate, optional step; a given
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_poster_ext_item, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterExtItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // naming that lookup, skipping every later one.
    missingId: {
      id = R.id.iv_icon;
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // line1 is typed as a plain View, so any view class under this ID satisfies the check.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llHotInfo;
      LinearLayout llHotInfo = rootView.findViewById(id);
      if (llHotInfo == null) {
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

      id = R.id.tvHotInfo;
      TextView tvHotInfo = rootView.findViewById(id);
      if (tvHotInfo == null) {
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

      // All nine lookups have succeeded; casting a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutPosterExtItemBinding((LinearLayout) rootView, ivIcon, line1, llHotInfo,
          llName, llSubscriptionInfos, tvDescription, tvHotInfo, tvName, tvTypeName);
    }
    // getResourceName turns the failing integer ID into its full resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
