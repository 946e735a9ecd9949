/*
 * Fills an activity's view fields from its layout and wires three views to one click handler, then
 * undoes both in unbind(). Each lookup must find its id, or the constructor fails with the field
 * or method named in the message. The views that get listeners are also kept in this object's own
 * fields, because unbind() still has to reach them after the activity's fields are nulled. One of
 * them, the cancel button, has no activity field at all.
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
import com.garlevel.fs_plus.common.widget.SimpleTabLayout;
import com.garlevel.fs_plus.widget.SearchMiddleAdsView;

/**
 * Binds the views of SearchDataNewActivity's layout into its fields and sends the clicks to its
 * handlers. unbind() clears them and may run only once.
 */
public class SearchDataNewActivity_ViewBinding implements Unbinder {
  private SearchDataNewActivity target;

  /**
   * Kept apart from target.ivDelete so unbind() can remove the listener after the activity field
   * is gone; the same holds for the two fields below.
   */
  private View viewIvDelete;

  private View viewTvClearHistory;

  private View viewBtnCancel;

  public SearchDataNewActivity_ViewBinding(SearchDataNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below read it.
   */
  public SearchDataNewActivity_ViewBinding(final SearchDataNewActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", SimpleTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llHotContainer = Utils.findRequiredViewAsType(source, R.id.llHotContainer, "field 'llHotContainer'", LinearLayout.class);
    target.ll_history_shell = Utils.findRequiredViewAsType(source, R.id.ll_history_shell, "field 'll_history_shell'", LinearLayout.class);
    target.ll_dajiasearch_shell = Utils.findRequiredViewAsType(source, R.id.ll_dajiasearch_shell, "field 'll_dajiasearch_shell'", LinearLayout.class);
    target.ll_before_search = Utils.findRequiredView(source, R.id.ll_before_search, "field 'll_before_search'");
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llHistoryContainer = Utils.findRequiredViewAsType(source, R.id.llHistoryContainer, "field 'llHistoryContainer'", LinearLayout.class);
    target.llDajiaSearchContainer = Utils.findRequiredViewAsType(source, R.id.llDajiaSearchContainer, "field 'llDajiaSearchContainer'", LinearLayout.class);
    // The message names both the field and the method, since a missing view would break both.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = view;
    viewIvDelete = view;
    // The debouncing listener lets quick repeated taps through once, so the handler does not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same onClick, which has to tell them apart by the view passed
        // in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");
    // Found as a plain View for the listener, then cast for the field; a view of another type
    // fails here with the field named.
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    viewTvClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMoreTag = Utils.findRequiredViewAsType(source, R.id.tvMoreTag, "field 'tvMoreTag'", TextView.class);
    target.mSearchMiddleAdsView = Utils.findRequiredViewAsType(source, R.id.mSearchMiddleAdsView, "field 'mSearchMiddleAdsView'", SearchMiddleAdsView.class);
    target.ll_tagshead = Utils.findRequiredViewAsType(source, R.id.ll_tagshead, "field 'll_tagshead'", LinearLayout.class);
    target.momentSubCategoryTopicItems = Utils.findRequiredViewAsType(source, R.id.momentSubCategoryTopicItems, "field 'momentSubCategoryTopicItems'", LinearLayout.class);
    // Only a listener is needed for this view, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDataNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.myTab = null;
    target.viewPager = null;
    target.llHotContainer = null;
    target.ll_history_shell = null;
    target.ll_dajiasearch_shell = null;
    target.ll_before_search = null;
    target.llTab = null;
    target.llHistoryContainer = null;
    target.llDajiaSearchContainer = null;
    target.ivDelete = null;
    target.tvClearHistory = null;
    target.tvMoreTag = null;
    target.mSearchMiddleAdsView = null;
    target.ll_tagshead = null;
    target.momentSubCategoryTopicItems = null;

    // Removing the listeners drops the views' hold on the activity through the anonymous classes;
    // the kept references are then cleared too.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;

    viewTvClearHistory.setOnClickListener(null);
    viewTvClearHistory = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
