/*
 * Gives typed access to the two child views of the fragment_foshanhao_child layout: a
 * FoshanhaoChildTabLayout found as my_tab and a ViewPager found as view_pager, both under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind checks the two ids in
 * order and builds the binding only if both exist.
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
import com.garlevel.fs_plus.view.FoshanhaoChildTabLayout;

public final class FragmentFoshanhaoChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FoshanhaoChildTabLayout myTab;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only caller, and it passes views already checked for null.
   */
  private FragmentFoshanhaoChildBinding(@NonNull LinearLayout rootView,
      @NonNull FoshanhaoChildTabLayout myTab, @NonNull ViewPager viewPager) {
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
  public static FragmentFoshanhaoChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoshanhaoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout root that bind searches.
    View root = inflater.inflate(R.layout.fragment_foshanhao_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoshanhaoChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // my_tab is checked before view_pager, so with both missing the error names my_tab. The id is
    // stored before each lookup so the error path can report it.
    missingId: {
      id = R.id.my_tab;
      FoshanhaoChildTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new FragmentFoshanhaoChildBinding((LinearLayout) rootView, myTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
