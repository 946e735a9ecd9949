/*
 * Generated by ButterKnife for PrivacyDialog. It finds the content text and the two buttons by id,
 * assigns them to the dialog's fields, and sends taps on either button to PrivacyDialog.onClick.
 * unbind() clears those fields and detaches the listeners. It may run only once, because a second
 * call throws.
 */
package com.garlevel.fs_plus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  /**
   * Kept so that unbind() can remove the click listener from the agree view.
   */
  private View view2131364573;

  private View view2131364490;

  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    // Uses the window's decor view as the search root, so setContentView must run before binding,
    // as the dialog's constructor does.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'btnYes' and method 'onClick'");
    target.btnYes = view;
    view2131364573 = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick forwards them to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'btnNo' and method 'onClick'");
    target.btnNo = view;
    view2131364490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyDialog target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnYes = null;
    target.btnNo = null;

    view2131364573.setOnClickListener(null);
    view2131364573 = null;
    view2131364490.setOnClickListener(null);
    view2131364490 = null;
  }
}
