/*
 * Connects AllLiveAnnounceActivity's recycler view and back view to its fields under a source
 * view. unbind nulls both fields and may be called only once.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class AllLiveAnnounceActivity_ViewBinding implements Unbinder {
  private AllLiveAnnounceActivity target;

  @UiThread
  public AllLiveAnnounceActivity_ViewBinding(AllLiveAnnounceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllLiveAnnounceActivity_ViewBinding(AllLiveAnnounceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not an XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLiveAnnounceActivity target = this.target;
    // A repeated unbind throws because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
  }
}
