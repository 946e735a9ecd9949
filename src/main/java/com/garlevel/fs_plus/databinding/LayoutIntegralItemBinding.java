/*
 * Binds the integral item layout, looking up an image, a LinearLayout and two text views under a
 * LinearLayout root. Instances come only from bind, reached directly or through either inflate
 * overload. bind rejects a tree that is missing any of the four ids by throwing.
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

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutIntegralItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNum;

  private LayoutIntegralItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivImg,
      @NonNull LinearLayout llBg, @NonNull TextView tvDay, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llBg = llBg;
    this.tvDay = tvDay;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntegralItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntegralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here so the inflater returns the layout's own root; attaching, if asked for, is done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_integral_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntegralItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order is iv_img, ll_bg, tv_day, tv_num, and only the first missing one is named in
    // the exception.
    missingId: {
      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only if all four lookups succeeded; throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutIntegralItemBinding((LinearLayout) rootView, ivImg, llBg, tvDay, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
