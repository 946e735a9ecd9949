/*
 * Binds the fragment_sub_category layout to typed view references, so a fragment reaches its
 * widgets without repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by id, casts it to its widget type and hands them all
 * to the private constructor. A binding exists only if every lookup succeeds, so each public field
 * is set once and is non-null from then on. If any id is absent, bind throws rather than returning
 * a partly filled binding.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.garlevel.fs_plus.view.MyImageView;

/**
 * The root LinearLayout appears twice: once as rootView behind getRoot and once as the public
 * llSubCategoryCantainer field, and both hold the same object.
 */
public final class FragmentSubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout areaActionbar;

  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final HorizontalScrollView hsAdcontent;

  @NonNull
  public final MyImageView ivDelete;

  @NonNull
  public final MyImageView ivTosearch;

  @NonNull
  public final LinearLayout llAdcontent;

  @NonNull
  public final LinearLayout llRegionActions;

  @NonNull
  public final LinearLayout llRegionActionsCantainer;

  @NonNull
  public final MyImageView llRegionActionsMore;

  @NonNull
  public final LinearLayout llScTool;

  @NonNull
  public final LinearLayout llSubCategoryCantainer;

  @NonNull
  public final LinearLayout llTabTool;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final IndexTabLayout myTab;

  @NonNull
  public final ImageButton subTabAdd;

  @NonNull
  public final LinearLayout tabCantainer;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View with no cast in bind, so any widget type under v_sub_category_line is
   * accepted.
   */
  @NonNull
  public final View vSubCategoryLine;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSubCategoryBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout areaActionbar, @NonNull TextView edtSearch,
      @NonNull HorizontalScrollView hsAdcontent, @NonNull MyImageView ivDelete,
      @NonNull MyImageView ivTosearch, @NonNull LinearLayout llAdcontent,
      @NonNull LinearLayout llRegionActions, @NonNull LinearLayout llRegionActionsCantainer,
      @NonNull MyImageView llRegionActionsMore, @NonNull LinearLayout llScTool,
      @NonNull LinearLayout llSubCategoryCantainer, @NonNull LinearLayout llTabTool,
      @NonNull LinearLayout llTitleBar, @NonNull IndexTabLayout myTab,
      @NonNull ImageButton subTabAdd, @NonNull LinearLayout tabCantainer,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvTitle, @NonNull View vSubCategoryLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.areaActionbar = areaActionbar;
    this.edtSearch = edtSearch;
    this.hsAdcontent = hsAdcontent;
    this.ivDelete = ivDelete;
    this.ivTosearch = ivTosearch;
    this.llAdcontent = llAdcontent;
    this.llRegionActions = llRegionActions;
    this.llRegionActionsCantainer = llRegionActionsCantainer;
    this.llRegionActionsMore = llRegionActionsMore;
    this.llScTool = llScTool;
    this.llSubCategoryCantainer = llSubCategoryCantainer;
    this.llTabTool = llTabTool;
    this.llTitleBar = llTitleBar;
    this.myTab = myTab;
    this.subTabAdd = subTabAdd;
    this.tabCantainer = tabCantainer;
    this.tvLeftTitle = tvLeftTitle;
    this.tvTitle = tvTitle;
    this.vSubCategoryLine = vSubCategoryLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here: with true, LayoutInflater would return the parent
    // instead of the layout's own root, and bind needs that root. The parent is still passed so
    // that the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_sub_category, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind searches from the inflated root, so it gives the same result whether or not the root
    // was just added to a parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoryBinding bind(@NonNull View rootView) {
    // id is declared outside the block and is set before each lookup, so after a break it still
    // holds the id that failed, for the message after the block.
    int id;
    // Each break skips the return and falls through to the error; reaching the return means every
    // lookup found its view. The order of checks decides which id is reported: a layout lacking
    // both my_tab and view_pager reports my_tab, because it is checked first.
    missingId: {
      id = R.id.app_bar;
      // A cast like this throws ClassCastException, not the missing-view error, when the id exists
      // but belongs to a different widget type.
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.area_actionbar;
      LinearLayout areaActionbar = (LinearLayout) rootView.findViewById(id);
      if (areaActionbar == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextView edtSearch = (TextView) rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.hs_adcontent;
      HorizontalScrollView hsAdcontent = (HorizontalScrollView) rootView.findViewById(id);
      if (hsAdcontent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      MyImageView ivDelete = (MyImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_tosearch;
      MyImageView ivTosearch = (MyImageView) rootView.findViewById(id);
      if (ivTosearch == null) {
        break missingId;
      }

      id = R.id.ll_adcontent;
      LinearLayout llAdcontent = (LinearLayout) rootView.findViewById(id);
      if (llAdcontent == null) {
        break missingId;
      }

      id = R.id.ll_region_actions;
      LinearLayout llRegionActions = (LinearLayout) rootView.findViewById(id);
      if (llRegionActions == null) {
        break missingId;
      }

      id = R.id.ll_region_actions_cantainer;
      LinearLayout llRegionActionsCantainer = (LinearLayout) rootView.findViewById(id);
      if (llRegionActionsCantainer == null) {
        break missingId;
      }

      id = R.id.ll_region_actions_more;
      MyImageView llRegionActionsMore = (MyImageView) rootView.findViewById(id);
      if (llRegionActionsMore == null) {
        break missingId;
      }

      id = R.id.ll_sc_tool;
      LinearLayout llScTool = (LinearLayout) rootView.findViewById(id);
      if (llScTool == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup, so id is left unchanged. If the root is
      // not a LinearLayout, this cast throws ClassCastException.
      LinearLayout llSubCategoryCantainer = (LinearLayout) rootView;

      id = R.id.ll_tab_tool;
      LinearLayout llTabTool = (LinearLayout) rootView.findViewById(id);
      if (llTabTool == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = (LinearLayout) rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.my_tab;
      IndexTabLayout myTab = (IndexTabLayout) rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.sub_tab_add;
      ImageButton subTabAdd = (ImageButton) rootView.findViewById(id);
      if (subTabAdd == null) {
        break missingId;
      }

      id = R.id.tab_cantainer;
      LinearLayout tabCantainer = (LinearLayout) rootView.findViewById(id);
      if (tabCantainer == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = (TextView) rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_sub_category_line;
      View vSubCategoryLine = rootView.findViewById(id);
      if (vSubCategoryLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSubCategoryBinding((LinearLayout) rootView, appBar, areaActionbar,
          edtSearch, hsAdcontent, ivDelete, ivTosearch, llAdcontent, llRegionActions,
          llRegionActionsCantainer, llRegionActionsMore, llScTool, llSubCategoryCantainer, llTabTool,
          llTitleBar, myTab, subTabAdd, tabCantainer, tvLeftTitle, tvTitle, vSubCategoryLine,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
