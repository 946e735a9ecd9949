/*
 * Binds the views of a SubscribeCategoryFragment to its fields and releases them again. The
 * constructor looks up each view by id inside the given root view and stores it on the target
 * fragment. unbind() later sets the same fields to null. The constructor must run before unbind(),
 * and unbind() may be called only once, because a second call throws.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;

public class SubscribeCategoryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(). A null value marks the bindings as
   * cleared, and unbind() uses that to refuse a second call.
   */
  private SubscribeCategoryFragment target;

  public SubscribeCategoryFragment_ViewBinding(SubscribeCategoryFragment target, View source) {
    this.target = target;

    // Every lookup is required: if the id is missing from source, Butterknife throws an
    // IllegalStateException that quotes the field description. The AsType variant also casts the
    // view and fails when the view's class does not match.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.llSubCategoryCantainer = Utils.findRequiredViewAsType(source, R.id.ll_sub_category_cantainer, "field 'llSubCategoryCantainer'", LinearLayout.class);
    // line, tvRelative and cantainerRelative use the untyped lookup, so these fields receive a
    // plain View with no cast.
    target.line = Utils.findRequiredView(source, R.id.v_sub_category_line, "field 'line'");
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.tabCantainer = Utils.findRequiredViewAsType(source, R.id.tab_cantainer, "field 'tabCantainer'", LinearLayout.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", IndexTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textView'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivImg'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivCbg = Utils.findRequiredViewAsType(source, R.id.ivCbg, "field 'ivCbg'", ImageView.class);
    target.tvRelative = Utils.findRequiredView(source, R.id.tvRelative, "field 'tvRelative'");
    target.cantainerRelative = Utils.findRequiredView(source, R.id.cantainerRelative, "field 'cantainerRelative'");
    target.llRelative = Utils.findRequiredViewAsType(source, R.id.llRelative, "field 'llRelative'", LinearLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivLogoType = Utils.findRequiredViewAsType(source, R.id.iv_logo_type, "field 'ivLogoType'", ImageView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local and the field is cleared before any other work, so a
    // repeated unbind() fails at the guard instead of clearing the fields twice.
    SubscribeCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views. The list must match the
    // fields assigned in the constructor, or a view stays referenced after unbinding.
    target.appBarLayout = null;
    target.llSubCategoryCantainer = null;
    target.line = null;
    target.rvTool = null;
    target.ivBack = null;
    target.tvNameTop = null;
    target.tabCantainer = null;
    target.myTab = null;
    target.viewPager = null;
    target.textView = null;
    target.tvDescription = null;
    target.ivImg = null;
    target.ivAdd = null;
    target.ivCbg = null;
    target.tvRelative = null;
    target.cantainerRelative = null;
    target.llRelative = null;
    target.ivExpand = null;
    target.ivShare = null;
    target.ivLogoType = null;
    target.ivTip = null;
  }
}
