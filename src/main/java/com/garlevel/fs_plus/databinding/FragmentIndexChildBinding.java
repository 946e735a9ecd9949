/*
 * Inflates or binds fragment_index_child, holding its root LinearLayout plus an
 * IndexChildTabLayout and a ViewPager found under it. The inflate overloads inflate detached,
 * attach only on request, then defer to bind. bind either returns a holder or throws naming the
 * first required id that is missing.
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
import com.garlevel.fs_plus.view.IndexChildTabLayout;

public final class FragmentIndexChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexChildTabLayout myTab;

  @NonNull
  public final ViewPager viewPager;

  private FragmentIndexChildBinding(@NonNull LinearLayout rootView,
      @NonNull IndexChildTabLayout myTab, @NonNull ViewPager viewPager) {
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
  public static FragmentIndexChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws
    // NullPointerException; the one-argument overload avoids this by passing false.
    View root = inflater.inflate(R.layout.fragment_index_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // my_tab is checked before view_pager, so a root lacking both reports my_tab.
    missingId: {
      id = R.id.my_tab;
      IndexChildTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView itself is cast rather than looked up; a root that is not a LinearLayout fails
      // here with ClassCastException after both children were found.
      return new FragmentIndexChildBinding((LinearLayout) rootView, myTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
