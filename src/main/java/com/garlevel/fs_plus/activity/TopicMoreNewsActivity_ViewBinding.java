/*
 * Fills TopicMoreNewsActivity's two bound fields from a view tree and clears them again in unbind.
 * The constructor that takes only the activity uses its window's decor view as the root to search.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class TopicMoreNewsActivity_ViewBinding implements Unbinder {
  private TopicMoreNewsActivity target;

  public TopicMoreNewsActivity_ViewBinding(TopicMoreNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicMoreNewsActivity_ViewBinding(TopicMoreNewsActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout. The string names the field in
    // that error.
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicMoreNewsActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNameTop = null;
  }
}
