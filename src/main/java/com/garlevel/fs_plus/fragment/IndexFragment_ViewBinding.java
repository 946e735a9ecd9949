/*
 * Binds the index screen's tab bar, add-tab button, pager and three app-bar views onto the
 * fragment, and sends debounced clicks on the add button to target.onViewClicked. unbind clears
 * every field, detaches that listener and throws if the bindings were already cleared.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Holds the add button so unbind can remove its listener after the field is cleared.
   */
  private View view7f0a035a;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", IndexTabLayout.class);
    // The button is fetched untyped first, so the same view serves both the listener and the
    // ImageButton cast below, which throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.ib_tab_add, "field 'ibTabAdd' and method 'onViewClicked'");
    target.ibTabAdd = Utils.castView(view, R.id.ib_tab_add, "field 'ibTabAdd'", ImageButton.class);
    view7f0a035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", LinearLayout.class);
    // appBarLayout0 must be an ImageView and the other two app-bar views LinearLayouts, or these
    // typed lookups throw.
    target.appBarLayout0 = Utils.findRequiredViewAsType(source, R.id.appBarLayout0, "field 'appBarLayout0'", ImageView.class);
    target.appBarLayout1 = Utils.findRequiredViewAsType(source, R.id.appBarLayout1, "field 'appBarLayout1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTab = null;
    target.ibTabAdd = null;
    target.llTab = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.appBarLayout0 = null;
    target.appBarLayout1 = null;

    view7f0a035a.setOnClickListener(null);
    view7f0a035a = null;
  }
}
