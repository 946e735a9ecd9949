/*
 * Gives typed access to the views of the activity_timeline_poster_info layout through final public
 * fields, so callers skip repeated lookups. Control runs from either inflate overload into bind,
 * which finds all fifteen required views under the root and only then calls the private
 * constructor. An instance therefore exists only when every field is non-null. Each call works on
 * its own view tree, and instances share no state. If any id is absent, bind throws a
 * NullPointerException that names the missing resource instead of returning a partly filled
 * object.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.PostTabLayout;

public final class ActivityTimelinePosterInfoBinding implements ViewBinding {
  /**
   * Layout root, the same object passed to bind and returned by getRoot; it must be a LinearLayout
   * because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnFindJournalist;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * 导航栏返回
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditTop;

  @NonNull
  public final CircleImageView ivIconTop;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAdcontent;

  @NonNull
  public final LinearLayout llTopUtil;

  @NonNull
  public final PostTabLayout momentsTab;

  @NonNull
  public final ViewPager momentsViewPager;

  @NonNull
  public final Toolbar newsToolbar;

  @NonNull
  public final RelativeLayout rvTool;

  /**
   * Declared as an ImageView, so the view with id tv_add_top must be an ImageView or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView tvAddTop;

  @NonNull
  public final TextView tvNameTop;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private ActivityTimelinePosterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnFindJournalist,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBack, @NonNull ImageView ivEditTop,
      @NonNull CircleImageView ivIconTop, @NonNull ImageView ivShare,
      @NonNull LinearLayout llAdcontent, @NonNull LinearLayout llTopUtil,
      @NonNull PostTabLayout momentsTab, @NonNull ViewPager momentsViewPager,
      @NonNull Toolbar newsToolbar, @NonNull RelativeLayout rvTool, @NonNull ImageView tvAddTop,
      @NonNull TextView tvNameTop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnFindJournalist = btnFindJournalist;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivEditTop = ivEditTop;
    this.ivIconTop = ivIconTop;
    this.ivShare = ivShare;
    this.llAdcontent = llAdcontent;
    this.llTopUtil = llTopUtil;
    this.momentsTab = momentsTab;
    this.momentsViewPager = momentsViewPager;
    this.newsToolbar = newsToolbar;
    this.rvTool = rvTool;
    this.tvAddTop = tvAddTop;
    this.tvNameTop = tvNameTop;
  }

  /**
   * Required by ViewBinding; the returned LinearLayout's subtree contains every view held in the
   * public fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelinePosterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a container; use
    // the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelinePosterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater.inflate returns the parent
    // instead of the new root when it attaches, and bind needs the layout root itself; a non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_timeline_poster_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only looks up views and never inflates, so it also works on a tree inflated elsewhere from the
   * same layout; the lookups run in a fixed order and stop at the first miss.
   */
  @NonNull
  public static ActivityTimelinePosterInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id keeps the most recently tried resource id, so after a break it identifies exactly the
    // view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches rootView and its descendants; if the layout repeats an id, whichever
      // match it finds first is bound.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnFindJournalist;
      Button btnFindJournalist = rootView.findViewById(id);
      if (btnFindJournalist == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit_top;
      ImageView ivEditTop = rootView.findViewById(id);
      if (ivEditTop == null) {
        break missingId;
      }

      id = R.id.iv_icon_top;
      CircleImageView ivIconTop = rootView.findViewById(id);
      if (ivIconTop == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_adcontent;
      LinearLayout llAdcontent = rootView.findViewById(id);
      if (llAdcontent == null) {
        break missingId;
      }

      id = R.id.ll_top_util;
      LinearLayout llTopUtil = rootView.findViewById(id);
      if (llTopUtil == null) {
        break missingId;
      }

      id = R.id.momentsTab;
      PostTabLayout momentsTab = rootView.findViewById(id);
      if (momentsTab == null) {
        break missingId;
      }

      id = R.id.momentsViewPager;
      ViewPager momentsViewPager = rootView.findViewById(id);
      if (momentsViewPager == null) {
        break missingId;
      }

      id = R.id.newsToolbar;
      Toolbar newsToolbar = rootView.findViewById(id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RelativeLayout rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.tv_add_top;
      ImageView tvAddTop = rootView.findViewById(id);
      if (tvAddTop == null) {
        break missingId;
      }

      id = R.id.tv_name_top;
      TextView tvNameTop = rootView.findViewById(id);
      if (tvNameTop == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws a ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityTimelinePosterInfoBinding((LinearLayout) rootView, appBarLayout,
          btnFindJournalist, flBottom, ivBack, ivEditTop, ivIconTop, ivShare, llAdcontent,
          llTopUtil, momentsTab, momentsViewPager, newsToolbar, rvTool, tvAddTop, tvNameTop);
    }
    // Turns the numeric id into a readable name of the form package:id/entry; for example, if
    // appBarLayout and btnFindJournalist are found but flBottom is not, id is R.id.flBottom and
    // the message ends in id/flBottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
