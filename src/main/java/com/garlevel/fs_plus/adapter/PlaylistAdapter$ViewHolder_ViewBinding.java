/*
 * Connects the four views of a playlist row, found by id in source, to the fields of
 * PlaylistAdapter.ViewHolder, whose constructor reaches this class through ButterKnife.bind.
 * unbind sets the same four fields to null and may only be called once.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class PlaylistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlaylistAdapter.ViewHolder target;

  public PlaylistAdapter$ViewHolder_ViewBinding(PlaylistAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivNewsHead = Utils.findRequiredViewAsType(source, R.id.iv_newsHead, "field 'ivNewsHead'", ImageView.class);
    target.ivNewsTitle = Utils.findRequiredViewAsType(source, R.id.iv_newsTitle, "field 'ivNewsTitle'", TextView.class);
    target.ivNewsTime = Utils.findRequiredViewAsType(source, R.id.iv_newsTime, "field 'ivNewsTime'", TextView.class);
    target.ivNewsPlaying = Utils.findRequiredViewAsType(source, R.id.iv_newsPlaying, "field 'ivNewsPlaying'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlaylistAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the call is rejected with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsHead = null;
    target.ivNewsTitle = null;
    target.ivNewsTime = null;
    target.ivNewsPlaying = null;
  }
}
