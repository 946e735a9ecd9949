/*
 * Binds and releases the activity's close-button field. The one-argument constructor searches the
 * window's decor view, while the two-argument form searches a given view and fails if the id is
 * missing. unbind clears the field and the target once, and throws if called a second time.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;
  
  public WebViewActivity_ViewBinding(WebViewActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }
  
  public WebViewActivity_ViewBinding(WebViewActivity target, View view) {
    this.target = target;
    target.ivClose = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose'");
  }
  
  @Override
  public void unbind() {
    WebViewActivity webViewActivity = this.target;
    if (webViewActivity != null) {
      this.target = null;
      webViewActivity.ivClose = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
