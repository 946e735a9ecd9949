/*
 * Wraps the activity_search_new layout and exposes its eighteen child views as typed final fields.
 * The two inflate overloads build the tree from that layout and forward it to bind. bind walks the
 * ids in declaration order and stops at the first one it cannot find. Only when every lookup
 * succeeds does it call the private constructor with the root cast to LinearLayout. A missing
 * child ends in a NullPointerException naming that child's id. Because the constructor is private,
 * no instance can exist with a null field.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.SimpleTabLayout;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.widget.SearchMiddleAdsView;

public final class ActivitySearchNewBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot(); it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final MyImageView ivDelete;

  /**
   * A ScrollView despite the ll prefix; bind casts whatever sits under R.id.ll_before_search to
   * this type.
   */
  @NonNull
  public final ScrollView llBeforeSearch;

  @NonNull
  public final LinearLayout llDajiaSearchContainer;

  @NonNull
  public final LinearLayout llDajiasearchShell;

  @NonNull
  public final LinearLayout llHistoryContainer;

  @NonNull
  public final LinearLayout llHistoryShell;

  @NonNull
  public final LinearLayout llHotContainer;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTagshead;

  /**
   * A project view class looked up by R.id.mSearchMiddleAdsView; bind treats it as required like
   * every other child, so the layout must contain it.
   */
  @NonNull
  public final SearchMiddleAdsView mSearchMiddleAdsView;

  @NonNull
  public final LinearLayout momentSubCategoryTopicItems;

  /**
   * Typed as SimpleTabLayout here, while the activity_search binding types its my_tab view as
   * IndexTabLayout; the two bindings are not interchangeable on this field.
   */
  @NonNull
  public final SimpleTabLayout myTab;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvMoreTag;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reachable only from bind, which passes the views in the same order the fields are declared.
   */
  private ActivitySearchNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull EditText edtSearch, @NonNull MyImageView ivDelete,
      @NonNull ScrollView llBeforeSearch, @NonNull LinearLayout llDajiaSearchContainer,
      @NonNull LinearLayout llDajiasearchShell, @NonNull LinearLayout llHistoryContainer,
      @NonNull LinearLayout llHistoryShell, @NonNull LinearLayout llHotContainer,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTagshead,
      @NonNull SearchMiddleAdsView mSearchMiddleAdsView,
      @NonNull LinearLayout momentSubCategoryTopicItems, @NonNull SimpleTabLayout myTab,
      @NonNull TextView tvClearHistory, @NonNull TextView tvMoreTag, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.edtSearch = edtSearch;
    this.ivDelete = ivDelete;
    this.llBeforeSearch = llBeforeSearch;
    this.llDajiaSearchContainer = llDajiaSearchContainer;
    this.llDajiasearchShell = llDajiasearchShell;
    this.llHistoryContainer = llHistoryContainer;
    this.llHistoryShell = llHistoryShell;
    this.llHotContainer = llHotContainer;
    this.llTab = llTab;
    this.llTagshead = llTagshead;
    this.mSearchMiddleAdsView = mSearchMiddleAdsView;
    this.momentSubCategoryTopicItems = momentSubCategoryTopicItems;
    this.myTab = myTab;
    this.tvClearHistory = tvClearHistory;
    this.tvMoreTag = tvMoreTag;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached tree whose root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater only borrows parent's layout params, then adds
    // the root manually if asked; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so when a null result triggers the break it names
    // exactly that view; for example, a layout lacking only tvMoreTag leaves id equal to
    // R.id.tvMoreTag.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      MyImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_before_search;
      ScrollView llBeforeSearch = rootView.findViewById(id);
      if (llBeforeSearch == null) {
        break missingId;
      }

      id = R.id.llDajiaSearchContainer;
      LinearLayout llDajiaSearchContainer = rootView.findViewById(id);
      if (llDajiaSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_dajiasearch_shell;
      LinearLayout llDajiasearchShell = rootView.findViewById(id);
      if (llDajiasearchShell == null) {
        break missingId;
      }

      id = R.id.llHistoryContainer;
      LinearLayout llHistoryContainer = rootView.findViewById(id);
      if (llHistoryContainer == null) {
        break missingId;
      }

      id = R.id.ll_history_shell;
      LinearLayout llHistoryShell = rootView.findViewById(id);
      if (llHistoryShell == null) {
        break missingId;
      }

      id = R.id.llHotContainer;
      LinearLayout llHotContainer = rootView.findViewById(id);
      if (llHotContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tagshead;
      LinearLayout llTagshead = rootView.findViewById(id);
      if (llTagshead == null) {
        break missingId;
      }

      id = R.id.mSearchMiddleAdsView;
      SearchMiddleAdsView mSearchMiddleAdsView = rootView.findViewById(id);
      if (mSearchMiddleAdsView == null) {
        break missingId;
      }

      id = R.id.momentSubCategoryTopicItems;
      LinearLayout momentSubCategoryTopicItems = rootView.findViewById(id);
      if (momentSubCategoryTopicItems == null) {
        break missingId;
      }

      id = R.id.my_tab;
      SimpleTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = rootView.findViewById(id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tvMoreTag;
      TextView tvMoreTag = rootView.findViewById(id);
      if (tvMoreTag == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups returned non-null; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivitySearchNewBinding((LinearLayout) rootView, btnCancel, edtSearch, ivDelete,
          llBeforeSearch, llDajiaSearchContainer, llDajiasearchShell, llHistoryContainer,
          llHistoryShell, llHotContainer, llTab, llTagshead, mSearchMiddleAdsView,
          momentSubCategoryTopicItems, myTab, tvClearHistory, tvMoreTag, viewPager);
    }
    // Reached only by a break out of the labelled block, since the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, e.g. "com.garlevel.fs_plus:id/tvMoreTag".
    // NullPointerException is the type callers see for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
