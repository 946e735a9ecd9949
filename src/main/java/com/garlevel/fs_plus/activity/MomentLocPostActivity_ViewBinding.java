/*
 * Butter Knife binding that fills the eight annotated view fields of MomentLocPostActivity from a
 * source view and clears them on unbind. The one-argument constructor uses the window's decor view
 * as the source, so the content view must already be set. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MomentLocPostActivity_ViewBinding implements Unbinder {
  private MomentLocPostActivity target;

  public MomentLocPostActivity_ViewBinding(MomentLocPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MomentLocPostActivity_ViewBinding(MomentLocPostActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or, for the typed calls, if the view
    // is not of the given class; the quoted field name goes into that error message.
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
    MomentLocPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is what makes a repeated unbind fail at the
    // check above.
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
