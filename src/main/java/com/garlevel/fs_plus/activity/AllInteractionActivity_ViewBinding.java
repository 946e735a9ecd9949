/*
 * Connects AllInteractionActivity's back and prize views to its fields under a source view. unbind
 * nulls both fields, and calling it again throws.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class AllInteractionActivity_ViewBinding implements Unbinder {
  private AllInteractionActivity target;

  @UiThread
  public AllInteractionActivity_ViewBinding(AllInteractionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllInteractionActivity_ViewBinding(AllInteractionActivity target, View source) {
    this.target = target;

    // findRequiredView fails if either id is missing; the recycler view is not bound here.
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvPrize = Utils.findRequiredView(source, R.id.tv_prize, "field 'tvPrize'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllInteractionActivity target = this.target;
    // A second unbind is rejected because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPrize = null;
  }
}
