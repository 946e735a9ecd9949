/*
 * Binds six views from a RecommendVideoListActivity layout into the activity's fields and later
 * clears them. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. unbind may run only once.
 */
package com.garlevel.fs_plus.index.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class RecommendVideoListActivity_ViewBinding implements Unbinder {
  private RecommendVideoListActivity target;

  public RecommendVideoListActivity_ViewBinding(RecommendVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendVideoListActivity_ViewBinding(RecommendVideoListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another class,
    // so a layout mismatch fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    // ivBack is looked up untyped, so it is only required to be a View.
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.mDanmu = Utils.findRequiredViewAsType(source, R.id.dmView, "field 'mDanmu'", DanmakuView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", EditText.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendVideoListActivity target = this.target;
    // target is nulled on the first call, so a second unbind lands here and throws instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvTool = null;
    target.ivBack = null;
    target.mDanmu = null;
    target.btnComment = null;
    target.ivComment = null;
  }
}
