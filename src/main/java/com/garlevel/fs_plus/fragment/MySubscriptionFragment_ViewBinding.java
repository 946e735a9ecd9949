/*
 * Connects MySubscriptionFragment's list and no-content view by id from a source view. Both
 * lookups go through required-view helpers, which fail if either id is missing. unbind clears both
 * fields and drops the target, so calling it a second time throws IllegalStateException.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MySubscriptionFragment_ViewBinding implements Unbinder {
    private MySubscriptionFragment target;

    public MySubscriptionFragment_ViewBinding(MySubscriptionFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        target.llNocontent = Utils.findRequiredView(source, R.id.ll_nocontent, "field 'llNocontent'");
    }

    @Override
    public void unbind() {
        MySubscriptionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llNocontent = null;
    }
}
