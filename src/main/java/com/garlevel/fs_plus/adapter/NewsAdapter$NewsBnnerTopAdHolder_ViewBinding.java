/*
 * Binds the single ivImg field of a NewsAdapter.NewsBnnerTopAdHolder to the ImageView with id
 * iv_img in the item view, and unbind nulls it again, once only.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class NewsAdapter$NewsBnnerTopAdHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsBnnerTopAdHolder target;

  public NewsAdapter$NewsBnnerTopAdHolder_ViewBinding(NewsAdapter.NewsBnnerTopAdHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsBnnerTopAdHolder target = this.target;
    // A repeated unbind throws, since target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
