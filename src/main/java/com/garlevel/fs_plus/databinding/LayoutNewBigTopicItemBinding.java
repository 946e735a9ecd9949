/*
 * Gives typed access to the three required views of layout_new_big_topic_item: ivImg, tvTitle and
 * vItemLivePadding. The inflate overloads inflate the layout and hand its root to bind. bind looks
 * the views up in order and throws a NullPointerException naming the first ID it cannot find.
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

public final class LayoutNewBigTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vItemLivePadding;

  private LayoutNewBigTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivImg, @NonNull TextView tvTitle, @NonNull View vItemLivePadding) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
    this.vItemLivePadding = vItemLivePadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewBigTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewBigTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams for the root; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_new_big_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewBigTopicItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves id set, so after a break id holds the missing view's ID. For example, if
    // tv_title is absent, iv_img passes and the message names tv_title.
    missingId: {
      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_item_live_padding;
      View vItemLivePadding = rootView.findViewById(id);
      if (vItemLivePadding == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutNewBigTopicItemBinding((LinearLayout) rootView, ivImg, tvTitle,
          vItemLivePadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
