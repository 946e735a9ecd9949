/*
 * Binds the banner field of a NewsAdapter.BannerViewHolder to the Banner view with id banner2 in
 * the item view, keeping the holder so that unbind can set that field back to null.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.to.aboomy.banner.Banner;

public class NewsAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.BannerViewHolder target;

  public NewsAdapter$BannerViewHolder_ViewBinding(NewsAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.BannerViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
