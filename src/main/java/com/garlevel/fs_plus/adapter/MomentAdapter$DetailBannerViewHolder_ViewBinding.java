/*
 * Binds the single XBanner field banner2 of MomentAdapter.DetailBannerViewHolder from the row view
 * by id, and nulls it in unbind, which throws IllegalStateException if called twice.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.stx.xhb.androidx.XBanner;

public class MomentAdapter$DetailBannerViewHolder_ViewBinding implements Unbinder {
  private MomentAdapter.DetailBannerViewHolder target;

  public MomentAdapter$DetailBannerViewHolder_ViewBinding(MomentAdapter.DetailBannerViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with id banner2, or if that view is not an XBanner.
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", XBanner.class);
  }

  @Override
  public void unbind() {
    MomentAdapter.DetailBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner2 = null;
  }
}
