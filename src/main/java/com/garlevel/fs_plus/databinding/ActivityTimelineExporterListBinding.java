/*
 * Wraps the view tree inflated from activity_timeline_exporter_list, so callers reach its six
 * child views through typed final fields instead of repeated lookups. Both inflate overloads end
 * in bind. bind resolves every id in a fixed order, then either builds the binding through the
 * private constructor or throws an exception naming the first id it could not find. getRoot
 * returns the FrameLayout at the top of that tree.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.garlevel.fs_plus.view.MyImageView;

public final class ActivityTimelineExporterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAllReport;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final IndexTabLayout myTab;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after each lookup has returned non-null, so every field holds a
   * live view from the same tree as rootView.
   */
  private ActivityTimelineExporterListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAllReport, @NonNull MyImageView ivBack, @NonNull MyImageView ivShare,
      @NonNull IndexTabLayout myTab, @NonNull TextView tvTop, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAllReport = btnAllReport;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.myTab = myTab;
    this.tvTop = tvTop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineExporterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from any parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineExporterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is forced to false, so the inflater can still size the
    // root's layout params from it; attaching is done by hand below. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_timeline_exporter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineExporterListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure, so if both iv_share and tv_top are absent, id still
      // holds iv_share when the break runs.
      id = R.id.btnAllReport;
      TextView btnAllReport = rootView.findViewById(id);
      if (btnAllReport == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.my_tab;
      IndexTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, and only after all six lookups have passed.
      return new ActivityTimelineExporterListBinding((FrameLayout) rootView, btnAllReport, ivBack,
          ivShare, myTab, tvTop, viewPager);
    }
    // getResourceName turns the int into a qualified name of the form package:id/entry. The
    // message then reads like "Missing required view with ID: <package>:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
