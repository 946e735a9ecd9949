/*
 * Gives typed access to the views of the view_subscription_mychannel_top layout, which has the
 * same set of ids and view types as the channel top layout: a grid, an open-all row with icon and
 * text, and three top rows under a LinearLayout root. Inflating through either overload always
 * ends in bind, which looks up every child by id and returns a binding only when all seven are
 * found, otherwise throwing with the missing id's name.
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

public final class ViewSubscriptionMychannelTopBinding implements ViewBinding {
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

  private ViewSubscriptionMychannelTopBinding(@NonNull LinearLayout rootView,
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
  public static ViewSubscriptionMychannelTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionMychannelTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself, while the parent still
    // supplies matching layout params; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.view_subscription_mychannel_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionMychannelTopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first child that was missing;
    // e.g. if ll_top1 and ll_top3 are both absent, only ll_top1 is reported.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewSubscriptionMychannelTopBinding((LinearLayout) rootView, gridView, ivOpenAll,
          llOpenAll, llTop1, llTop2, llTop3, tvOpenAll);
    }
    // The id left by the break is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
