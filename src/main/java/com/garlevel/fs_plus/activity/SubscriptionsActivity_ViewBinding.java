/*
 * Connects SubscriptionsActivity's list, back button and title fields to views found by id under
 * the window's decor view, and nulls them on unbind. Each lookup is required, so a missing id
 * fails with a message naming the field, and a second unbind throws IllegalStateException.
 */
package com.garlevel.fs_plus.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

@SuppressLint("NonConstantResourceId")
public class SubscriptionsActivity_ViewBinding implements Unbinder {
  private SubscriptionsActivity target;

  @UiThread
  public SubscriptionsActivity_ViewBinding(SubscriptionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionsActivity_ViewBinding(SubscriptionsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionsActivity target = this.target;
    // target is cleared before the fields, so the binding keeps no reference to the activity after
    // unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.tvTop = null;
  }
}
