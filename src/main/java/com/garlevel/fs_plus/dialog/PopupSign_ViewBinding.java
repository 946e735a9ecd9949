/*
 * Binds and clears PopupSign's six view fields by id. The one-argument constructor searches the
 * dialog window's decor view, so the dialog's content must already be set. Each lookup is
 * required, and the ButterKnife helper throws when a view is missing or has the wrong type.
 */
package com.garlevel.fs_plus.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class PopupSign_ViewBinding implements Unbinder {
  private PopupSign target;

  public PopupSign_ViewBinding(PopupSign target) {
    this(target, target.getWindow().getDecorView());
  }

  public PopupSign_ViewBinding(PopupSign target, View source) {
    this.target = target;

    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.llBannerTask = Utils.findRequiredViewAsType(source, R.id.ll_banner_task, "field 'llBannerTask'", LinearLayout.class);
    target.vDel = Utils.findRequiredView(source, R.id.vDel, "field 'vDel'");
    target.lvToMall = Utils.findRequiredView(source, R.id.lvToMall, "field 'lvToMall'");
    target.tvMyprize = Utils.findRequiredViewAsType(source, R.id.tvMyprize, "field 'tvMyprize'", TextView.class);
    target.tvCheckInDays = Utils.findRequiredViewAsType(source, R.id.tvCheckInDays, "field 'tvCheckInDays'", TextView.class);
  }

  @Override
  public void unbind() {
    PopupSign target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIntegral = null;
    target.llBannerTask = null;
    target.vDel = null;
    target.lvToMall = null;
    target.tvMyprize = null;
    target.tvCheckInDays = null;
  }
}
