/*
 * Binds about twenty views of a SubCategoryFragment's layout, including the title bar, tab strip,
 * view pager, horizontal ad strip, region action row and app bar, into fields of the fragment.
 * Each lookup is required and throws if its id is missing, or, for typed lookups, if the view has
 * another type. No listeners are attached, so unbind only has to null the same fields. unbind may
 * run once; a second call throws.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;

public class SubCategoryFragment_ViewBinding implements Unbinder {
  private SubCategoryFragment target;

  public SubCategoryFragment_ViewBinding(SubCategoryFragment target, View source) {
    this.target = target;

    // Field names such as llSubCategoryCantainer must match the fragment's fields exactly as
    // spelled, because they are assigned directly.
    target.llSubCategoryCantainer = Utils.findRequiredViewAsType(source, R.id.ll_sub_category_cantainer, "field 'llSubCategoryCantainer'", LinearLayout.class);
    // Plain findRequiredView calls like this one store an untyped View and accept any view class
    // under the id.
    target.line = Utils.findRequiredView(source, R.id.v_sub_category_line, "field 'line'");
    target.areaActionbar = Utils.findRequiredView(source, R.id.area_actionbar, "field 'areaActionbar'");
    // edtSearch is typed as TextView here, so any TextView subclass in the layout fits.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Despite its name, rlTitleBar must be a LinearLayout in this layout, or the cast check
    // throws.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'rlTitleBar'", LinearLayout.class);
    target.llScTool = Utils.findRequiredView(source, R.id.ll_sc_tool, "field 'llScTool'");
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.subTabTool = Utils.findRequiredView(source, R.id.ll_tab_tool, "field 'subTabTool'");
    target.tabCantainer = Utils.findRequiredViewAsType(source, R.id.tab_cantainer, "field 'tabCantainer'", LinearLayout.class);
    // myTab is an IndexTabLayout here; the search screen binds the same id as a different tab
    // class.
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", IndexTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivTosearch = Utils.findRequiredViewAsType(source, R.id.iv_tosearch, "field 'ivTosearch'", ImageView.class);
    target.subTabAdd = Utils.findRequiredView(source, R.id.sub_tab_add, "field 'subTabAdd'");
    target.hsAdcontent = Utils.findRequiredViewAsType(source, R.id.hs_adcontent, "field 'hsAdcontent'", HorizontalScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_adcontent, "field 'llContent'", LinearLayout.class);
    target.llRegionActionsCantainer = Utils.findRequiredView(source, R.id.ll_region_actions_cantainer, "field 'llRegionActionsCantainer'");
    target.llRegionActions = Utils.findRequiredViewAsType(source, R.id.ll_region_actions, "field 'llRegionActions'", LinearLayout.class);
    target.llRegionActionsMore = Utils.findRequiredView(source, R.id.ll_region_actions_more, "field 'llRegionActionsMore'");
    // AppBarLayout comes from the Material components library.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    SubCategoryFragment target = this.target;
    // Throws if the bindings were already cleared, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here so the fragment stops holding the views.
    target.llSubCategoryCantainer = null;
    target.line = null;
    target.areaActionbar = null;
    target.edtSearch = null;
    target.tvTitle = null;
    target.rlTitleBar = null;
    target.llScTool = null;
    target.tvLeftTitle = null;
    target.subTabTool = null;
    target.tabCantainer = null;
    target.myTab = null;
    target.viewPager = null;
    target.ivTosearch = null;
    target.subTabAdd = null;
    target.hsAdcontent = null;
    target.llContent = null;
    target.llRegionActionsCantainer = null;
    target.llRegionActions = null;
    target.llRegionActionsMore = null;
    target.appBarLayout = null;
  }
}
