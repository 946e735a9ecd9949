/*
 * Links MyChannelNewsFragment's recyclerView and llNocontent fields to views found by id in its
 * layout, and clears them in unbind. The header views are not handled here because initView looks
 * them up itself.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MyChannelNewsFragment_ViewBinding implements Unbinder {
    private MyChannelNewsFragment target;

    public MyChannelNewsFragment_ViewBinding(MyChannelNewsFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the error thrown when the id is missing or the view is
        // not an XRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        target.llNocontent = Utils.findRequiredView(source, R.id.ll_nocontent, "field 'llNocontent'");
    }

    @Override
    public void unbind() {
        MyChannelNewsFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llNocontent = null;
    }
}
