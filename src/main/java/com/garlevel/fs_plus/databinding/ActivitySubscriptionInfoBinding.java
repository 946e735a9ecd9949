/*
 * Gives typed, ready-made references to the views of the activity_subscription_info layout so
 * callers skip repeated lookups. Both inflate overloads build the tree from that layout and pass
 * its root to bind. bind finds each required child by ID, stops with an exception at the first one
 * absent, and passes all seven to the private constructor. Every field is final and set once, and
 * getRoot returns the same LinearLayout that bind received.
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
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivitySubscriptionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final CircleImageView ivIconTop;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final LinearLayout llTopUtil;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TextView tvAddTop;

  @NonNull
  public final TextView tvNameTop;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivitySubscriptionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivBack, @NonNull CircleImageView ivIconTop,
      @NonNull MyImageView ivShare, @NonNull LinearLayout llTopUtil,
      @NonNull XRecyclerView recyclerView, @NonNull TextView tvAddTop,
      @NonNull TextView tvNameTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIconTop = ivIconTop;
    this.ivShare = ivShare;
    this.llTopUtil = llTopUtil;
    this.recyclerView = recyclerView;
    this.tvAddTop = tvAddTop;
    this.tvNameTop = tvNameTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, not the parent; a non-null
    // parent still supplies the root's layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_subscription_info, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the absent view;
    // if iv_back and iv_icon_top are found but iv_share is not, the throw reports R.id.iv_share.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon_top;
      CircleImageView ivIconTop = rootView.findViewById(id);
      if (ivIconTop == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_top_util;
      LinearLayout llTopUtil = rootView.findViewById(id);
      if (llTopUtil == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_top;
      TextView tvAddTop = rootView.findViewById(id);
      if (tvAddTop == null) {
        break missingId;
      }

      id = R.id.tv_name_top;
      TextView tvNameTop = rootView.findViewById(id);
      if (tvNameTop == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySubscriptionInfoBinding((LinearLayout) rootView, ivBack, ivIconTop,
          ivShare, llTopUtil, recyclerView, tvAddTop, tvNameTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
