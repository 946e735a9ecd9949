/*
 * Connects MomentTagAskPostActivity to its layout by finding nine views by id and writing them
 * into the activity's fields. A required view that is missing or of the wrong type fails at bind
 * time, naming the field. No click listeners are attached here, so unbind only clears the fields
 * and the target.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class MomentTagAskPostActivity_ViewBinding implements Unbinder {
  private MomentTagAskPostActivity target;

  public MomentTagAskPostActivity_ViewBinding(MomentTagAskPostActivity target) {
    // Searches the whole window's decor view for each id.
    this(target, target.getWindow().getDecorView());
  }

  public MomentTagAskPostActivity_ViewBinding(MomentTagAskPostActivity target, View source) {
    this.target = target;

    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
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
    MomentTagAskPostActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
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
