/*
 * Binds the item_community_vote layout, exposing a check ImageView, a content LinearLayout, a
 * ProgressBar and two TextViews under a root FrameLayout. Each inflate overload builds the tree
 * and hands it to bind. bind looks up the five children by id in a fixed order and throws at the
 * first one absent, so any returned binding holds all five views.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemCommunityVoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemCommunityVoteBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llContent, @NonNull ProgressBar progress, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llContent = llContent;
    this.progress = progress;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Passing false keeps the result the root so bind
    // can cast it. addView below does the attaching when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_community_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityVoteBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup records its id and breaks out of this block. For example, if ivCheck and
    // llContent exist but progress does not, id becomes R.id.progress and the later lookups never
    // run.
    missingId: {
      ImageView ivCheck = (ImageView) rootView.findViewById(R.id.ivCheck);
      if (ivCheck == null) {
        id = R.id.ivCheck;
        break missingId;
      }
      LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        id = R.id.llContent;
        break missingId;
      }
      ProgressBar progress = (ProgressBar) rootView.findViewById(R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      TextView tvContent = (TextView) rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      return new ItemCommunityVoteBinding((FrameLayout) rootView, ivCheck, llContent, progress,
          tvContent, tvTitle);
    }
    // Converting the id to its resource name makes the exception message name the missing view
    // instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
