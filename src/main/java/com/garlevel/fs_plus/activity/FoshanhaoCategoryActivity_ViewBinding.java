/*
 * Wires the ButterKnife field ivBack of FoshanhaoCategoryActivity to the view with id iv_back and
 * clears it again on unbind. The one-argument constructor searches the activity's whole decor
 * view. unbind may run only once, because it nulls target and a second call throws
 * IllegalStateException.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class FoshanhaoCategoryActivity_ViewBinding implements Unbinder {
  private FoshanhaoCategoryActivity target;

  @UiThread
  public FoshanhaoCategoryActivity_ViewBinding(FoshanhaoCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoshanhaoCategoryActivity_ViewBinding(FoshanhaoCategoryActivity target, View source) {
    this.target = target;

    // findRequiredView throws if iv_back is absent from source and names the field in its message.
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FoshanhaoCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
