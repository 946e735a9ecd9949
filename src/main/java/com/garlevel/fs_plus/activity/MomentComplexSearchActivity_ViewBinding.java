/*
 * Binds the views of MomentComplexSearchActivity and wires three of them, the cancel, delete and
 * clear-history views, to the activity's single onClick method. The clickable views are also kept
 * in this object's own fields, so unbind can both null the activity's fields and detach the
 * listeners. Required lookups throw if an ID is missing or a view has the wrong type.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;
import com.garlevel.fs_plus.view.SearchTabLayout;

public class MomentComplexSearchActivity_ViewBinding implements Unbinder {
  private MomentComplexSearchActivity target;

  /**
   * Kept so unbind can remove the listener, because the activity's matching field is nulled before
   * the listeners are detached.
   */
  private View tvCancelClickView;

  private View ivDeleteClickView;

  private View tvClearHistoryClickView;

  public MomentComplexSearchActivity_ViewBinding(MomentComplexSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public MomentComplexSearchActivity_ViewBinding(final MomentComplexSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    // castView checks that the found view is an ImageButton and throws otherwise. The untyped find
    // above lets the same view serve as both the field value and the listener holder.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", ImageButton.class);
    tvCancelClickView = view;
    // The debouncing listener drops clicks that arrive while an earlier one from any bound view is
    // still pending. All three listeners forward to the same target.onClick, which must tell the
    // views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    // ivDelete is stored as a plain View, with no cast.
    target.ivDelete = view;
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    tvClearHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound without listeners.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.llHistory = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.vHot = Utils.findRequiredViewAsType(source, R.id.v_hot, "field 'vHot'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", SearchTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.momentSubCategoryItems = Utils.findRequiredViewAsType(source, R.id.momentSubCategoryItems, "field 'momentSubCategoryItems'", LinearLayout.class);
    target.ll_moreCategory = Utils.findRequiredViewAsType(source, R.id.ll_moreCategory, "field 'll_moreCategory'", LinearLayout.class);
    target.tvCategoryRelated = Utils.findRequiredViewAsType(source, R.id.tvCategoryRelated, "field 'tvCategoryRelated'", TextView.class);
    target.tvMoreCategory = Utils.findRequiredViewAsType(source, R.id.tvMoreCategory, "field 'tvMoreCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentComplexSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.edtSearch = null;
    target.ivDelete = null;
    target.tvClearHistory = null;
    target.flowLayout = null;
    target.llHistory = null;
    target.vHot = null;
    target.llTab = null;
    target.viewPager = null;
    target.myTab = null;
    target.appBarLayout = null;
    target.momentSubCategoryItems = null;
    target.ll_moreCategory = null;
    target.tvCategoryRelated = null;
    target.tvMoreCategory = null;

    // Listeners are removed through the saved views after the activity's fields are nulled, and
    // those saved references are then dropped as well.
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    tvClearHistoryClickView.setOnClickListener(null);
    tvClearHistoryClickView = null;
  }
}
