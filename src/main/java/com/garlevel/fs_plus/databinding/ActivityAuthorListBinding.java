/*
 * Gives typed access to the views of the activity_author_list layout: a FrameLayout root
 * containing two report text views, a back image view, two LinearLayouts, a PostTabLayout, a top
 * text view and a ViewPager. inflate creates the view tree and delegates to bind, which looks up
 * each child by ID and then hands them all to the private constructor. The fields are final and
 * public, so callers read views directly off the binding. Because bind checks every ID before
 * constructing, no instance exists with a missing view.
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
import com.garlevel.fs_plus.view.PostTabLayout;

public final class ActivityAuthorListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAllReport;

  @NonNull
  public final TextView btnAllReportCount;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final LinearLayout lvAllReport;

  @NonNull
  public final PostTabLayout myTab;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final LinearLayout vHome;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAuthorListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAllReport,
      @NonNull TextView btnAllReportCount, @NonNull MyImageView ivBack,
      @NonNull LinearLayout lvAllReport, @NonNull PostTabLayout myTab, @NonNull TextView tvTop,
      @NonNull LinearLayout vHome, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAllReport = btnAllReport;
    this.btnAllReportCount = btnAllReportCount;
    this.ivBack = ivBack;
    this.lvAllReport = lvAllReport;
    this.myTab = myTab;
    this.tvTop = tvTop;
    this.vHome = vHome;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root itself, which bind
    // casts to FrameLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_author_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAllReport;
      // findViewById checks rootView and all its descendants, so views nested inside the inner
      // LinearLayouts are still found.
      TextView btnAllReport = rootView.findViewById(id);
      if (btnAllReport == null) {
        break missingId;
      }

      id = R.id.btnAllReportCount;
      TextView btnAllReportCount = rootView.findViewById(id);
      if (btnAllReportCount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lvAllReport;
      LinearLayout lvAllReport = rootView.findViewById(id);
      if (lvAllReport == null) {
        break missingId;
      }

      id = R.id.my_tab;
      PostTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.vHome;
      LinearLayout vHome = rootView.findViewById(id);
      if (vHome == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a FrameLayout makes the
      // cast throw ClassCastException.
      return new ActivityAuthorListBinding((FrameLayout) rootView, btnAllReport, btnAllReportCount,
          ivBack, lvAllReport, myTab, tvTop, vHome, viewPager);
    }
    // On failure the numeric id is mapped back to its resource name so the NullPointerException
    // names the missing view; e.g. a layout lacking view_pager reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
