/*
 * Binds the views of the activity_moment_search_complex layout to typed final fields, so callers
 * reach them without doing their own lookups. Both inflate overloads create the view tree and pass
 * its root to bind. bind looks up nineteen ids in a fixed order under that root and builds an
 * instance only when every one is found. The first absent id ends the search and is thrown as a
 * NullPointerException naming that resource, so no instance ever has a null field. The root must
 * be a LinearLayout, because bind casts it to one.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.SearchTabLayout;

public final class ActivityMomentSearchComplexBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as a LinearLayout rather than a
   * plain View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final MyImageView ivDelete;

  @NonNull
  public final LinearLayout llAdcontent;

  /**
   * Declared as a ScrollView, so the view under ll_history must be one; any other class there
   * makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final ScrollView llHistory;

  @NonNull
  public final LinearLayout llMoreCategory;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout momentSubCategoryItems;

  @NonNull
  public final SearchTabLayout myTab;

  @NonNull
  public final Toolbar newsToolbar;

  @NonNull
  public final RelativeLayout rvTool;

  /**
   * An ImageButton, not a TextView, so TextView methods such as setText cannot be called on it.
   */
  @NonNull
  public final ImageButton tvCancel;

  @NonNull
  public final TextView tvCategoryRelated;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvMoreCategory;

  @NonNull
  public final LinearLayout vHot;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check by the time it arrives here.
   */
  private ActivityMomentSearchComplexBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText edtSearch, @NonNull FlowLayout flowLayout,
      @NonNull GridView gridView, @NonNull MyImageView ivDelete, @NonNull LinearLayout llAdcontent,
      @NonNull ScrollView llHistory, @NonNull LinearLayout llMoreCategory,
      @NonNull LinearLayout llTab, @NonNull LinearLayout momentSubCategoryItems,
      @NonNull SearchTabLayout myTab, @NonNull Toolbar newsToolbar, @NonNull RelativeLayout rvTool,
      @NonNull ImageButton tvCancel, @NonNull TextView tvCategoryRelated,
      @NonNull TextView tvClearHistory, @NonNull TextView tvMoreCategory, @NonNull LinearLayout vHot,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.edtSearch = edtSearch;
    this.flowLayout = flowLayout;
    this.gridView = gridView;
    this.ivDelete = ivDelete;
    this.llAdcontent = llAdcontent;
    this.llHistory = llHistory;
    this.llMoreCategory = llMoreCategory;
    this.llTab = llTab;
    this.momentSubCategoryItems = momentSubCategoryItems;
    this.myTab = myTab;
    this.newsToolbar = newsToolbar;
    this.rvTool = rvTool;
    this.tvCancel = tvCancel;
    this.tvCategoryRelated = tvCategoryRelated;
    this.tvClearHistory = tvClearHistory;
    this.tvMoreCategory = tvMoreCategory;
    this.vHot = vHot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Without a parent, LayoutInflater builds no LayoutParams for the root,
   * so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityMomentSearchComplexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static ActivityMomentSearchComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that suit the
    // parent's type without adding the view yet; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_moment_search_complex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can run on a tree inflated elsewhere. findViewById searches rootView and all its descendants,
   * so each id may sit at any depth in the layout.
   */
  @NonNull
  public static ActivityMomentSearchComplexBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. If
      // both edt_search and grid_view are absent, only edt_search is reported, because the search
      // stops at the first miss.
      id = R.id.appBarLayout;
      // findViewById returns the declared type through an unchecked generic cast, so a view of the
      // wrong class under an id throws ClassCastException here rather than the missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      MyImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_adcontent;
      LinearLayout llAdcontent = rootView.findViewById(id);
      if (llAdcontent == null) {
        break missingId;
      }

      id = R.id.ll_history;
      ScrollView llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_moreCategory;
      LinearLayout llMoreCategory = rootView.findViewById(id);
      if (llMoreCategory == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.momentSubCategoryItems;
      LinearLayout momentSubCategoryItems = rootView.findViewById(id);
      if (momentSubCategoryItems == null) {
        break missingId;
      }

      id = R.id.my_tab;
      SearchTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.newsToolbar;
      Toolbar newsToolbar = rootView.findViewById(id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RelativeLayout rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageButton tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCategoryRelated;
      TextView tvCategoryRelated = rootView.findViewById(id);
      if (tvCategoryRelated == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = rootView.findViewById(id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tvMoreCategory;
      TextView tvMoreCategory = rootView.findViewById(id);
      if (tvMoreCategory == null) {
        break missingId;
      }

      id = R.id.v_hot;
      LinearLayout vHot = rootView.findViewById(id);
      if (vHot == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMomentSearchComplexBinding((LinearLayout) rootView, appBarLayout,
          edtSearch, flowLayout, gridView, ivDelete, llAdcontent, llHistory, llMoreCategory, llTab,
          momentSubCategoryItems, myTab, newsToolbar, rvTool, tvCancel, tvCategoryRelated,
          tvClearHistory, tvMoreCategory, vHot, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
