/*
 * Binds the single ServiceView of a ServiceFragment into its serviceView field and clears it again
 * on unbind.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.ServiceView;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    target.serviceView = Utils.findRequiredViewAsType(source, R.id.service_view, "field 'serviceView'", ServiceView.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's field so it stops holding the view after unbind.
    target.serviceView = null;
  }
}
