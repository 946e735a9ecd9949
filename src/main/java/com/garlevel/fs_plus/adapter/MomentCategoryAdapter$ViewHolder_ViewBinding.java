/*
 * Binds the title, image, info layout and add button of a MomentCategoryAdapter.ViewHolder by id,
 * and nulls those fields on unbind(). This binding is built by the ButterKnife.bind(this,
 * rootView) call in that holder's constructor.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class MomentCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MomentCategoryAdapter.ViewHolder target;

  public MomentCategoryAdapter$ViewHolder_ViewBinding(MomentCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    // tvAdd is bound as an ImageView, matching its declared type in the holder; a view of another
    // class at this id throws during binding.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    // unbind() succeeds once; after target is cleared, any further call throws.
    MomentCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImg = null;
    target.infoLayout = null;
    target.tvAdd = null;
  }
}
