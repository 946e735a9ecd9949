/*
 * Holds typed references into the view tree inflated from layout_publish_img_h_item, so callers
 * reach each child through a final field instead of repeated lookups. Both inflate overloads
 * funnel into bind. bind resolves four children by id and builds the holder only when every one is
 * present; otherwise it throws, naming the first id it could not find. The LinearLayout root is
 * kept twice, as rootView and as llData, so getRoot() and llData return the same object.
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

public final class LayoutPublishImgHItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivCover;

  @NonNull
  public final MyImageView ivDelete;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final View leftPaddingView;

  @NonNull
  public final LinearLayout llData;

  private LayoutPublishImgHItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ivCover,
      @NonNull MyImageView ivDelete, @NonNull MyImageView ivImg, @NonNull View leftPaddingView,
      @NonNull LinearLayout llData) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.leftPaddingView = leftPaddingView;
    this.llData = llData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishImgHItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishImgHItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. Attaching
    // afterwards means bind always receives the layout's own root rather than the parent, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_publish_img_h_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishImgHItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null test, so after a break the id still names the view
    // that was absent. For example, if iv_cover resolves but iv_delete does not, the message ends
    // with the resource name of iv_delete.
    missingId: {
      id = R.id.iv_cover;
      TextView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      MyImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.leftPaddingView;
      View leftPaddingView = rootView.findViewById(id);
      if (leftPaddingView == null) {
        break missingId;
      }

      LinearLayout llData = (LinearLayout) rootView;

      return new LayoutPublishImgHItemBinding((LinearLayout) rootView, ivCover, ivDelete, ivImg,
          leftPaddingView, llData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
