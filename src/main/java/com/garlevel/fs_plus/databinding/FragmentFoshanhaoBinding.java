/*
 * Gives typed access to the views of the fragment_foshanhao layout under its LinearLayout root,
 * including an app bar, a tab layout, a view pager and several custom views. inflate builds the
 * tree and hands it to bind. bind looks up nine ids in a fixed order and uses the root itself for
 * a tenth field. If any lookup returns null, bind stops and throws with the name of that id.
 * Otherwise it passes every reference to the private constructor, and getRoot returns the same
 * LinearLayout.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.garlevel.fs_plus.widget.FoshanhaoCategoryView;
import com.garlevel.fs_plus.widget.PulToLeftViewGroupl;

public final class FragmentFoshanhaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FoshanhaoCategoryView foshanhaoCategoryView;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Refers to the same object as rootView, because bind assigns the root here and does not look
   * anything up.
   */
  @NonNull
  public final LinearLayout llSubCategoryCantainer;

  @NonNull
  public final IndexTabLayout myTab;

  @NonNull
  public final PulToLeftViewGroupl pulToLeftViewGroupl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tabCantainer;

  @NonNull
  public final View vSubCategoryLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way in. bind passes the root twice: once as rootView and once as
   * llSubCategoryCantainer.
   */
  private FragmentFoshanhaoBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FoshanhaoCategoryView foshanhaoCategoryView, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llSubCategoryCantainer, @NonNull IndexTabLayout myTab,
      @NonNull PulToLeftViewGroupl pulToLeftViewGroupl, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout tabCantainer, @NonNull View vSubCategoryLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.foshanhaoCategoryView = foshanhaoCategoryView;
    this.ivTopBg = ivTopBg;
    this.llSubCategoryCantainer = llSubCategoryCantainer;
    this.myTab = myTab;
    this.pulToLeftViewGroupl = pulToLeftViewGroupl;
    this.recyclerView = recyclerView;
    this.tabCantainer = tabCantainer;
    this.vSubCategoryLine = vSubCategoryLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoshanhaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoshanhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so that the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_foshanhao, parent, false);
    // Done by hand when asked; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoshanhaoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup stores its id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.foshanhaoCategoryView;
      FoshanhaoCategoryView foshanhaoCategoryView = rootView.findViewById(id);
      if (foshanhaoCategoryView == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      // This field is taken from the root by a cast rather than by findViewById, so there is no
      // null check and no id is recorded for it. If the root is not a LinearLayout,
      // ClassCastException is thrown here, before the remaining lookups run.
      LinearLayout llSubCategoryCantainer = (LinearLayout) rootView;

      id = R.id.my_tab;
      IndexTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.pulToLeftViewGroupl;
      PulToLeftViewGroupl pulToLeftViewGroupl = rootView.findViewById(id);
      if (pulToLeftViewGroupl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_cantainer;
      LinearLayout tabCantainer = rootView.findViewById(id);
      if (tabCantainer == null) {
        break missingId;
      }

      id = R.id.v_sub_category_line;
      View vSubCategoryLine = rootView.findViewById(id);
      if (vSubCategoryLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The same root fills both the rootView and
      // llSubCategoryCantainer parameters.
      return new FragmentFoshanhaoBinding((LinearLayout) rootView, appBar, foshanhaoCategoryView,
          ivTopBg, llSubCategoryCantainer, myTab, pulToLeftViewGroupl, recyclerView, tabCantainer,
          vSubCategoryLine, viewPager);
    }
    // id holds the first failing id; getResourceName turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
