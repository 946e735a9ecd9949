/*
 * Binds each view field of a MomentTagPostActivity to the view with the matching id under a root
 * view, and clears those fields again on unbind. The constructor does every lookup at once, so a
 * missing id or a view of the wrong class fails there rather than at later use. Each instance
 * supports one unbind.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class MomentTagPostActivity_ViewBinding implements Unbinder {
  private MomentTagPostActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public MomentTagPostActivity_ViewBinding(MomentTagPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MomentTagPostActivity_ViewBinding(MomentTagPostActivity target, View source) {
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
    MomentTagPostActivity target = this.target;
    // The target reference doubles as the bound flag: it is nulled right after this check, so a
    // second unbind throws instead of repeating.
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
