/*
 * Binds the ivImg field of a NewsAdapter.NewsFlashAdHolder to the ImageView with id iv_img in the
 * item view, and unbind sets it back to null.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class NewsAdapter$NewsFlashAdHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsFlashAdHolder target;

  public NewsAdapter$NewsFlashAdHolder_ViewBinding(NewsAdapter.NewsFlashAdHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsFlashAdHolder target = this.target;
    // Only the first unbind passes this check; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
