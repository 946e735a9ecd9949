/*
 * Binds the ivImg, ivDelete and ivCover fields of a PublishImgHAdapterBat.ItemViewHolder to views
 * looked up by id in its item view, and nulls them on unbind.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class PublishImgHAdapterBat$ItemViewHolder_ViewBinding implements Unbinder {
  private PublishImgHAdapterBat.ItemViewHolder target;

  public PublishImgHAdapterBat$ItemViewHolder_ViewBinding(PublishImgHAdapterBat.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // ivCover is bound as a plain View, so no type is checked for it.
    target.ivCover = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
  }

  @Override
  public void unbind() {
    PublishImgHAdapterBat.ItemViewHolder target = this.target;
    // Unbind may run only once, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivDelete = null;
    target.ivCover = null;
  }
}
