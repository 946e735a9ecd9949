/*
 * Holds typed references to the views of the item_index_common_video layout: the CardView root, an
 * info frame, a MyImageView, a total-time container with its text, and a title. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves each child by id in field
 * order and throws an exception naming the first one it cannot find. The cvInfo field is the root
 * itself, so cvInfo and getRoot return the same CardView.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ItemIndexCommonVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, assigned from a cast of the root in bind rather than found by id.
   */
  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout llTotalTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  private ItemIndexCommonVideoBinding(@NonNull CardView rootView, @NonNull CardView cvInfo,
      @NonNull FrameLayout flInfo, @NonNull MyImageView ivImg, @NonNull LinearLayout llTotalTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.flInfo = flInfo;
    this.ivImg = ivImg;
    this.llTotalTime = llTotalTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexCommonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexCommonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_common_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexCommonVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for cvInfo; the root is cast directly, so a root that is not a CardView
      // throws ClassCastException here, before any id is checked.
      CardView cvInfo = (CardView) rootView;

      // The ids in this layout use underscores (fl_info, iv_img and so on) while the fields use
      // camel case; lookups go by these ids.
      id = R.id.fl_info;
      FrameLayout flInfo = rootView.findViewById(id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_total_time;
      LinearLayout llTotalTime = rootView.findViewById(id);
      if (llTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // All five looked-up views were found at this point, and the root is cast to CardView again
      // to fill rootView.
      return new ItemIndexCommonVideoBinding((CardView) rootView, cvInfo, flInfo, ivImg, llTotalTime,
          tvTitle, tvTotalTime);
    }
    // id holds the id of the failed lookup; for example, if ll_total_time is absent, fl_info and
    // iv_img were found and the message names ll_total_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
