/*
 * Links MyChannelFragment's recyclerView, llNocontent and vGoAllCat fields to views found by id in
 * its layout, and clears all three in unbind. Unbinding twice throws IllegalStateException.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MyChannelFragment_ViewBinding implements Unbinder {
    private MyChannelFragment target;

    public MyChannelFragment_ViewBinding(MyChannelFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when a required view is absent or has
        // the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        target.llNocontent = Utils.findRequiredView(source, R.id.ll_nocontent, "field 'llNocontent'");
        target.vGoAllCat = Utils.findRequiredView(source, R.id.vGoAllCat, "field 'vGoAllCat'");
    }

    @Override
    public void unbind() {
        MyChannelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the null check at the start rejects a repeated
        // call.
        this.target = null;

        target.recyclerView = null;
        target.llNocontent = null;
        target.vGoAllCat = null;
    }
}
