/*
 * Fills the view fields of a MomentAdapter.AllAskViewHolder from a row's view tree and later
 * clears them. The constructor looks up each child by resource id and casts it to the field's
 * type. unbind nulls the same fields so the holder stops holding the views, and it works only once
 * per binding.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public class MomentAdapter$AllAskViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which then marks the binding as cleared.
   */
  private MomentAdapter.AllAskViewHolder target;

  public MomentAdapter$AllAskViewHolder_ViewBinding(MomentAdapter.AllAskViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required: if source has no view with the id, or that view is not of the
    // given class, ButterKnife throws IllegalStateException naming the quoted field, and fields
    // already assigned stay set.
    target.cardV = Utils.findRequiredViewAsType(source, R.id.cardV, "field 'cardV'", CardView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivHead0 = Utils.findRequiredViewAsType(source, R.id.ivHead0, "field 'ivHead0'", CircleImageView.class);
    target.ivDecoration_inside = Utils.findRequiredViewAsType(source, R.id.ivDecoration_inside, "field 'ivDecoration_inside'", MyImageView.class);
    target.tvNick0 = Utils.findRequiredViewAsType(source, R.id.tvNick0, "field 'tvNick0'", TextView.class);
    target.tvDes0 = Utils.findRequiredViewAsType(source, R.id.tvDes0, "field 'tvDes0'", TextView.class);
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tvNoResponse, "field 'tvNoResponse'", TextView.class);
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tvResponse, "field 'tvResponse'", TextView.class);
    target.vUser0 = Utils.findRequiredViewAsType(source, R.id.vUser0, "field 'vUser0'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MomentAdapter.AllAskViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardV = null;
    target.tvContent = null;
    target.ivHead0 = null;
    target.ivDecoration_inside = null;
    target.tvNick0 = null;
    target.tvDes0 = null;
    target.tvNoResponse = null;
    target.tvResponse = null;
    target.vUser0 = null;
  }
}
