/*
 * Gives typed access to the views of the activity_follow_list layout, whose root must be a
 * FrameLayout. inflate builds the view tree from that layout and hands its root to bind. bind
 * looks up each required child by id and either returns a binding holding all of them or throws.
 * The back image, home container, two tab labels and the ViewPager are exposed as final fields
 * that never change after construction.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ActivityFollowListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final LinearLayout ivHome;

  @NonNull
  public final TextView tvTabFSH;

  @NonNull
  public final TextView tvTabFSJ;

  @NonNull
  public final ViewPager viewPagerMain;

  private ActivityFollowListBinding(@NonNull FrameLayout rootView, @NonNull MyImageView ivBack,
      @NonNull LinearLayout ivHome, @NonNull TextView tvTabFSH, @NonNull TextView tvTabFSJ,
      @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.tvTabFSH = tvTabFSH;
    this.tvTabFSJ = tvTabFSJ;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent is only used to build the root's layout params. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowListBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so when a break leaves the block it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      LinearLayout ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.tvTabFSH;
      TextView tvTabFSH = rootView.findViewById(id);
      if (tvTabFSH == null) {
        break missingId;
      }

      id = R.id.tvTabFSJ;
      TextView tvTabFSJ = rootView.findViewById(id);
      if (tvTabFSJ == null) {
        break missingId;
      }

      id = R.id.view_pager_main;
      ViewPager viewPagerMain = rootView.findViewById(id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException instead of the missing-view exception if the layout's
      // root is not a FrameLayout.
      return new ActivityFollowListBinding((FrameLayout) rootView, ivBack, ivHome, tvTabFSH,
          tvTabFSJ, viewPagerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
