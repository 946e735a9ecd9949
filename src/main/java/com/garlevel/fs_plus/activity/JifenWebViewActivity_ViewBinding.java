/*
 * Finds JifenWebViewActivity's close button under a root view and assigns it to the ivClose field;
 * unbind() clears that field once and throws if it is called again.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class JifenWebViewActivity_ViewBinding implements Unbinder {

  private JifenWebViewActivity target;

  public JifenWebViewActivity_ViewBinding(JifenWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JifenWebViewActivity_ViewBinding(JifenWebViewActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not found, so the layout must contain iv_close.
    target.ivClose = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
  }

  @Override
  public void unbind() {
    JifenWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
  }
}
