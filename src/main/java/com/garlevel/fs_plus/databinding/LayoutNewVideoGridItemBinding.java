/*
 * Binds one video grid item: a LinearLayout root holding a MyImageView, an ImageView, a
 * RelativeLayout and five TextViews, kept in final fields so callers do not repeat lookups. Both
 * inflate overloads end in bind. bind searches every required child by id in a fixed order, then
 * either builds the object through the private constructor or throws on the first child it cannot
 * find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutNewVideoGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final MyImageView ivImg0;

  @NonNull
  public final RelativeLayout rl0;

  @NonNull
  public final TextView tvC0;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvP0;

  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTotalTime;

  private LayoutNewVideoGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHot,
      @NonNull MyImageView ivImg0, @NonNull RelativeLayout rl0, @NonNull TextView tvC0,
      @NonNull TextView tvIndex, @NonNull TextView tvP0, @NonNull TextView tvTitle0,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivImg0 = ivImg0;
    this.rl0 = rl0;
    this.tvC0 = tvC0;
    this.tvIndex = tvIndex;
    this.tvP0 = tvP0;
    this.tvTitle0 = tvTitle0;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewVideoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewVideoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent shape the root's
    // layout params without adding the view. Adding happens below only when asked, and then parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_new_video_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewVideoGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_hot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_img0;
      // The field is typed as MyImageView, so a different view class under iv_img0 fails with
      // ClassCastException at this assignment instead of yielding null.
      MyImageView ivImg0 = rootView.findViewById(id);
      if (ivImg0 == null) {
        break missingId;
      }

      id = R.id.rl_0;
      RelativeLayout rl0 = rootView.findViewById(id);
      if (rl0 == null) {
        break missingId;
      }

      id = R.id.tv_c0;
      TextView tvC0 = rootView.findViewById(id);
      if (tvC0 == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_p0;
      TextView tvP0 = rootView.findViewById(id);
      if (tvP0 == null) {
        break missingId;
      }

      id = R.id.tv_title0;
      TextView tvTitle0 = rootView.findViewById(id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after every child lookup has passed.
      return new LayoutNewVideoGridItemBinding((LinearLayout) rootView, ivHot, ivImg0, rl0, tvC0,
          tvIndex, tvP0, tvTitle0, tvTotalTime);
    }
    // Only a break reaches this point, so id holds the first missing id in lookup order. If iv_hot
    // is found but iv_img0 is not, the message carries iv_img0's resource name and the later views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
