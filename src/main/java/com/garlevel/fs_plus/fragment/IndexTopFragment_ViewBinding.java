/*
 * Looks up views by ID in the IndexTopFragment layout, stores them in that fragment's fields, and
 * sends clicks on the search icon, the TV icon and the four tvSel labels to the fragment's single
 * onViewClicked(View). The constructor does all the lookups and wiring in one pass. unbind()
 * undoes it: it nulls every field and detaches the six click listeners. The binding object keeps
 * its own references to the clickable views so it can still reach them after the fragment's fields
 * are cleared. unbind() may run only once per binding.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class IndexTopFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the binding has already
   * been released.
   */
  private IndexTopFragment target;

  /**
   * This field and the five below keep each clickable view, so unbind() can remove its listener
   * without going back through the fragment.
   */
  private View viewIvTopSearch;

  private View viewIvTopTv;

  private View viewTvSel0;

  private View viewTvSel1;

  private View viewTvSel2;

  private View viewTvSel3;

  public IndexTopFragment_ViewBinding(final IndexTopFragment target, View source) {
    this.target = target;

    View view;
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The description string names both the field and the handler, so a missing view gives an
    // error message that points at both.
    view = Utils.findRequiredView(source, R.id.iv_top_search, "field 'ivTopSearch' and method 'onViewClicked'");
    target.ivTopSearch = Utils.castView(view, R.id.iv_top_search, "field 'ivTopSearch'", ImageView.class);
    viewIvTopSearch = view;
    // All six listeners call the same target.onViewClicked, so the fragment must tell the sources
    // apart by the View it receives. A debouncing listener ignores a second click that arrives
    // before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_tv, "field 'ivTopTv' and method 'onViewClicked'");
    target.ivTopTv = Utils.castView(view, R.id.iv_top_tv, "field 'ivTopTv'", ImageView.class);
    viewIvTopTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ivSel icons and the Tips labels are bound as fields only and have no click handler; only
    // the tvSel labels respond to taps.
    target.ivSel0 = Utils.findRequiredViewAsType(source, R.id.ivSel0, "field 'ivSel0'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSel0, "field 'tvSel0' and method 'onViewClicked'");
    target.tvSel0 = Utils.castView(view, R.id.tvSel0, "field 'tvSel0'", TextView.class);
    viewTvSel0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSel1 = Utils.findRequiredViewAsType(source, R.id.ivSel1, "field 'ivSel1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSel1, "field 'tvSel1' and method 'onViewClicked'");
    target.tvSel1 = Utils.castView(view, R.id.tvSel1, "field 'tvSel1'", TextView.class);
    viewTvSel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSel2 = Utils.findRequiredViewAsType(source, R.id.ivSel2, "field 'ivSel2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSel2, "field 'tvSel2' and method 'onViewClicked'");
    target.tvSel2 = Utils.castView(view, R.id.tvSel2, "field 'tvSel2'", TextView.class);
    viewTvSel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSel3 = Utils.findRequiredViewAsType(source, R.id.ivSel3, "field 'ivSel3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSel3, "field 'tvSel3' and method 'onViewClicked'");
    target.tvSel3 = Utils.castView(view, R.id.tvSel3, "field 'tvSel3'", TextView.class);
    viewTvSel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSel0Tips = Utils.findRequiredViewAsType(source, R.id.tvSel0Tips, "field 'tvSel0Tips'", TextView.class);
    target.tvSel1Tips = Utils.findRequiredViewAsType(source, R.id.tvSel1Tips, "field 'tvSel1Tips'", TextView.class);
    target.tvSel2Tips = Utils.findRequiredViewAsType(source, R.id.tvSel2Tips, "field 'tvSel2Tips'", TextView.class);
    target.tvSel3Tips = Utils.findRequiredViewAsType(source, R.id.tvSel3Tips, "field 'tvSel3Tips'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", LinearLayout.class);
    target.appBarLayout0 = Utils.findRequiredViewAsType(source, R.id.appBarLayout0, "field 'appBarLayout0'", ImageView.class);
    target.appBarLayout1 = Utils.findRequiredViewAsType(source, R.id.appBarLayout1, "field 'appBarLayout1'", LinearLayout.class);
    target.newsToolbar = Utils.findRequiredViewAsType(source, R.id.newsToolbar, "field 'newsToolbar'", Toolbar.class);
    target.snackbartop = Utils.findRequiredViewAsType(source, R.id.snackbartop, "field 'snackbartop'", TextView.class);
    target.snackbarbottom = Utils.findRequiredViewAsType(source, R.id.snackbarbottom, "field 'snackbarbottom'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other clearing. A second
    // call then sees null and throws instead of running a second time.
    IndexTopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivLogo = null;
    target.ivTopSearch = null;
    target.ivTopTv = null;
    target.ivSel0 = null;
    target.tvSel0 = null;
    target.ivSel1 = null;
    target.tvSel1 = null;
    target.ivSel2 = null;
    target.tvSel2 = null;
    target.ivSel3 = null;
    target.tvSel3 = null;
    target.tvSel0Tips = null;
    target.tvSel1Tips = null;
    target.tvSel2Tips = null;
    target.tvSel3Tips = null;
    target.appBarLayout = null;
    target.appBarLayout0 = null;
    target.appBarLayout1 = null;
    target.newsToolbar = null;
    target.snackbartop = null;
    target.snackbarbottom = null;

    // Listeners are removed explicitly because the views may outlive this binding. Otherwise their
    // anonymous listeners would keep a reference to the fragment.
    viewIvTopSearch.setOnClickListener(null);
    viewIvTopSearch = null;
    viewIvTopTv.setOnClickListener(null);
    viewIvTopTv = null;
    viewTvSel0.setOnClickListener(null);
    viewTvSel0 = null;
    viewTvSel1.setOnClickListener(null);
    viewTvSel1 = null;
    viewTvSel2.setOnClickListener(null);
    viewTvSel2 = null;
    viewTvSel3.setOnClickListener(null);
    viewTvSel3 = null;
  }
}
