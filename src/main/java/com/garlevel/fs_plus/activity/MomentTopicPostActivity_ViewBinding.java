/*
 * Wires the five toolbar and header fields of MomentTopicPostActivity to views found by id, and
 * nulls them in unbind. Only rvTool and tvNameTop are checked against a class; ivBack, llTopUtil
 * and ivShare are taken as plain views.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class MomentTopicPostActivity_ViewBinding implements Unbinder {
  private MomentTopicPostActivity target;

  public MomentTopicPostActivity_ViewBinding(MomentTopicPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MomentTopicPostActivity_ViewBinding(MomentTopicPostActivity target, View source) {
    this.target = target;

    // Every lookup is required, so construction fails if source lacks any of these ids.
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.llTopUtil = Utils.findRequiredView(source, R.id.ll_top_util, "field 'llTopUtil'");
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.ivShare = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
  }

  @Override
  public void unbind() {
    MomentTopicPostActivity target = this.target;
    // A second unbind throws, because the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTool = null;
    target.ivBack = null;
    target.llTopUtil = null;
    target.tvNameTop = null;
    target.ivShare = null;
  }
}
