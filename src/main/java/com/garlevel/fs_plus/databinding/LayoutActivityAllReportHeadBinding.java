/*
 * Holds the views of the layout_activity_all_report_head layout: a MyImageView, a RelativeLayout
 * with ID mask_view and a text view for the report count. inflate builds the tree under a
 * LinearLayout root, and bind resolves iv_img, mask_view and tvReportCount in that order. Field
 * names are camel case while the layout IDs mix snake and camel case, so ivImg maps to iv_img but
 * tvReportCount keeps its name.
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

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutActivityAllReportHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final RelativeLayout maskView;

  @NonNull
  public final TextView tvReportCount;

  private LayoutActivityAllReportHeadBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivImg, @NonNull RelativeLayout maskView,
      @NonNull TextView tvReportCount) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.maskView = maskView;
    this.tvReportCount = tvReportCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityAllReportHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityAllReportHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the header itself; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_activity_all_report_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityAllReportHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if mask_view is absent, tvReportCount is
      // never searched and the error names mask_view.
      MyImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        id = R.id.iv_img;
        break missingId;
      }

      RelativeLayout maskView = rootView.findViewById(R.id.mask_view);
      if (maskView == null) {
        id = R.id.mask_view;
        break missingId;
      }

      TextView tvReportCount = rootView.findViewById(R.id.tvReportCount);
      if (tvReportCount == null) {
        id = R.id.tvReportCount;
        break missingId;
      }

      // The header's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutActivityAllReportHeadBinding((LinearLayout) rootView, ivImg, maskView,
          tvReportCount);
    }
    // The ID recorded before the break is expanded to its resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
