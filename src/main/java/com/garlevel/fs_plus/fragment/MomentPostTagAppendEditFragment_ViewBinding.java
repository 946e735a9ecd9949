/*
 * Generated view binding that sets the edit fragment's top view, form container and tips text from
 * the root view by id, and nulls them on unbind.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class MomentPostTagAppendEditFragment_ViewBinding implements Unbinder {
  private MomentPostTagAppendEditFragment target;

  public MomentPostTagAppendEditFragment_ViewBinding(MomentPostTagAppendEditFragment target,
      View source) {
    this.target = target;

    // findRequiredView accepts any View type, while the next two lookups also check for
    // LinearLayout and TextView.
    target.viewFormEditTop = Utils.findRequiredView(source, R.id.viewFormEditTop, "field 'viewFormEditTop'");
    target.llFormEdit = Utils.findRequiredViewAsType(source, R.id.llFormEdit, "field 'llFormEdit'", LinearLayout.class);
    target.tvFormTips = Utils.findRequiredViewAsType(source, R.id.tvFormTips, "field 'tvFormTips'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentPostTagAppendEditFragment target = this.target;
    // Only one unbind is allowed. Target is cleared, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFormEditTop = null;
    target.llFormEdit = null;
    target.tvFormTips = null;
  }
}
