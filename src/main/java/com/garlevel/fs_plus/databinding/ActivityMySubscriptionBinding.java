/*
 * Collects four views of the R.layout.activity_my_subscription tree, rooted in a LinearLayout: a
 * MyImageView, a LinearLayout, a MySubscriptionTabLayout and a ViewPager. inflate builds the tree
 * unattached, adds it to a parent on request and passes it to bind. bind searches the ids in field
 * order and throws NullPointerException naming the first one it cannot find.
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
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.MySubscriptionTabLayout;

public final class ActivityMySubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Typed as the project's MySubscriptionTabLayout; the view under R.id.my_tab must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MySubscriptionTabLayout myTab;

  /**
   * Standard androidx ViewPager found under R.id.view_pager; bind only looks it up and does not
   * link it to myTab.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityMySubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivBack, @NonNull LinearLayout llTab,
      @NonNull MySubscriptionTabLayout myTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTab = llTab;
    this.myTab = myTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_subscription, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the null from the one-argument inflate never reaches this
      // line because that overload passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.my_tab;
      MySubscriptionTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityMySubscriptionBinding((LinearLayout) rootView, ivBack, llTab, myTab,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
