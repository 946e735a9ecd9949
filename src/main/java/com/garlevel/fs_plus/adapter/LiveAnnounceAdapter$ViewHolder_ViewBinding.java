/*
 * Looks up the five views of a LiveAnnounceAdapter ViewHolder by id when constructed, then nulls
 * them on unbind. The holder is kept only until the first unbind, and a repeated unbind throws
 * IllegalStateException.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class LiveAnnounceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveAnnounceAdapter.ViewHolder target;

  public LiveAnnounceAdapter$ViewHolder_ViewBinding(LiveAnnounceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and typed, so a layout missing one of these ids, or using a
    // different view type, fails here rather than later in onBindViewHolder.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLiveStates = Utils.findRequiredViewAsType(source, R.id.tv_live_states, "field 'tvLiveStates'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveAnnounceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the null check above reject any later call.
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.tvLiveStates = null;
    target.tvLiveTime = null;
    target.ivImg = null;
  }
}
