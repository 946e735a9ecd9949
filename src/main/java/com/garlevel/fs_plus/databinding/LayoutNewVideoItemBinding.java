/*
 * Binds one video list item whose root is a LinearLayout, pairing direct child views with a nested
 * binding for the clSubInfo block and a SampleCoverVideo view. Either inflate overload hands its
 * new view to bind, which searches the ids in a set order. bind wraps the clSubInfo view by
 * calling ViewIndexOldNewsTopicSubInfoBinding.bind on it, and only then goes on to the card,
 * layout, text, line and video views. The first lookup that fails ends the search and throws;
 * otherwise the private constructor stores every reference in final fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.SampleCoverVideo;

public final class LayoutNewVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the children of the clSubInfo block are reached
   * through that object's fields.
   */
  @NonNull
  public final ViewIndexOldNewsTopicSubInfoBinding clSubInfo;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final LinearLayout llTotalTime;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vItemVideoLine;

  @NonNull
  public final SampleCoverVideo videoView;

  private LayoutNewVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewIndexOldNewsTopicSubInfoBinding clSubInfo, @NonNull CardView cvVideo,
      @NonNull LinearLayout llTotalTime, @NonNull RelativeLayout rlVideo,
      @NonNull TextView tvPlayTime, @NonNull TextView tvTitle, @NonNull View vItemVideoLine,
      @NonNull SampleCoverVideo videoView) {
    this.rootView = rootView;
    this.clSubInfo = clSubInfo;
    this.cvVideo = cvVideo;
    this.llTotalTime = llTotalTime;
    this.rlVideo = rlVideo;
    this.tvPlayTime = tvPlayTime;
    this.tvTitle = tvTitle;
    this.vItemVideoLine = vItemVideoLine;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false in the inflater call so that adding is done in one place below.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_new_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clSubInfo;
      View clSubInfo = rootView.findViewById(id);
      if (clSubInfo == null) {
        break missingId;
      }
      // Any exception the nested bind raises propagates from here, before the remaining ids in
      // this layout are searched.
      ViewIndexOldNewsTopicSubInfoBinding binding_clSubInfo = ViewIndexOldNewsTopicSubInfoBinding.bind(clSubInfo);

      id = R.id.cv_video;
      CardView cvVideo = rootView.findViewById(id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.ll_total_time;
      LinearLayout llTotalTime = rootView.findViewById(id);
      if (llTotalTime == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_item_video_line;
      View vItemVideoLine = rootView.findViewById(id);
      if (vItemVideoLine == null) {
        break missingId;
      }

      id = R.id.video_view;
      SampleCoverVideo videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutNewVideoItemBinding((LinearLayout) rootView, binding_clSubInfo, cvVideo,
          llTotalTime, rlVideo, tvPlayTime, tvTitle, vItemVideoLine, videoView);
    }
    // Only a break lands here, so id names the first view that was not found: for example
    // tv_title, when every view before it in the sequence exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
