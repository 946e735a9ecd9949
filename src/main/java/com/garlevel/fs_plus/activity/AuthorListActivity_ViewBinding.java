/*
 * Binds AuthorListActivity's view fields to the views with matching ids and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * one searches the given root. The Utils lookups throw if a view is missing or of the wrong type,
 * naming the field in the message.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.PostTabLayout;

public class AuthorListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AuthorListActivity target;

    @UiThread
    public AuthorListActivity_ViewBinding(AuthorListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorListActivity_ViewBinding(AuthorListActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.vHome = Utils.findRequiredView(source, R.id.vHome, "field 'vHome'");
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", PostTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.lvAllReport = Utils.findRequiredView(source, R.id.lvAllReport, "field 'lvAllReport'");
        target.btnAllReportCount = Utils.findRequiredViewAsType(source, R.id.btnAllReportCount, "field 'btnAllReportCount'", TextView.class);
        target.btnAllReport = Utils.findRequiredViewAsType(source, R.id.btnAllReport, "field 'btnAllReport'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorListActivity target = this.target;
        // Unbinding twice throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.vHome = null;
        target.tvTop = null;
        target.myTab = null;
        target.viewPager = null;
        target.lvAllReport = null;
        target.btnAllReportCount = null;
        target.btnAllReport = null;
    }
}
