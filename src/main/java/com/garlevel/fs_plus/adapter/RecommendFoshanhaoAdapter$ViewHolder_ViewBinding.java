/*
 * Binds the views of a RecommendFoshanhaoAdapter.ViewHolder from its item view and later releases
 * them. The constructor fills every field in one pass by looking up resource ids in the source
 * view. unbind clears those fields and drops the target, so each binding instance can be unbound
 * only once.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class RecommendFoshanhaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendFoshanhaoAdapter.ViewHolder target;

  public RecommendFoshanhaoAdapter$ViewHolder_ViewBinding(RecommendFoshanhaoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws if the id is absent from the inflated layout, and the
    // quoted field name appears in that error message.
    target.infoLayout = Utils.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'");
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tvIn, "field 'tvIn'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", ImageView.class);
    target.infoLayoutMore = Utils.findRequiredView(source, R.id.infoLayoutMore, "field 'infoLayoutMore'");
  }

  @Override
  public void unbind() {
    RecommendFoshanhaoAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoLayout = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvIntroduce = null;
    target.tvIn = null;
    target.tvAdd = null;
    target.infoLayoutMore = null;
  }
}
