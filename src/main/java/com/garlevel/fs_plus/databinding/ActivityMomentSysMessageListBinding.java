/*
 * Builds bindings for the activity_moment_sys_message_list layout. inflate creates the tree and
 * bind resolves each id in turn, throwing a NullPointerException that names the first missing one.
 * The includeList entry differs from the others: it is a nested binding, made by handing the found
 * view to LayoutCommonListWithRefreshBinding.bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.BadgeTabLayout;

/**
 * Holds typed references to the five views with ids in activity_moment_sys_message_list. All of
 * them are non-null once bind returns.
 */
public final class ActivityMomentSysMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Holds the nested binding object, not a View; the included root and its children are reached
   * through that binding.
   */
  @NonNull
  public final LayoutCommonListWithRefreshBinding includeList;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final BadgeTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind creates instances, and each argument has already passed its null check.
   */
  private ActivityMomentSysMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull LayoutCommonListWithRefreshBinding includeList,
      @NonNull LinearLayout llTopBar, @NonNull BadgeTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.includeList = includeList;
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
  public static ActivityMomentSysMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. It goes to
   * the inflater with attach set to false only so that fitting LayoutParams are built.
   */
  @NonNull
  public static ActivityMomentSysMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_moment_sys_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentSysMessageListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      // Only the include's root view is checked here. Any exception raised inside the nested bind
      // is not caught, so it leaves this method before llTopBar is looked up.
      id = R.id.includeList;
      View includeList = rootView.findViewById(id);
      if (includeList == null) {
        break missingId;
      }
      LayoutCommonListWithRefreshBinding binding_includeList = LayoutCommonListWithRefreshBinding.bind(includeList);

      id = R.id.llTopBar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      BadgeTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityMomentSysMessageListBinding((LinearLayout) rootView, ibBack,
          binding_includeList, llTopBar, tabLayout, viewPager);
    }
    // The message names the resource of the last id tried, which is the first one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
