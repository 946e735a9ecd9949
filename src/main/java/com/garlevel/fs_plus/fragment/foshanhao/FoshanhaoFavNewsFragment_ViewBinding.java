/*
 * Binds the fragment's list, empty container and all-categories button from the inflated layout,
 * and clears those fields again on unbind.
 */
package com.garlevel.fs_plus.fragment.foshanhao;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class FoshanhaoFavNewsFragment_ViewBinding implements Unbinder {
    private FoshanhaoFavNewsFragment target;

    public FoshanhaoFavNewsFragment_ViewBinding(FoshanhaoFavNewsFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequired calls throw when the id is absent, naming the field in the
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        target.emptyCantainer = Utils.findRequiredView(source, R.id.emptyCantainer, "field 'emptyCantainer'");
        target.vGoAllCat = Utils.findRequiredView(source, R.id.vGoAllCat, "field 'vGoAllCat'");
    }

    @Override
    public void unbind() {
        FoshanhaoFavNewsFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyCantainer = null;
        target.vGoAllCat = null;
    }
}
