/*
 * Resolves the views of one news row for a FoshanhaoNewsAdapter.ViewHolder and later releases
 * them. The constructor finds each of the 21 views by id inside source and writes it into the
 * matching holder field. unbind then nulls the stored target and every field, which ends the
 * binding. Calls must go constructor first, then at most one unbind, since a second call throws
 * IllegalStateException.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class FoshanhaoNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoshanhaoNewsAdapter.ViewHolder target;

  @UiThread
  public FoshanhaoNewsAdapter$ViewHolder_ViewBinding(FoshanhaoNewsAdapter.ViewHolder target,
      View source) {
    // Runs on the UI thread. Every lookup is a required one, so a layout lacking any of these ids
    // stops construction rather than leaving a field null.
    this.target = target;

    // llSubscriptionInfos, adDel and itemLine use findRequiredView, so they are stored as plain
    // View with no type check. The other fields are checked against the class passed in.
    target.llSubscriptionInfos = Utils.findRequiredView(source, R.id.ll_subscription_infos, "field 'llSubscriptionInfos'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The field named tvAdd is bound as an ImageView from the iv_add id; tvTag further down is
    // likewise an ImageView.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'tvAdd'", ImageView.class);
    target.rlInfos = Utils.findRequiredViewAsType(source, R.id.rl_infos, "field 'rlInfos'", RelativeLayout.class);
    target.flImg = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'flImg'", FrameLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clSubInfo = Utils.findRequiredViewAsType(source, R.id.clSubInfo, "field 'clSubInfo'", ConstraintLayout.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", ImageView.class);
    target.adTag = Utils.findRequiredViewAsType(source, R.id.ad_tag, "field 'adTag'", TextView.class);
    target.adDel = Utils.findRequiredView(source, R.id.ad_del, "field 'adDel'");
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imgHot'", ImageView.class);
    target.llTotalTime = Utils.findRequiredViewAsType(source, R.id.ll_total_time, "field 'llTotalTime'", LinearLayout.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.itemLine = Utils.findRequiredView(source, R.id.itemLine, "field 'itemLine'");
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before clearing views means a repeat call
    // sees null and fails at once, instead of clearing an already released holder.
    FoshanhaoNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views, so the holder keeps
    // none of them after unbind.
    target.llSubscriptionInfos = null;
    target.ivIcon = null;
    target.ivHot = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvAdd = null;
    target.rlInfos = null;
    target.flImg = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.clSubInfo = null;
    target.tvChannel = null;
    target.tvTime = null;
    target.tvTag = null;
    target.adTag = null;
    target.adDel = null;
    target.tvClick = null;
    target.imgHot = null;
    target.llTotalTime = null;
    target.tvTotalTime = null;
    target.itemLine = null;
  }
}
