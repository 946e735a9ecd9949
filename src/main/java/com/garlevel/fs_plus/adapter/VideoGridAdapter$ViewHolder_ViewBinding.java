/*
 * Binds the eight views of a VideoGridAdapter.ViewHolder from its item layout and clears them on
 * unbind; ButterKnife.bind in the holder's constructor creates it.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class VideoGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoGridAdapter.ViewHolder target;

  public VideoGridAdapter$ViewHolder_ViewBinding(VideoGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, naming the field in the message; the
    // typed variants also check the view's class.
    target.rl0 = Utils.findRequiredView(source, R.id.rl_0, "field 'rl0'");
    target.ivImg0 = Utils.findRequiredViewAsType(source, R.id.iv_img0, "field 'ivImg0'", ImageView.class);
    target.tvC0 = Utils.findRequiredViewAsType(source, R.id.tv_c0, "field 'tvC0'", TextView.class);
    target.tvP0 = Utils.findRequiredViewAsType(source, R.id.tv_p0, "field 'tvP0'", TextView.class);
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoGridAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl0 = null;
    target.ivImg0 = null;
    target.tvC0 = null;
    target.tvP0 = null;
    target.tvTitle0 = null;
    target.tvTotalTime = null;
    target.ivHot = null;
    target.tvIndex = null;
  }
}
