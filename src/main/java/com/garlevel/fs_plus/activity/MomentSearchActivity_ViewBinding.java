/*
 * Connects MomentSearchActivity to its layout. It looks up each bound view by id, writes it into
 * the matching field, and routes taps on the cancel, clear-text and clear-history views to the
 * activity's onClick through debouncing listeners. The click views are also kept here, so unbind
 * can detach their listeners and null every field in a single call.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MomentSearchActivity_ViewBinding implements Unbinder {
  private MomentSearchActivity target;

  private View tvCancelView;

  private View ivDeleteView;

  private View tvClearHistoryView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public MomentSearchActivity_ViewBinding(MomentSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MomentSearchActivity_ViewBinding(final MomentSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = view;
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = view;
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");
    // castView checks that the view found is a TextView before assigning it.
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
    target.momentRecyclerView = Utils.findRequiredViewAsType(source, R.id.momentRecyclerView, "field 'momentRecyclerView'", XRecyclerView.class);
    target.vHot = Utils.findRequiredViewAsType(source, R.id.v_hot, "field 'vHot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MomentSearchActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.edtSearch = null;
    target.ivDelete = null;
    target.tvClearHistory = null;
    target.flowLayout = null;
    target.llHistory = null;
    target.momentRecyclerView = null;
    target.vHot = null;

    // Listeners are removed from the views kept at bind time, because the activity's own fields
    // were nulled just above.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
  }
}
