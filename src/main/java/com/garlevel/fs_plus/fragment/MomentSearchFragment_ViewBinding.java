/*
 * Links the fragment's recyclerView and vEmpty fields to views found by id in its inflated layout,
 * and clears them in unbind. Each instance can be unbound only once.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MomentSearchFragment_ViewBinding implements Unbinder {
    private MomentSearchFragment target;

    public MomentSearchFragment_ViewBinding(MomentSearchFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the error thrown when the id is missing or the view has
        // a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        target.vEmpty = Utils.findRequiredView(source, R.id.vEmpty, "field 'vEmpty'");
    }

    @Override
    public void unbind() {
        MomentSearchFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.vEmpty = null;
    }
}
