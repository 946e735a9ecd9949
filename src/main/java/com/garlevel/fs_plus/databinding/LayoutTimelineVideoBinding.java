/*
 * Gives typed access to the layout_timeline_video layout: a LinearLayout root holding the cVideo
 * container and a TimelinePostVideo view. The inflate overloads inflate the layout and pass the
 * root to bind, which looks up both children and throws with the name of the first one absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.TimelinePostVideo;

public final class LayoutTimelineVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cVideo;

  @NonNull
  public final TimelinePostVideo videoView;

  private LayoutTimelineVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cVideo,
      @NonNull TimelinePostVideo videoView) {
    this.rootView = rootView;
    this.cVideo = cVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root is returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_timeline_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labelled block: any null lookup jumps to the error path with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.cVideo;
      LinearLayout cVideo = rootView.findViewById(id);
      if (cVideo == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The view under R.id.videoView must be a TimelinePostVideo or a subclass, or the cast
      // throws ClassCastException.
      TimelinePostVideo videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutTimelineVideoBinding((LinearLayout) rootView, cVideo, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
