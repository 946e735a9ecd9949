/*
 * Binds the activity's view fields to views looked up by id, and clears them again on unbind. The
 * single-argument constructor looks up views from the window's decor view, and the two-argument
 * one looks them up under a given root.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.TopicTabLayout;

public class AllFoshanhaoActivity_ViewBinding implements Unbinder {
    private AllFoshanhaoActivity target;

    public AllFoshanhaoActivity_ViewBinding(AllFoshanhaoActivity target) {
        // The decor view holds the whole window, so every id of the activity's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public AllFoshanhaoActivity_ViewBinding(AllFoshanhaoActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id fails at binding time, and the quoted field name
        // identifies which one was missing.
        target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ibSearch = Utils.findRequiredView(source, R.id.ibSearch, "field 'ibSearch'");
        target.ibMineAttention = Utils.findRequiredView(source, R.id.ibMineAttention, "field 'ibMineAttention'");
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tablayoutCantainer = Utils.findRequiredView(source, R.id.tablayoutCantainer, "field 'tablayoutCantainer'");
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TopicTabLayout.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllFoshanhaoActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ibSearch = null;
        target.ibMineAttention = null;
        target.edtSearch = null;
        target.recyclerView = null;
        target.tablayoutCantainer = null;
        target.tablayout = null;
        target.recyclerView2 = null;
    }
}
