/*
 * Connects ChangePhoneActivity's annotated fields to views found under a root view and routes
 * clicks on three of them to its onClick. The constructor looks up each required view, which fails
 * if an id is missing or has the wrong type. It keeps the clickable views so unbind can detach
 * their listeners, and unbind also nulls the activity's fields.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View viewTvCode;

  private View viewIvBack;

  private View viewBtnBind;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.viewEdtPhone = Utils.findRequiredView(source, R.id.view_edt_phone, "field 'viewEdtPhone'");
    target.edtNewPhone = Utils.findRequiredViewAsType(source, R.id.edt_new_phone, "field 'edtNewPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bind button has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    viewBtnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.viewEdtPhone = null;
    target.edtNewPhone = null;
    target.edtCode = null;
    target.tvCode = null;
    target.tvTop = null;
    target.ivBack = null;

    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
  }
}
