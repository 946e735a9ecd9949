/*
 * Binds the video container and its TimelinePostVideo view into a MomentAdapter.ViewdeoViewHolder
 * and nulls both on unbind().
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.TimelinePostVideo;

public class MomentAdapter$ViewdeoViewHolder_ViewBinding implements Unbinder {
  private MomentAdapter.ViewdeoViewHolder target;

  public MomentAdapter$ViewdeoViewHolder_ViewBinding(MomentAdapter.ViewdeoViewHolder target,
      View source) {
    this.target = target;

    // Here cVideo must be a LinearLayout, whereas the post video binding expects a FrameLayout at
    // the same id. Each holder therefore needs its own layout for that id.
    target.cVideo = Utils.findRequiredViewAsType(source, R.id.cVideo, "field 'cVideo'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", TimelinePostVideo.class);
  }

  @Override
  public void unbind() {
    MomentAdapter.ViewdeoViewHolder target = this.target;
    // Clearing target first makes a repeated unbind() throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cVideo = null;
    target.videoView = null;
  }
}
