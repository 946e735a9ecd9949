/*
 * Gives typed access to the views of the view_subscription_channel_top layout: a grid, an open-all
 * row with its icon and text, and three top rows under a LinearLayout root. Both inflate overloads
 * inflate the layout and then hand its root to bind, and callers can also call bind themselves on
 * a root they inflated. bind finds each required child by id and either returns a binding holding
 * all of them or throws, so a returned binding has no null fields.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ViewSubscriptionChannelTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final MyImageView ivOpenAll;

  @NonNull
  public final LinearLayout llOpenAll;

  @NonNull
  public final LinearLayout llTop1;

  @NonNull
  public final LinearLayout llTop2;

  @NonNull
  public final LinearLayout llTop3;

  @NonNull
  public final TextView tvOpenAll;

  private ViewSubscriptionChannelTopBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridView, @NonNull MyImageView ivOpenAll,
      @NonNull LinearLayout llOpenAll, @NonNull LinearLayout llTop1,
      @NonNull LinearLayout llTop2, @NonNull LinearLayout llTop3, @NonNull TextView tvOpenAll) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivOpenAll = ivOpenAll;
    this.llOpenAll = llOpenAll;
    this.llTop1 = llTop1;
    this.llTop2 = llTop2;
    this.llTop3 = llTop3;
    this.tvOpenAll = tvOpenAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionChannelTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionChannelTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that fit
    // that parent, and it still returns the layout's own root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.view_subscription_channel_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionChannelTopBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first required
    // view not found, in this order; e.g. with grid_view present and iv_open_all absent, the
    // exception names iv_open_all.
    missingId: {
      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_open_all;
      MyImageView ivOpenAll = rootView.findViewById(id);
      if (ivOpenAll == null) {
        break missingId;
      }

      id = R.id.ll_open_all;
      LinearLayout llOpenAll = rootView.findViewById(id);
      if (llOpenAll == null) {
        break missingId;
      }

      id = R.id.ll_top1;
      LinearLayout llTop1 = rootView.findViewById(id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.ll_top2;
      LinearLayout llTop2 = rootView.findViewById(id);
      if (llTop2 == null) {
        break missingId;
      }

      id = R.id.ll_top3;
      LinearLayout llTop3 = rootView.findViewById(id);
      if (llTop3 == null) {
        break missingId;
      }

      id = R.id.tv_open_all;
      TextView tvOpenAll = rootView.findViewById(id);
      if (tvOpenAll == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // raised here.
      return new ViewSubscriptionChannelTopBinding((LinearLayout) rootView, gridView, ivOpenAll,
          llOpenAll, llTop1, llTop2, llTop3, tvOpenAll);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
