/*
 * Fills OnlyImgDialog.vCantainer from the dialog's views for ButterKnife and clears it again on
 * unbind.
 */
package com.garlevel.fs_plus.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class OnlyImgDialog_ViewBinding implements Unbinder {
  private OnlyImgDialog target;

  /**
   * Searches the window's decor view, so the dialog content must already be set.
   */
  public OnlyImgDialog_ViewBinding(OnlyImgDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlyImgDialog_ViewBinding(OnlyImgDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout.
    target.vCantainer = Utils.findRequiredViewAsType(source, R.id.vCantainer, "field 'vCantainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlyImgDialog target = this.target;
    // A second unbind throws, because the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCantainer = null;
  }
}
