/*
 * Finds FontSettingActivity's back button and list under a root view, and sends back-button clicks
 * to the activity's onClick through a debouncing listener. The button is also kept in its own
 * field so that unbind() can remove that listener after it clears the activity's fields.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class FontSettingActivity_ViewBinding implements Unbinder {

  private FontSettingActivity target;

  /**
   * Kept apart from target.ivBack because unbind() nulls target first but still has to remove this
   * view's click listener.
   */
  private View ivBackView;

  public FontSettingActivity_ViewBinding(FontSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FontSettingActivity_ViewBinding(final FontSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    ivBackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FontSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
