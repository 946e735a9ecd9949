/*
 * Binds PersimmionDialog's five row views and routes tv_yes, tv_ok and tv_cancel clicks to its
 * onClick. It keeps references to those three views so unbind can detach their listeners.
 */
package com.garlevel.fs_plus.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class PersimmionDialog_ViewBinding implements Unbinder {
  private PersimmionDialog target;

  private View yesView;
  private View okView;
  private View cancelView;

  public PersimmionDialog_ViewBinding(PersimmionDialog target) {
    // Searches the window's decor view, so the dialog content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersimmionDialog_ViewBinding(final PersimmionDialog target, View source) {
    this.target = target;

    // findRequiredView throws if an id is absent, so the layout must hold all five rows and all
    // three buttons.
    target.llOne = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llTwo = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llLocation = Utils.findRequiredView(source, R.id.llLocation, "field 'llLocation'");
    target.llClipboard = Utils.findRequiredView(source, R.id.llClipboard, "field 'llClipboard'");
    target.llSensor = Utils.findRequiredView(source, R.id.llSensor, "field 'llSensor'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    yesView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersimmionDialog target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOne = null;
    target.llTwo = null;
    target.llLocation = null;
    target.llClipboard = null;
    target.llSensor = null;

    // Removing the listeners stops later clicks from reaching the released dialog.
    yesView.setOnClickListener(null);
    yesView = null;
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
