/*
 * Binds the fragment_subscribe_category layout to typed view references. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves each required child by id in a
 * fixed order, casts it and passes all of them to the private constructor. Because construction
 * happens only at the end of bind, every public field is non-null once a binding exists. A missing
 * id makes bind throw a NullPointerException that names the id instead of returning a binding.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;

/**
 * The root LinearLayout is exposed both through getRoot and through the public
 * llSubCategoryCantainer field, which point at the same instance.
 */
public final class FragmentSubscribeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HorizontalScrollView cantainerRelative;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCbg;

  @NonNull
  public final ImageView ivEditTop;

  @NonNull
  public final ImageView ivExpand;

  /**
   * CircleImageView comes from the baselib module. bind casts the iv_icon view to it, so a plain
   * ImageView under that id would fail the cast.
   */
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final CircleImageView ivIconTop;

  @NonNull
  public final ImageView ivLogoType;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llRelative;

  @NonNull
  public final LinearLayout llSubCategoryCantainer;

  @NonNull
  public final LinearLayout llTopUtil;

  @NonNull
  public final IndexTabLayout myTab;

  @NonNull
  public final Toolbar newsToolbar;

  @NonNull
  public final RelativeLayout rvTool;

  @NonNull
  public final LinearLayout tabCantainer;

  /**
   * Declared and cast as an ImageView despite its tv prefix. Code that treats it as a TextView
   * will not compile.
   */
  @NonNull
  public final ImageView tvAddTop;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final TextView tvRelative;

  /**
   * Kept as a plain View with no cast, so any widget under v_sub_category_line satisfies bind.
   */
  @NonNull
  public final View vSubCategoryLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, once each of the looked-up views has passed its null check.
   */
  private FragmentSubscribeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull HorizontalScrollView cantainerRelative,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivCbg,
      @NonNull ImageView ivEditTop, @NonNull ImageView ivExpand, @NonNull CircleImageView ivIcon,
      @NonNull CircleImageView ivIconTop, @NonNull ImageView ivLogoType, @NonNull ImageView ivShare,
      @NonNull ImageView ivTip, @NonNull LinearLayout llRelative,
      @NonNull LinearLayout llSubCategoryCantainer, @NonNull LinearLayout llTopUtil,
      @NonNull IndexTabLayout myTab, @NonNull Toolbar newsToolbar, @NonNull RelativeLayout rvTool,
      @NonNull LinearLayout tabCantainer, @NonNull ImageView tvAddTop,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvNameTop,
      @NonNull TextView tvRelative, @NonNull View vSubCategoryLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cantainerRelative = cantainerRelative;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivCbg = ivCbg;
    this.ivEditTop = ivEditTop;
    this.ivExpand = ivExpand;
    this.ivIcon = ivIcon;
    this.ivIconTop = ivIconTop;
    this.ivLogoType = ivLogoType;
    this.ivShare = ivShare;
    this.ivTip = ivTip;
    this.llRelative = llRelative;
    this.llSubCategoryCantainer = llSubCategoryCantainer;
    this.llTopUtil = llTopUtil;
    this.myTab = myTab;
    this.newsToolbar = newsToolbar;
    this.rvTool = rvTool;
    this.tabCantainer = tabCantainer;
    this.tvAddTop = tvAddTop;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvNameTop = tvNameTop;
    this.tvRelative = tvRelative;
    this.vSubCategoryLine = vSubCategoryLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attaching here would make inflate return the
    // parent rather than the layout's root. The parent argument still supplies fitting layout
    // params.
    View root = inflater.inflate(R.layout.fragment_subscribe_category, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    // The lookups in bind start from the inflated root, so attaching first does not change what
    // they find.
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeCategoryBinding bind(@NonNull View rootView) {
    // id is updated before every lookup and survives the block, so after a break it holds the id
    // that was not found.
    int id;
    // A break from any check skips the return and falls through to the exception below. The first
    // missing id in this order wins: a layout lacking both iv_back and tvRelative reports iv_back.
    missingId: {
      id = R.id.app_bar;
      // If a view exists under the id but has a different type, this cast throws
      // ClassCastException rather than the missing-view exception.
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cantainerRelative;
      HorizontalScrollView cantainerRelative = (HorizontalScrollView) rootView.findViewById(id);
      if (cantainerRelative == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCbg;
      ImageView ivCbg = (ImageView) rootView.findViewById(id);
      if (ivCbg == null) {
        break missingId;
      }

      id = R.id.iv_edit_top;
      ImageView ivEditTop = (ImageView) rootView.findViewById(id);
      if (ivEditTop == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = (ImageView) rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView ivIcon = (CircleImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_top;
      CircleImageView ivIconTop = (CircleImageView) rootView.findViewById(id);
      if (ivIconTop == null) {
        break missingId;
      }

      id = R.id.iv_logo_type;
      ImageView ivLogoType = (ImageView) rootView.findViewById(id);
      if (ivLogoType == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = (ImageView) rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.llRelative;
      LinearLayout llRelative = (LinearLayout) rootView.findViewById(id);
      if (llRelative == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no change to id. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llSubCategoryCantainer = (LinearLayout) rootView;

      id = R.id.ll_top_util;
      LinearLayout llTopUtil = (LinearLayout) rootView.findViewById(id);
      if (llTopUtil == null) {
        break missingId;
      }

      id = R.id.my_tab;
      IndexTabLayout myTab = (IndexTabLayout) rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.newsToolbar;
      // The cast is to the AppCompat Toolbar, so a platform android.widget.Toolbar under
      // newsToolbar would fail it.
      Toolbar newsToolbar = (Toolbar) rootView.findViewById(id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RelativeLayout rvTool = (RelativeLayout) rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.tab_cantainer;
      LinearLayout tabCantainer = (LinearLayout) rootView.findViewById(id);
      if (tabCantainer == null) {
        break missingId;
      }

      id = R.id.tv_add_top;
      ImageView tvAddTop = (ImageView) rootView.findViewById(id);
      if (tvAddTop == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_top;
      TextView tvNameTop = (TextView) rootView.findViewById(id);
      if (tvNameTop == null) {
        break missingId;
      }

      id = R.id.tvRelative;
      TextView tvRelative = (TextView) rootView.findViewById(id);
      if (tvRelative == null) {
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

      return new FragmentSubscribeCategoryBinding((LinearLayout) rootView, appBar, cantainerRelative,
          ivAdd, ivBack, ivCbg, ivEditTop, ivExpand, ivIcon, ivIconTop, ivLogoType, ivShare, ivTip,
          llRelative, llSubCategoryCantainer, llTopUtil, myTab, newsToolbar, rvTool, tabCantainer,
          tvAddTop, tvDescription, tvName, tvNameTop, tvRelative, vSubCategoryLine, viewPager);
    }
    // The numeric id is turned into its package:type/entry resource name, so the message names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
