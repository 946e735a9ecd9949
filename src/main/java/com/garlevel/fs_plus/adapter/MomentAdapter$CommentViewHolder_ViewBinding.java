/*
 * Connects a MomentAdapter.CommentViewHolder to the views of a comment row and releases them. The
 * constructor fetches eleven children by resource id, each cast to the field's declared class.
 * unbind nulls those eleven fields after checking that it has not already run.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public class MomentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; becomes null after the first unbind.
   */
  private MomentAdapter.CommentViewHolder target;

  public MomentAdapter$CommentViewHolder_ViewBinding(MomentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // Ids here are snake_case (iv_head for ivHead), while the last lookup uses R.id.tvComeFrom;
    // the quoted field name only labels the error, so the id alone decides which view is found.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgContainer = Utils.findRequiredViewAsType(source, R.id.img_container, "field 'imgContainer'", LinearLayout.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.llOtherContent = Utils.findRequiredViewAsType(source, R.id.ll_other_content, "field 'llOtherContent'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tvComeFrom, "field 'tvComeFrom'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the check above and throws
    // instead of silently repeating.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvRegion = null;
    target.tvTime = null;
    target.tvLike = null;
    target.tvContent = null;
    target.imgContainer = null;
    target.imgContent = null;
    target.llOtherContent = null;
    target.tvMore = null;
    target.tvComeFrom = null;
  }
}
