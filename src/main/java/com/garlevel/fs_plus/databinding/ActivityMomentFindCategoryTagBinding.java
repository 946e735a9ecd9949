/*
 * Binds the activity_moment_find_category_tag layout, whose root must be a LinearLayout, to six
 * typed view fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each id in order and throws a NullPointerException naming the first one not found, so a
 * returned binding has no null fields.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garlevel.fs_plus.R;

public final class ActivityMomentFindCategoryTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibHome;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final RelativeLayout llTopBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private: instances are made only by bind once all six views are known to be non-null.
   */
  private ActivityMomentFindCategoryTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibHome, @NonNull ImageButton ibSearch,
      @NonNull RelativeLayout llTopBar, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibHome = ibHome;
    this.ibSearch = ibSearch;
    this.llTopBar = llTopBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentFindCategoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentFindCategoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while still returning the layout root for bind.
    View root = inflater.inflate(R.layout.activity_moment_find_category_tag, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentFindCategoryTagBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both tabLayout and viewPager are missing, id
    // still holds tabLayout's id when the block is left.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = (ImageButton) rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibHome;
      ImageButton ibHome = (ImageButton) rootView.findViewById(id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.ibSearch;
      ImageButton ibSearch = (ImageButton) rootView.findViewById(id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      RelativeLayout llTopBar = (RelativeLayout) rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for a layout with a different
      // root type.
      return new ActivityMomentFindCategoryTagBinding((LinearLayout) rootView, ibBack, ibHome,
          ibSearch, llTopBar, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
