/*
 * Binds the activity's recycler view and back button fields from a root view, which defaults to
 * the window's decor view, and clears them on unbind. Both lookups are required, and unbind can
 * run only once: a second call throws IllegalStateException.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class BackgroundListActivity_ViewBinding implements Unbinder {

    private BackgroundListActivity target;

    public BackgroundListActivity_ViewBinding(BackgroundListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BackgroundListActivity_ViewBinding(BackgroundListActivity target, View source) {
        this.target = target;
        target.recyclerView =  Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    }

    @Override
    public void unbind() {
        BackgroundListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call hits the exception above.
        this.target = null;

        target.recyclerView = null;
        target.ivBack = null;
    }
}
