/*
 * Binds the three annotated views of NewsImgActivity to their fields by id. Butterknife's
 * findRequiredViewAsType throws if a view is missing or of another type. The one-argument
 * constructor searches the window's decor view. unbind sets the fields to null and throws if it is
 * called a second time, because target has already been cleared.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class NewsImgActivity_ViewBinding implements Unbinder {
  private NewsImgActivity target;

  public NewsImgActivity_ViewBinding(NewsImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsImgActivity_ViewBinding(NewsImgActivity target, View source) {
    this.target = target;

    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    target.ivTool = Utils.findRequiredViewAsType(source, R.id.iv_tool, "field 'ivTool'", ImageView.class);
    target.ivRedPacket = Utils.findRequiredViewAsType(source, R.id.ivRedPacket, "field 'ivRedPacket'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTool = null;
    target.ivTool = null;
    target.ivRedPacket = null;
  }
}
