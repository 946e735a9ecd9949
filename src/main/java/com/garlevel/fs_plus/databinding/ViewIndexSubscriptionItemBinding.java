/*
 * Wraps the view_index_subscription_item layout in an object that holds its LinearLayout root and
 * four child views found by id. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated view to bind. bind searches for each child in turn and
 * stops at the first one it cannot find, so the error always names one id even when several are
 * missing. The fields are final, so a binding stays tied to the views it found.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class ViewIndexSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Held separately from ivHead, which it may contain; findViewById searches the whole subtree, so
   * the nesting does not affect either lookup.
   */
  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvNewCount;

  @NonNull
  public final TextView tvTitle;

  private ViewIndexSubscriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvNewCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlHead = rlHead;
    this.tvNewCount = tvNewCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and is added by hand below, so addView is called only once
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.view_index_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexSubscriptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order iv_head, rl_head, tv_new_count, tv_title. If only tv_title is
    // missing, three searches succeed and tv_title is reported. If iv_head and tv_title are both
    // missing, only iv_head is reported.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_new_count;
      TextView tvNewCount = rootView.findViewById(id);
      if (tvNewCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; tvNewCount and tvTitle share a type, so
      // swapping them would still compile but would bind the wrong views.
      return new ViewIndexSubscriptionItemBinding((LinearLayout) rootView, ivHead, rlHead,
          tvNewCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
