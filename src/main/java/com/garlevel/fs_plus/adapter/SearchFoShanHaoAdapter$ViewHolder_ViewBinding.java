/*
 * Binds the views of a SearchFoShanHaoAdapter.ViewHolder from its item view and releases them on
 * unbind. The constructor fills every field by resource id in one pass. unbind nulls those fields
 * and clears the target, so each instance can be unbound only once.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class SearchFoShanHaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchFoShanHaoAdapter.ViewHolder target;

  public SearchFoShanHaoAdapter$ViewHolder_ViewBinding(SearchFoShanHaoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.llMargin = Utils.findRequiredViewAsType(source, R.id.llMargin, "field 'llMargin'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIn = Utils.findRequiredViewAsType(source, R.id.ivIn, "field 'ivIn'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchFoShanHaoAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMargin = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.ivIn = null;
    target.ivAdd = null;
  }
}
