/*
 * Gives typed access to the fourteen required views of layout_new_item2: an image, text views for
 * title, channel, click, tag, time, top and total time, and a video area holding a
 * SampleCoverVideo and the videoViewPlay image. Callers get an instance from one of the two
 * inflate overloads, both ending in bind, or by calling bind on a root they already have. bind
 * checks every ID in a fixed order and returns only when all are present. Otherwise it throws a
 * NullPointerException for the first ID missing.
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
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.SampleCoverVideo;

public final class LayoutNewItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final LinearLayout llTotalTime;

  @NonNull
  public final LinearLayout rlInfos;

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

  /**
   * Typed FrameLayout in this layout, while LayoutNewItem2RectBinding types its field of the same
   * name as RelativeLayout, so code handling both bindings cannot treat the two fields alike.
   */
  @NonNull
  public final FrameLayout videoCantainer;

  @NonNull
  public final SampleCoverVideo videoView;

  @NonNull
  public final MyImageView videoViewPlay;

  private LayoutNewItem2Binding(@NonNull LinearLayout rootView, @NonNull MyImageView ivImg,
      @NonNull LinearLayout llSource, @NonNull LinearLayout llTotalTime,
      @NonNull LinearLayout rlInfos, @NonNull TextView tvChannel, @NonNull TextView tvClick,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull TextView tvTotalTime, @NonNull FrameLayout videoCantainer,
      @NonNull SampleCoverVideo videoView, @NonNull MyImageView videoViewPlay) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llSource = llSource;
    this.llTotalTime = llTotalTime;
    this.rlInfos = rlInfos;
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
  public static LayoutNewItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so attachToParent is honoured by the addView call below;
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_new_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewItem2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first lookup that returns null. id then still
    // holds that view's ID, and the statements after the block build the error from it. The label
    // and the String local below share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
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

      id = R.id.rl_infos;
      LinearLayout rlInfos = rootView.findViewById(id);
      if (rlInfos == null) {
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
      FrameLayout videoCantainer = rootView.findViewById(id);
      if (videoCantainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      // findViewById's result is assigned straight to SampleCoverVideo, so a view with this ID of
      // another class fails here with ClassCastException instead of returning null.
      SampleCoverVideo videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_play;
      MyImageView videoViewPlay = rootView.findViewById(id);
      if (videoViewPlay == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast needs the root to be a LinearLayout.
      return new LayoutNewItem2Binding((LinearLayout) rootView, ivImg, llSource, llTotalTime,
          rlInfos, tvChannel, tvClick, tvTag, tvTime, tvTitle, tvTop, tvTotalTime, videoCantainer,
          videoView, videoViewPlay);
    }
    // The message carries the full resource name, in the form package:id/entry, for example
    // com.garlevel.fs_plus:id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
