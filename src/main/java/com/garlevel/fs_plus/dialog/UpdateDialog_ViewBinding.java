/*
 * Generated by ButterKnife for UpdateDialog. It finds six views by id under the dialog's decor
 * view and assigns them to the dialog's fields. It wires a debouncing click listener on the update
 * text to UpdateDialog.onClick(). unbind() nulls the fields, detaches that one listener, and
 * throws if called a second time.
 */
package com.garlevel.fs_plus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * The update view, kept only so that unbind() can remove its listener.
   */
  private View view2131364563;

  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Searches the decor view, so the dialog's content must already be set, as UpdateDialog's
    // constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    target.llUpdateCantainer = Utils.findRequiredViewAsType(source, R.id.ll_update_cantainer, "field 'llUpdateCantainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    // castView checks that the found view is a TextView before assigning it to the field.
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    view2131364563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the dialog's no-argument onClick, so the tapped view is not passed on.
        target.onClick();
      }
    });
    // Bound as a plain View with no listener here; its close handler is attached in UpdateDialog's
    // constructor, so unbind() leaves that listener in place.
    target.ivClose = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.imgRocket = Utils.findRequiredViewAsType(source, R.id.imgRocket, "field 'imgRocket'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUpdateCantainer = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvUpdate = null;
    target.ivClose = null;
    target.imgRocket = null;

    view2131364563.setOnClickListener(null);
    view2131364563 = null;
  }
}
