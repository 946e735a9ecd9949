/*
 * Binds the fragment's close button and top toolbar from a source view by id, and clears both
 * again on unbind.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.vTopTools = Utils.findRequiredView(source, R.id.vTopTools, "field 'vTopTools'");
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind call throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.vTopTools = null;
  }
}
