/*
 * Binds HotWordActivity's list, back button, header image and toolbar from a root view, and sends
 * back-button taps to onViewClicked through a debouncing listener. unbind() clears the four fields
 * and then removes the listener through its own reference to the back button; a second call
 * throws.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class HotWordActivity_ViewBinding implements Unbinder {

  private HotWordActivity target;

  private View ivBackView;

  /**
   * Looks views up under the window's decor view, so the activity's layout must be set before this
   * runs.
   */
  public HotWordActivity_ViewBinding(HotWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotWordActivity_ViewBinding(final HotWordActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    // The description names both the field and the method, so an error about a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = view;
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HotWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.ivTopBg = null;
    target.rvTool = null;

    // Removing the listener drops the anonymous class's hold on the activity, which it captured as
    // a final parameter.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
