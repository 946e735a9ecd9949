/*
 * Binds the item_common_recommend_item layout, exposing a subscribe ImageButton, an ImageView and
 * two TextViews under a root LinearLayout. Inflation runs through bind, which resolves the four
 * children by id in declaration order. It throws a NullPointerException naming the first absent
 * one, so a returned binding always has every field set.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemCommonRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibSubscribe;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvSubscribed;

  @NonNull
  public final TextView tvTitle;

  private ItemCommonRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibSubscribe, @NonNull ImageView ivImg, @NonNull TextView tvSubscribed,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibSubscribe = ibSubscribe;
    this.ivImg = ivImg;
    this.tvSubscribed = tvSubscribed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, which bind needs for its cast. The
    // parent contributes layout params, and addView below attaches the root only on request.
    View root = inflater.inflate(R.layout.item_common_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each cast assumes the view under that id has the matching widget type. A mismatch raises
      // ClassCastException rather than the missing-view exception.
      ImageButton ibSubscribe = (ImageButton) rootView.findViewById(R.id.ibSubscribe);
      if (ibSubscribe == null) {
        id = R.id.ibSubscribe;
        break missingId;
      }
      ImageView ivImg = (ImageView) rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }
      TextView tvSubscribed = (TextView) rootView.findViewById(R.id.tvSubscribed);
      if (tvSubscribed == null) {
        id = R.id.tvSubscribed;
        break missingId;
      }
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      return new ItemCommonRecommendItemBinding((LinearLayout) rootView, ibSubscribe, ivImg,
          tvSubscribed, tvTitle);
    }
    // The stored id is turned into its resource name so the message identifies the view. For
    // example, it names ivImg when ibSubscribe was found but ivImg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
