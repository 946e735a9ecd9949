/*
 * Fills the fifteen view fields of a NewsAdapter.NewsBigImgViewHolder by looking up each layout id
 * in the item view passed to the constructor. It also keeps the holder so unbind can later null
 * every one of those fields. Each lookup returns a view of the expected class or throws
 * IllegalStateException, with the quoted field description in the message. A layout missing any of
 * these ids therefore fails at construction instead of leaving a field null. Unbind may succeed
 * only once per binding.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public class NewsAdapter$NewsBigImgViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written; it is null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  private NewsAdapter.NewsBigImgViewHolder target;

  public NewsAdapter$NewsBigImgViewHolder_ViewBinding(NewsAdapter.NewsBigImgViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tvTag is requested as an ImageView, so the view with id tv_tag must be an ImageView or the
    // cast inside findRequiredViewAsType throws.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", ImageView.class);
    target.adTag = Utils.findRequiredViewAsType(source, R.id.ad_tag, "field 'adTag'", TextView.class);
    // findRequiredView only checks that the id exists and keeps the plain View type, which is all
    // adDel and itemLine are declared as.
    target.adDel = Utils.findRequiredView(source, R.id.ad_del, "field 'adDel'");
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imgHot'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ibMore, "field 'ibMore'", ImageButton.class);
    target.itemLine = Utils.findRequiredView(source, R.id.itemLine, "field 'itemLine'");
    target.llTotalTime = Utils.findRequiredViewAsType(source, R.id.ll_total_time, "field 'llTotalTime'", LinearLayout.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    // civCategoryHead requires the ivCategoryHead view to be the baselib CircleImageView, not just
    // any ImageView.
    target.civCategoryHead = Utils.findRequiredViewAsType(source, R.id.ivCategoryHead, "field 'civCategoryHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsBigImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a call that fails partway still
    // cannot be repeated.
    this.target = null;

    target.tvTitle = null;
    target.ivImg = null;
    target.tvChannel = null;
    target.tvTime = null;
    target.tvTag = null;
    target.adTag = null;
    target.adDel = null;
    target.tvClick = null;
    target.imgHot = null;
    target.tvLabel = null;
    target.ibMore = null;
    target.itemLine = null;
    target.llTotalTime = null;
    target.tvTotalTime = null;
    target.civCategoryHead = null;
  }
}
