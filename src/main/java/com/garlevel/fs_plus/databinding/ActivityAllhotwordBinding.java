/*
 * Gives typed access to the views of the activity_allhotword layout, whose root is a LinearLayout
 * holding three image views, a RelativeLayout tool bar, three text views and a NoScrollViewPager.
 * An instance comes from inflate, which builds the layout and passes its root to bind, or from
 * bind called on a view inflated elsewhere. bind finds every child by ID before the private
 * constructor runs, so every public field on a returned instance is set and non-null. getRoot
 * returns the root for use as the activity content.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.NoScrollViewPager;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ActivityAllhotwordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final MyImageView ivTopBg;

  @NonNull
  public final RelativeLayout rvTool;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvTopics;

  @NonNull
  public final TextView tvVideos;

  @NonNull
  public final NoScrollViewPager vp;

  private ActivityAllhotwordBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivShare, @NonNull MyImageView ivTopBg,
      @NonNull RelativeLayout rvTool, @NonNull TextView tvNews, @NonNull TextView tvTopics,
      @NonNull TextView tvVideos, @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTopBg = ivTopBg;
    this.rvTool = rvTool;
    this.tvNews = tvNews;
    this.tvTopics = tvTopics;
    this.tvVideos = tvVideos;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllhotwordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllhotwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but attach false lets the inflater derive layout params from it, while the
    // adding happens below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_allhotword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllhotwordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID into id first, so the break leaves id naming the view that was
    // not found; the first missing one in this order is the one reported.
    missingId: {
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

      id = R.id.iv_top_bg;
      MyImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RelativeLayout rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.tvNews;
      TextView tvNews = rootView.findViewById(id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tvTopics;
      TextView tvTopics = rootView.findViewById(id);
      if (tvTopics == null) {
        break missingId;
      }

      id = R.id.tvVideos;
      TextView tvVideos = rootView.findViewById(id);
      if (tvVideos == null) {
        break missingId;
      }

      id = R.id.vp;
      NoScrollViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAllhotwordBinding((LinearLayout) rootView, ivBack, ivShare, ivTopBg,
          rvTool, tvNews, tvTopics, tvVideos, vp);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
