/*
 * Binds the search screen's views. The constructor looks up each view under a root, assigns it to
 * the activity's fields, and routes three clickable views to the activity's `onClick` through
 * debouncing listeners. `unbind` undoes all of it and may run only once.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;

public class SearchDataActivity_ViewBinding implements Unbinder {
  private SearchDataActivity target;

  private View ivDeleteView;

  private View tvClearHistoryView;

  private View btnCancelView;

  public SearchDataActivity_ViewBinding(SearchDataActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDataActivity_ViewBinding(final SearchDataActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the description text names the field in that
    // error.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = view;
    ivDeleteView = view;
    // The debouncing listener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    tvClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHistoryContainer = Utils.findRequiredViewAsType(source, R.id.llHistoryContainer, "field 'llHistoryContainer'", LinearLayout.class);
    target.llHistory = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", IndexTabLayout.class);
    // The cancel button gets no field; the view is kept only so its listener can be detached in
    // `unbind`.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDataActivity target = this.target;
    // A second `unbind` throws, because `target` is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.ivDelete = null;
    target.tvClearHistory = null;
    target.llHistoryContainer = null;
    target.llHistory = null;
    target.llTab = null;
    target.viewPager = null;
    target.myTab = null;

    // Detaching the listeners stops these views from holding on to the activity.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
