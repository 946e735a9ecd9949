/*
 * Binds the layout_prize_item resource, a LinearLayout root holding one MyImageView and five
 * TextViews, to public final fields. Both inflate overloads inflate the resource without attaching
 * it and pass the root to bind, which resolves each child in order. If every child is found the
 * binding is built; otherwise a NullPointerException names the first missing ID.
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

public final class LayoutPrizeItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, with LinearLayout as its type because bind casts the
   * root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSendStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private LayoutPrizeItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivImg,
      @NonNull TextView tvActivityName, @NonNull TextView tvProductName,
      @NonNull TextView tvSendStatus, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvActivityName = tvActivityName;
    this.tvProductName = tvProductName;
    this.tvSendStatus = tvSendStatus;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; the addView below does that when attachToParent is true,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_prize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrizeItemBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order, and id tracks the one in progress so the error path
    // can name it after a break.
    missingId: {
      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_activity_name;
      TextView tvActivityName = rootView.findViewById(id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_send_status;
      TextView tvSendStatus = rootView.findViewById(id);
      if (tvSendStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six children resolved; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutPrizeItemBinding((LinearLayout) rootView, ivImg, tvActivityName,
          tvProductName, tvSendStatus, tvStatus, tvTime);
    }
    // For example, if tv_send_status is absent, the first three lookups pass, the fourth breaks,
    // and tv_status and tv_time are never searched; the message names tv_send_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
