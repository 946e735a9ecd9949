/*
 * Gives typed access to the two child views of the fragment_follow_list layout under its
 * LinearLayout root. inflate builds the tree and always ends in bind, which finds my_tab and then
 * view_pager. It builds the binding only if both exist, and otherwise throws NullPointerException
 * naming the first one missing.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;

public final class FragmentFollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexTabLayout myTab;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind, after both views have been found.
   */
  private FragmentFollowListBinding(@NonNull LinearLayout rootView, @NonNull IndexTabLayout myTab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.myTab = myTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so that the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Finding my_tab is tried first, so if both views are absent the error names my_tab.
    missingId: {
      id = R.id.my_tab;
      IndexTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentFollowListBinding((LinearLayout) rootView, myTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
