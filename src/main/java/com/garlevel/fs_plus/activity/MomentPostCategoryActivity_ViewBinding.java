/*
 * Binds the five views of MomentPostCategoryActivity to its fields and nulls them again on unbind.
 * By default the lookups search the window's decor view, and any missing id or wrong type throws
 * during construction. unbind works only once, because it clears the stored target.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MomentPostCategoryActivity_ViewBinding implements Unbinder {
    private MomentPostCategoryActivity target;

    public MomentPostCategoryActivity_ViewBinding(MomentPostCategoryActivity target) {
        // Binds against the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public MomentPostCategoryActivity_ViewBinding(MomentPostCategoryActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
        target.ivDone = Utils.findRequiredView(source, R.id.ivDone, "field 'ivDone'");
        // Both lists must be XRecyclerView in the layout, since the activity calls its
        // pull-refresh and loading-listener methods.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.recyclerViewSub = Utils.findRequiredViewAsType(source, R.id.recyclerViewSub, "field 'recyclerViewSub'", XRecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        MomentPostCategoryActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to its views.
        target.ivBack = null;
        target.ivDone = null;
        target.recyclerView = null;
        target.recyclerViewSub = null;
        target.edtSearch = null;
    }
}
