/*
 * Binds the eight views of a subscription search result row into
 * NewsAdapter.SearchSubscriptionViewHolder by id and releases them in unbind. Every lookup is
 * required, and unbind throws if the bindings were already cleared.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class NewsAdapter$SearchSubscriptionViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.SearchSubscriptionViewHolder target;

  public NewsAdapter$SearchSubscriptionViewHolder_ViewBinding(
      NewsAdapter.SearchSubscriptionViewHolder target, View source) {
    this.target = target;

    // llSubscriptionInfos, line1 and line2 are stored as plain Views, so only their presence is
    // checked. The other views must also match the stated widget class, which for ivAdd is
    // TextView.
    target.llSubscriptionInfos = Utils.findRequiredView(source, R.id.ll_subscription_infos, "field 'llSubscriptionInfos'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  public void unbind() {
    NewsAdapter.SearchSubscriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind fail at the check above.
    this.target = null;

    target.llSubscriptionInfos = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvTypeName = null;
    target.tvDescription = null;
    target.ivAdd = null;
    target.line1 = null;
    target.line2 = null;
  }
}
