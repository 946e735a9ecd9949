/*
 * Fills seven fields of VideoListActivity from a view tree and nulls them again in unbind. It sets
 * no click listeners, so the activity must wire any clicks itself.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // The decor view is used as the root, so the activity's layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    // The view at recycler_view must be the custom XRecyclerView, or the cast check throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The layout id dmView fills the mDanmu field, and the view must be a DanmakuView.
    target.mDanmu = Utils.findRequiredViewAsType(source, R.id.dmView, "field 'mDanmu'", DanmakuView.class);
    // Despite its field name, btnComment must be an EditText, and any other type fails the cast
    // check.
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", EditText.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.rvTool = null;
    target.ivBack = null;
    target.container = null;
    target.mDanmu = null;
    target.btnComment = null;
    target.ivComment = null;
  }
}
