/*
 * Binds the layout_black_video_item tree. bind finds rlVideo and videoView beneath a
 * RelativeLayout root and throws as soon as one is absent, so a returned binding always holds
 * both, and the inflate overloads only create the tree and delegate to bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.DouyinVideo;

public final class LayoutBlackVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final DouyinVideo videoView;

  private LayoutBlackVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlVideo, @NonNull DouyinVideo videoView) {
    this.rootView = rootView;
    this.rlVideo = rlVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout itself for bind. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_black_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path can name the missing view, and rl_video is
      // checked before video_view.
      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The lookup result is cast to the declared custom video type on assignment, so a view of
      // another type under video_view throws ClassCastException instead of reaching the null
      // check.
      DouyinVideo videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new LayoutBlackVideoItemBinding((RelativeLayout) rootView, rlVideo, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
