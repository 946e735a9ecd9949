/*
 * Inflates the activity_moment_all_people_take_category layout and keeps typed references to its
 * RelativeLayout root and five children: two ImageButtons, a SmartRefreshLayout, a RecyclerView
 * and a TextView. Either inflate overload hands the inflated root to bind, which finds every child
 * by ID before the private constructor runs. As a result a returned binding never holds a null
 * view, and a layout missing any of these IDs fails at bind time.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMomentAllPeopleTakeCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibOther;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAllPeopleTake;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so bind, after all lookups succeed, is the only caller; it stores the references
   * without checking them.
   */
  private ActivityMomentAllPeopleTakeCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibOther,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAllPeopleTake,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibOther = ibOther;
    this.refreshLayout = refreshLayout;
    this.rvAllPeopleTake = rvAllPeopleTake;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentAllPeopleTakeCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentAllPeopleTakeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the parent only supplies layout params; the root is added by
    // hand below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_moment_all_people_take_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five IDs in a fixed order; the first one whose lookup returns null ends the search
   * and is the only one reported.
   */
  @NonNull
  public static ActivityMomentAllPeopleTakeCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id holding the ID that was not found.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibOther;
      ImageButton ibOther = rootView.findViewById(id);
      if (ibOther == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvAllPeopleTake;
      RecyclerView rvAllPeopleTake = rootView.findViewById(id);
      if (rvAllPeopleTake == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout, even when all five
      // children were found.
      return new ActivityMomentAllPeopleTakeCategoryBinding((RelativeLayout) rootView, ibBack,
          ibOther, refreshLayout, rvAllPeopleTake, tvTitle);
    }
    // For example, if rvAllPeopleTake is absent, the three lookups before it succeed and the
    // message names the rvAllPeopleTake resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
