/*
 * Binds the fragment_video_category2 layout, exposing eleven typed references under a LinearLayout
 * root. They include an AppBarLayout, a Banner from com.to.aboomy.banner, a horizontal scroll
 * view, a tab layout and a ViewPager. inflate builds the tree and passes it to bind, and bind can
 * also take a tree that already exists. bind looks up ten ids in order and throws on the first
 * missing one. The eleventh field, llSubCategoryCantainer, is not looked up; it is the root
 * itself.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTranTabLayout;
import com.garlevel.fs_plus.view.MyImageView;
import com.to.aboomy.banner.Banner;

public final class FragmentVideoCategory2Binding implements ViewBinding {
  /**
   * Same object as llSubCategoryCantainer, since both are set from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This Banner is com.to.aboomy.banner.Banner. The video category binding below uses an app-local
   * Banner class instead, so the two fields are different types.
   */
  @NonNull
  public final Banner cardBanner;

  @NonNull
  public final HorizontalScrollView hsAdcontent;

  @NonNull
  public final MyImageView ivTosearch;

  @NonNull
  public final LinearLayout llAdcontent;

  @NonNull
  public final LinearLayout llScTool;

  /**
   * Not a looked-up child: bind assigns the root view here, so anything done to it also applies to
   * getRoot().
   */
  @NonNull
  public final LinearLayout llSubCategoryCantainer;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final IndexTranTabLayout myTab;

  @NonNull
  public final LinearLayout tabCantainer;

  @NonNull
  public final ViewPager viewPager;

  private FragmentVideoCategory2Binding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Banner cardBanner,
      @NonNull HorizontalScrollView hsAdcontent, @NonNull MyImageView ivTosearch,
      @NonNull LinearLayout llAdcontent, @NonNull LinearLayout llScTool,
      @NonNull LinearLayout llSubCategoryCantainer, @NonNull LinearLayout llTitleBar,
      @NonNull IndexTranTabLayout myTab, @NonNull LinearLayout tabCantainer,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardBanner = cardBanner;
    this.hsAdcontent = hsAdcontent;
    this.ivTosearch = ivTosearch;
    this.llAdcontent = llAdcontent;
    this.llScTool = llScTool;
    this.llSubCategoryCantainer = llSubCategoryCantainer;
    this.llTitleBar = llTitleBar;
    this.myTab = myTab;
    this.tabCantainer = tabCantainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so getRoot() stays detached until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCategory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_video_category2, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCategory2Binding bind(@NonNull View rootView) {
    // Holds the id under test so that the break path can name it.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cardBanner;
      Banner cardBanner = rootView.findViewById(id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.hs_adcontent;
      HorizontalScrollView hsAdcontent = rootView.findViewById(id);
      if (hsAdcontent == null) {
        break missingId;
      }

      id = R.id.iv_tosearch;
      MyImageView ivTosearch = rootView.findViewById(id);
      if (ivTosearch == null) {
        break missingId;
      }

      id = R.id.ll_adcontent;
      LinearLayout llAdcontent = rootView.findViewById(id);
      if (llAdcontent == null) {
        break missingId;
      }

      id = R.id.ll_sc_tool;
      LinearLayout llScTool = rootView.findViewById(id);
      if (llScTool == null) {
        break missingId;
      }

      // This field takes no lookup: it is the root itself, cast to LinearLayout. A root of another
      // type throws ClassCastException here, before ll_title_bar and the later ids are checked.
      LinearLayout llSubCategoryCantainer = (LinearLayout) rootView;

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.my_tab;
      IndexTranTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.tab_cantainer;
      LinearLayout tabCantainer = rootView.findViewById(id);
      if (tabCantainer == null) {
        break missingId;
      }

      // This is the last lookup, so success here means all ten ids resolved and the binding can be
      // built.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentVideoCategory2Binding((LinearLayout) rootView, appBar, cardBanner,
          hsAdcontent, ivTosearch, llAdcontent, llScTool, llSubCategoryCantainer, llTitleBar, myTab,
          tabCantainer, viewPager);
    }
    // Converts the failing int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
