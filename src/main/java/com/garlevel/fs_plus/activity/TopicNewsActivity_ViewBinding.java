/*
 * Fills eleven fields of TopicNewsActivity from a view tree and nulls them all in unbind. No click
 * listeners are attached, so this class holds only a reference to the target.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.TopicTabLayout;
import com.garlevel.fs_plus.widget.CustomScrollView;

public class TopicNewsActivity_ViewBinding implements Unbinder {
  private TopicNewsActivity target;

  public TopicNewsActivity_ViewBinding(TopicNewsActivity target) {
    // With no explicit source, the lookup starts at the activity window's decor view, which means
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TopicNewsActivity_ViewBinding(TopicNewsActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivShare = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    // findRequiredViewAsType also casts the view. It throws if the view is not the given class, so
    // the layout must use a LinearLayout at this id.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", LinearLayout.class);
    // The view at ll_data must be a TopicTabLayout, or binding fails at this line.
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", TopicTabLayout.class);
    // scrollView must be the custom CustomScrollView, not a plain ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    target.llFloatAd = Utils.findRequiredView(source, R.id.ll_float_ad, "field 'llFloatAd'");
    target.ivFloatAd = Utils.findRequiredViewAsType(source, R.id.iv_float_ad, "field 'ivFloatAd'", ImageView.class);
    target.ivFloatAdDelete = Utils.findRequiredView(source, R.id.iv_float_ad_delete, "field 'ivFloatAdDelete'");
  }

  @Override
  public void unbind() {
    TopicNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call hit the exception above.
    this.target = null;

    // Nulling every field means the activity holds no view references once it is unbound.
    target.rootView = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tablayout = null;
    target.llData = null;
    target.scrollView = null;
    target.container = null;
    target.rvTool = null;
    target.llFloatAd = null;
    target.ivFloatAd = null;
    target.ivFloatAdDelete = null;
  }
}
