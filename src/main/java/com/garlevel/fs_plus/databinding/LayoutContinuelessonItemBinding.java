/*
 * Binds the continue-lesson item layout, exposing its progress bar, image frame, image, info
 * container and title as typed fields. Callers inflate it, optionally inside a parent, and inflate
 * passes the root to bind. Bind resolves the five children in a fixed order and stops at the first
 * missing one. The resulting object holds only final references, so it reflects the view tree as
 * found at bind time.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutContinuelessonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar commonProgress;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout rlInfos;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes already-resolved views; bind is the only caller, so each argument has passed its null
   * check.
   */
  private LayoutContinuelessonItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar commonProgress, @NonNull FrameLayout flImg, @NonNull MyImageView ivImg,
      @NonNull LinearLayout rlInfos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonProgress = commonProgress;
    this.flImg = flImg;
    this.ivImg = ivImg;
    this.rlInfos = rlInfos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContinuelessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to turn the root's XML layout
    // attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContinuelessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_continuelesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContinuelessonItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.common_progress;
      ProgressBar commonProgress = rootView.findViewById(id);
      if (commonProgress == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_infos;
      LinearLayout rlInfos = rootView.findViewById(id);
      if (rlInfos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutContinuelessonItemBinding((LinearLayout) rootView, commonProgress, flImg,
          ivImg, rlInfos, tvTitle);
    }
    // id still holds the last id tried. For example, if only tv_title is absent, the four earlier
    // lookups succeed and the message gives a resource name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
