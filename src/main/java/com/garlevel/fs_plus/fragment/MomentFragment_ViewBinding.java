/*
 * Generated view binding for MomentFragment. It finds the list, the floating ad container, its
 * image, its delete icon and the empty container by id in the root view, and sets them on the
 * fragment.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MomentFragment_ViewBinding implements Unbinder {
  private MomentFragment target;

  public MomentFragment_ViewBinding(MomentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so the layout must contain all five views with these types.
    target.momentRecyclerView = Utils.findRequiredViewAsType(source, R.id.momentRecyclerView, "field 'momentRecyclerView'", XRecyclerView.class);
    target.ll_momentmain_float_ad = Utils.findRequiredViewAsType(source, R.id.ll_momentmain_float_ad, "field 'll_momentmain_float_ad'", LinearLayout.class);
    target.iv_momentmain_float_ad = Utils.findRequiredViewAsType(source, R.id.iv_momentmain_float_ad, "field 'iv_momentmain_float_ad'", ImageView.class);
    target.iv_momentmain_float_ad_delete = Utils.findRequiredViewAsType(source, R.id.iv_momentmain_float_ad_delete, "field 'iv_momentmain_float_ad_delete'", ImageView.class);
    target.emptyCantainer = Utils.findRequiredView(source, R.id.emptyCantainer, "field 'emptyCantainer'");
  }

  /**
   * Clears all five fields and target, so the fragment holds no views after unbind. A second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MomentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentRecyclerView = null;
    target.ll_momentmain_float_ad = null;
    target.iv_momentmain_float_ad = null;
    target.iv_momentmain_float_ad_delete = null;
    target.emptyCantainer = null;
  }
}
