/*
 * Binds the views of the layout_new_item layout, whose root must be a LinearLayout, to typed final
 * fields. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or hand an already-inflated root straight to bind. bind looks up each required ID
 * in turn and wraps the clSubInfo view in a nested ViewIndexOldNewsTopicSubInfoBinding. It throws
 * a NullPointerException naming the first ID it cannot find, so a constructed instance holds only
 * non-null views.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutNewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding interface asks
   * for.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but a nested binding, built by passing the view with ID clSubInfo to that class's
   * own bind, so the sub-layout's views are reached through this field.
   */
  @NonNull
  public final ViewIndexOldNewsTopicSubInfoBinding clSubInfo;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final View itemLine;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout llTotalTime;

  @NonNull
  public final RelativeLayout rlInfos;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private LayoutNewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewIndexOldNewsTopicSubInfoBinding clSubInfo, @NonNull FrameLayout flImg,
      @NonNull View itemLine, @NonNull MyImageView ivImg, @NonNull LinearLayout llTotalTime,
      @NonNull RelativeLayout rlInfos, @NonNull TextView tvTitle, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.clSubInfo = clSubInfo;
    this.flImg = flImg;
    this.itemLine = itemLine;
    this.ivImg = ivImg;
    this.llTotalTime = llTotalTime;
    this.rlInfos = rlInfos;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies matching layout parameters, and
    // the addView below does any attaching. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the missing view. For example, if fl_img is absent, the checks stop there and
    // itemLine and the later IDs are never looked up.
    missingId: {
      id = R.id.clSubInfo;
      View clSubInfo = rootView.findViewById(id);
      if (clSubInfo == null) {
        break missingId;
      }
      ViewIndexOldNewsTopicSubInfoBinding binding_clSubInfo = ViewIndexOldNewsTopicSubInfoBinding.bind(clSubInfo);

      id = R.id.fl_img;
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.itemLine;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_total_time;
      LinearLayout llTotalTime = rootView.findViewById(id);
      if (llTotalTime == null) {
        break missingId;
      }

      id = R.id.rl_infos;
      RelativeLayout rlInfos = rootView.findViewById(id);
      if (rlInfos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutNewItemBinding((LinearLayout) rootView, binding_clSubInfo, flImg, itemLine,
          ivImg, llTotalTime, rlInfos, tvTitle, tvTotalTime);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
