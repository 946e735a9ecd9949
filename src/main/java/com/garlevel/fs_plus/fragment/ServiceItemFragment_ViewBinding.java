/*
 * Binds a ServiceItemFragment's scroll view and service view, casting each to its expected type,
 * and clears both fields on unbind.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.baselib.view.MyScrollView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.ServiceView;

public class ServiceItemFragment_ViewBinding implements Unbinder {
  private ServiceItemFragment target;

  public ServiceItemFragment_ViewBinding(ServiceItemFragment target, View source) {
    this.target = target;

    // Throws if scroll_view is missing from the layout or is not a MyScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.serviceView = Utils.findRequiredViewAsType(source, R.id.service_view, "field 'serviceView'", ServiceView.class);
  }

  @Override
  public void unbind() {
    ServiceItemFragment target = this.target;
    // The null check makes a second unbind fail instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the fragment stops holding the views after unbind.
    target.scrollView = null;
    target.serviceView = null;
  }
}
