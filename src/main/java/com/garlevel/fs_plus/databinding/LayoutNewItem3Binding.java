/*
 * Gives typed access to the fifteen required views of layout_new_item3. These are the views of
 * layout_new_item2 without rlInfos, plus a CardView cvInfo and a FrameLayout flInfo. Both inflate
 * overloads finish in bind, and bind can also be called on a root inflated elsewhere. bind looks
 * up every ID in a fixed order and builds the instance only when all are present. Otherwise it
 * throws a NullPointerException naming the first ID missing.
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
import com.garlevel.fs_plus.view.SampleCoverVideo;

public final class LayoutNewItem3Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final LinearLayout llTotalTime;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final FrameLayout videoCantainer;

  @NonNull
  public final SampleCoverVideo videoView;

  @NonNull
  public final MyImageView videoViewPlay;

  private LayoutNewItem3Binding(@NonNull LinearLayout rootView, @NonNull CardView cvInfo,
      @NonNull FrameLayout flInfo, @NonNull MyImageView ivImg, @NonNull LinearLayout llSource,
      @NonNull LinearLayout llTotalTime, @NonNull TextView tvChannel, @NonNull TextView tvClick,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull TextView tvTotalTime, @NonNull FrameLayout videoCantainer,
      @NonNull SampleCoverVideo videoView, @NonNull MyImageView videoViewPlay) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.flInfo = flInfo;
    this.ivImg = ivImg;
    this.llSource = llSource;
    this.llTotalTime = llTotalTime;
    this.tvChannel = tvChannel;
    this.tvClick = tvClick;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvTotalTime = tvTotalTime;
    this.videoCantainer = videoCantainer;
    this.videoView = videoView;
    this.videoViewPlay = videoViewPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes produce no container LayoutParams, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewItem3Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the view not found.
    // Reaching the return means all fifteen views were found.
    missingId: {
      id = R.id.cv_info;
      // The lookup result is assigned to CardView directly, so a view with this ID of another
      // class throws ClassCastException here rather than yielding null.
      CardView cvInfo = rootView.findViewById(id);
      if (cvInfo == null) {
        break missingId;
      }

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

      id = R.id.llSource;
      LinearLayout llSource = rootView.findViewById(id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.ll_total_time;
      LinearLayout llTotalTime = rootView.findViewById(id);
      if (llTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.video_cantainer;
      // Typed FrameLayout, matching layout_new_item2 but not layout_new_item2_rect, where the same
      // ID is read as a RelativeLayout.
      FrameLayout videoCantainer = rootView.findViewById(id);
      if (videoCantainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      SampleCoverVideo videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_play;
      MyImageView videoViewPlay = rootView.findViewById(id);
      if (videoViewPlay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new LayoutNewItem3Binding((LinearLayout) rootView, cvInfo, flInfo, ivImg, llSource,
          llTotalTime, tvChannel, tvClick, tvTag, tvTime, tvTitle, tvTop, tvTotalTime, videoCantainer,
          videoView, videoViewPlay);
    }
    // For example, a layout without fl_info yields com.garlevel.fs_plus:id/fl_info, reported after
    // cv_info has already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
