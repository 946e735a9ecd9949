/*
 * Gives typed access to the ten required views of layout_new_item4, including a CircleImageView
 * from the base library and a MyImageView. The inflate overloads inflate that layout and pass its
 * root to bind. bind finds each view by ID in a fixed order and builds the instance only when
 * every one exists. Otherwise it throws a NullPointerException with the first missing ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutNewItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so callers get TextView methods only. In bind, a view of an unrelated class
   * under iv_add throws ClassCastException.
   */
  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout llInfos;

  @NonNull
  public final LinearLayout llNewsInfo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  private LayoutNewItem4Binding(@NonNull LinearLayout rootView, @NonNull TextView ivAdd,
      @NonNull CircleImageView ivIcon, @NonNull MyImageView ivImg, @NonNull LinearLayout llInfos,
      @NonNull LinearLayout llNewsInfo, @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.ivImg = ivImg;
    this.llInfos = llInfos;
    this.llNewsInfo = llNewsInfo;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewItem4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends the root its LayoutParams; attachToParent is honoured by the addView
    // below.
    View root = inflater.inflate(R.layout.layout_new_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewItem4Binding bind(@NonNull View rootView) {
    int id;
    // The block is exited by break as soon as a lookup is null, leaving id at that view's ID. The
    // return inside is reached only when all ten views were found.
    missingId: {
      id = R.id.iv_add;
      TextView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // CircleImageView comes from com.garlevel.baselib, so a view under iv_icon of any other
      // class fails this assignment with ClassCastException.
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_infos;
      LinearLayout llInfos = rootView.findViewById(id);
      if (llInfos == null) {
        break missingId;
      }

      id = R.id.ll_news_info;
      LinearLayout llNewsInfo = rootView.findViewById(id);
      if (llNewsInfo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException here.
      return new LayoutNewItem4Binding((LinearLayout) rootView, ivAdd, ivIcon, ivImg, llInfos,
          llNewsInfo, tvDescription, tvName, tvTag, tvTitle, tvTypeName);
    }
    // For a missing tv_name this yields com.garlevel.fs_plus:id/tv_name, and the message becomes
    // Missing required view with ID: com.garlevel.fs_plus:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
