/*
 * Fills NeighborLocPostActivity's eight view fields from its layout and clears them again. Either
 * constructor runs every lookup once, in the order listed, and assigns each result straight into
 * the activity. unbind() nulls the same eight fields so the activity no longer holds its views,
 * and a second call throws instead of clearing twice.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class NeighborLocPostActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); that null is how a repeated unbind() is
   * detected.
   */
  private NeighborLocPostActivity target;

  public NeighborLocPostActivity_ViewBinding(NeighborLocPostActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborLocPostActivity_ViewBinding(NeighborLocPostActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not the given class, and the quoted field name goes into that message.
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivShare = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.tvOrderHot0 = Utils.findRequiredViewAsType(source, R.id.tvOrderHot0, "field 'tvOrderHot0'", TextView.class);
    target.tvOrderNew0 = Utils.findRequiredViewAsType(source, R.id.tvOrderNew0, "field 'tvOrderNew0'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    NeighborLocPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTool = null;
    target.ivBack = null;
    target.ivShare = null;
    target.recyclerView = null;
    target.tvOrderHot0 = null;
    target.tvOrderNew0 = null;
    target.tvAddress = null;
    target.tvAddressDetail = null;
  }
}
