/*
 * Binds the search screen's views into a SearchMainFragment and routes four of them to the
 * fragment's single onClick handler. The constructor looks up every view in the inflated source
 * view and assigns it to a field on the target. It keeps a private reference to each clickable
 * view so that unbind can detach the listeners later. unbind must be called once, after the
 * constructor; it clears the fragment's view fields and removes every listener it installed.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;
import com.garlevel.fs_plus.view.SearchTabLayout;
import com.garlevel.fs_plus.widget.IndexFlashView;

public class SearchMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the "already unbound" flag.
   */
  private SearchMainFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own ivDelete field is
   * cleared separately.
   */
  private View ivDeleteView;

  private View tvClearHistoryView;

  /**
   * tvCancel and tvRank have no matching field on the fragment, so these private references are
   * the only handles to them.
   */
  private View tvCancelView;

  private View tvRankView;

  public SearchMainFragment_ViewBinding(SearchMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // RelativeLayout; the quoted text names the field in that error.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    View view;
    // Found as a plain View with no cast, so any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = view;
    ivDeleteView = view;
    // The debouncing listener drops rapid repeat taps, and every clickable view forwards to the
    // same target.onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");
    // The view is found first and then cast, because the same View is also needed for the listener
    // and the private reference.
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    tvClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.llHistory = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.flashView = Utils.findRequiredViewAsType(source, R.id.flashView, "field 'flashView'", IndexFlashView.class);
    target.flashViewLine = Utils.findRequiredView(source, R.id.flashViewLine, "field 'flashViewLine'");
    target.vHot = Utils.findRequiredViewAsType(source, R.id.v_hot, "field 'vHot'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", SearchTabLayout.class);
    // Only a listener is attached here; nothing is assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "method 'onClick'");
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMainFragment target = this.target;
    // A second unbind call fails here rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as unbound from this point on.
    this.target = null;

    target.rlTitleBar = null;
    target.edtSearch = null;
    target.ivDelete = null;
    target.tvClearHistory = null;
    target.flowLayout = null;
    target.llHistory = null;
    target.flashView = null;
    target.flashViewLine = null;
    target.vHot = null;
    target.llTab = null;
    target.viewPager = null;
    target.myTab = null;

    // Listeners are removed through the private references because tvCancel and tvRank have no
    // fragment field to go through.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
  }
}
