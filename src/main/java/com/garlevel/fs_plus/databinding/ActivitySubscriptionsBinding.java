/*
 * Binds the activity_subscriptions layout to four typed child references plus its LinearLayout
 * root. Either inflate overload creates the tree and hands the root to bind. bind resolves the
 * children in a fixed order and throws on the first one the tree lacks, so only a fully resolved
 * set reaches the private constructor.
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
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivitySubscriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TextView tvTop;

  private ActivitySubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivShare,
      @NonNull XRecyclerView recyclerView, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout parameters for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects; with true, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookup order is ivBack, ivShare, recyclerView, tvTop; with the first two found and
    // recycler_view absent, id equals R.id.recycler_view when the break lands at the throw.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivitySubscriptionsBinding((LinearLayout) rootView, ivBack, ivShare, recyclerView,
          tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
