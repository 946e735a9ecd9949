/*
 * Binds the fragment_video_category layout, a CoordinatorLayout root with eleven typed fields,
 * among them an app bar, a Banner, a horizontal scroll view, a tab layout and a ViewPager. Callers
 * use inflate, which creates the tree and passes it to bind, or they call bind on a tree they
 * already have. bind resolves ten ids in order and throws naming the first absent one. clParent is
 * the root itself, taken by cast rather than by lookup.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.banner.Banner;

public final class FragmentVideoCategoryBinding implements ViewBinding {
  /**
   * Always the same object as clParent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Banner here is the app's own com.garlevel.fs_plus.view.banner class, not the library Banner
   * used by the category2 binding.
   */
  @NonNull
  public final Banner cardBanner;

  /**
   * Set from rootView rather than found by id, so it refers to the top of the tree.
   */
  @NonNull
  public final CoordinatorLayout clParent;

  @NonNull
  public final HorizontalScrollView hsAdcontent;

  @NonNull
  public final MyImageView ivTosearch;

  @NonNull
  public final LinearLayout llAdcontent;

  @NonNull
  public final LinearLayout llScTool;

  @NonNull
  public final LinearLayout llTop;

  /**
   * IndexTabLayout, unlike the IndexTranTabLayout in the category2 binding, so the my_tab element
   * in this layout must be of this type.
   */
  @NonNull
  public final IndexTabLayout myTab;

  @NonNull
  public final LinearLayout tabCantainer;

  @NonNull
  public final ViewPager viewPager;

  private FragmentVideoCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Banner cardBanner,
      @NonNull CoordinatorLayout clParent, @NonNull HorizontalScrollView hsAdcontent,
      @NonNull MyImageView ivTosearch, @NonNull LinearLayout llAdcontent,
      @NonNull LinearLayout llScTool, @NonNull LinearLayout llTop, @NonNull IndexTabLayout myTab,
      @NonNull LinearLayout tabCantainer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardBanner = cardBanner;
    this.clParent = clParent;
    this.hsAdcontent = hsAdcontent;
    this.ivTosearch = ivTosearch;
    this.llAdcontent = llAdcontent;
    this.llScTool = llScTool;
    this.llTop = llTop;
    this.myTab = myTab;
    this.tabCantainer = tabCantainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, and no parent layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the CoordinatorLayout itself rather than a
    // parent.
    View root = inflater.inflate(R.layout.fragment_video_category, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCategoryBinding bind(@NonNull View rootView) {
    // Records the id being resolved so that the failure message can name it.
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

      // The root is cast once here. If it is not a CoordinatorLayout, ClassCastException is thrown
      // before hs_adcontent or any later id is checked.
      CoordinatorLayout clParent = (CoordinatorLayout) rootView;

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

      // Unlike most ids here, this one is written llTop, and the layout must declare exactly that
      // id for the lookup to find it.
      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.my_tab;
      IndexTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.tab_cantainer;
      LinearLayout tabCantainer = rootView.findViewById(id);
      if (tabCantainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentVideoCategoryBinding((CoordinatorLayout) rootView, appBar, cardBanner,
          clParent, hsAdcontent, ivTosearch, llAdcontent, llScTool, llTop, myTab, tabCantainer,
          viewPager);
    }
    // For instance, if every id through tab_cantainer resolves but view_pager does not, id is
    // R.id.view_pager and the message ends in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
