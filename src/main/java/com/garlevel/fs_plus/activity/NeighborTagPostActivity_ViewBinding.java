/*
 * Binds nine views of NeighborTagPostActivity's layout to its fields and nulls them on unbind().
 * vShare and vMore are found as plain views, while ivShare and ivMore must be ImageView instances.
 * Any missing id throws during construction, and the fields after it stay unset.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class NeighborTagPostActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind(), which is how a repeated call is
   * detected.
   */
  private NeighborTagPostActivity target;

  public NeighborTagPostActivity_ViewBinding(NeighborTagPostActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity are found.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborTagPostActivity_ViewBinding(NeighborTagPostActivity target, View source) {
    this.target = target;

    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    // Unlike the plain-View lookups for llTopUtil, vShare, vMore and btnPublish, this one also
    // checks the class and throws if iv_back is not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llTopUtil = Utils.findRequiredView(source, R.id.ll_top_util, "field 'llTopUtil'");
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.vShare = Utils.findRequiredView(source, R.id.v_share, "field 'vShare'");
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.vMore = Utils.findRequiredView(source, R.id.v_more, "field 'vMore'");
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.btnPublish = Utils.findRequiredView(source, R.id.btnPublish, "field 'btnPublish'");
  }

  @Override
  public void unbind() {
    NeighborTagPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTool = null;
    target.ivBack = null;
    target.llTopUtil = null;
    target.tvNameTop = null;
    target.vShare = null;
    target.ivShare = null;
    target.vMore = null;
    target.ivMore = null;
    target.btnPublish = null;
  }
}
