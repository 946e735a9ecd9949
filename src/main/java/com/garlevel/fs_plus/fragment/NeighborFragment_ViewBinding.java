/*
 * Looks up NeighborFragment's moment list, floating ad container, ad image, ad close button and
 * empty container by id, and assigns them straight into the fragment's fields. Every lookup is
 * required, so a layout missing any of these ids fails when binding. unbind clears the same fields
 * after nulling the target, so a second call throws IllegalStateException instead of running
 * again.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class NeighborFragment_ViewBinding implements Unbinder {
    private NeighborFragment target;

    public NeighborFragment_ViewBinding(NeighborFragment target, View source) {
        this.target = target;

        // The typed lookups cast to the given class; emptyCantainer is bound as a plain View.
        target.momentRecyclerView = Utils.findRequiredViewAsType(source, R.id.momentRecyclerView, "field 'momentRecyclerView'", XRecyclerView.class);
        target.ll_momentmain_float_ad = Utils.findRequiredViewAsType(source, R.id.ll_momentmain_float_ad, "field 'll_momentmain_float_ad'", LinearLayout.class);
        target.iv_momentmain_float_ad = Utils.findRequiredViewAsType(source, R.id.iv_momentmain_float_ad, "field 'iv_momentmain_float_ad'", ImageView.class);
        target.iv_momentmain_float_ad_delete = Utils.findRequiredViewAsType(source, R.id.iv_momentmain_float_ad_delete, "field 'iv_momentmain_float_ad_delete'", ImageView.class);
        target.emptyCantainer = Utils.findRequiredView(source, R.id.emptyCantainer, "field 'emptyCantainer'");
    }

    @Override
    public void unbind() {
        NeighborFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.momentRecyclerView = null;
        target.ll_momentmain_float_ad = null;
        target.iv_momentmain_float_ad = null;
        target.iv_momentmain_float_ad_delete = null;
        target.emptyCantainer = null;
    }
}
