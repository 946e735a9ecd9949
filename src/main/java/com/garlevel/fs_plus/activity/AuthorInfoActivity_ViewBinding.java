/*
 * Binds AuthorInfoActivity's @BindView fields to views found by id, failing with the field's name
 * if a required view is missing, and sets them back to null on unbind.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class AuthorInfoActivity_ViewBinding implements Unbinder {
  private AuthorInfoActivity target;

  /**
   * Without an explicit source view, lookup runs on the activity window's decor view, which
   * contains the whole content layout.
   */
  public AuthorInfoActivity_ViewBinding(AuthorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthorInfoActivity_ViewBinding(AuthorInfoActivity target, View source) {
    this.target = target;

    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.llTopUtil = Utils.findRequiredView(source, R.id.ll_top_util, "field 'llTopUtil'");
    target.ivIconTop = Utils.findRequiredViewAsType(source, R.id.iv_icon_top, "field 'ivIconTop'", ImageView.class);
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.tvAddTop = Utils.findRequiredViewAsType(source, R.id.tv_add_top, "field 'tvAddTop'", TextView.class);
    target.ivShare = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
  }

  @Override
  public void unbind() {
    AuthorInfoActivity target = this.target;
    // unbind may be called only once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTool = null;
    target.ivBack = null;
    target.llTopUtil = null;
    target.ivIconTop = null;
    target.tvNameTop = null;
    target.tvAddTop = null;
    target.ivShare = null;
  }
}
