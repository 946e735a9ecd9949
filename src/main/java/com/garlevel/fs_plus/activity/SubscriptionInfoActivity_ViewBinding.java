/*
 * Connects the five annotated view fields of SubscriptionInfoActivity to views found by id, and
 * clears them again on unbind. Each lookup is required, so a missing id fails with a message
 * naming the field. recyclerView is not handled here, because the activity finds it itself.
 */
package com.garlevel.fs_plus.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

@SuppressLint("NonConstantResourceId")
public class SubscriptionInfoActivity_ViewBinding implements Unbinder {
  private SubscriptionInfoActivity target;

  @UiThread
  public SubscriptionInfoActivity_ViewBinding(SubscriptionInfoActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout,
    // including the top bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionInfoActivity_ViewBinding(SubscriptionInfoActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.llTopUtil = Utils.findRequiredView(source, R.id.ll_top_util, "field 'llTopUtil'");
    target.ivIconTop = Utils.findRequiredViewAsType(source, R.id.iv_icon_top, "field 'ivIconTop'", ImageView.class);
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.tvAddTop = Utils.findRequiredViewAsType(source, R.id.tv_add_top, "field 'tvAddTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice. target is nulled first, so the binding
    // keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llTopUtil = null;
    target.ivIconTop = null;
    target.tvNameTop = null;
    target.tvAddTop = null;
  }
}
