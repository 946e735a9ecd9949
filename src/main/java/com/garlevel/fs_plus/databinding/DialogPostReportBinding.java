/*
 * Binds the dialog_post_report layout, whose LinearLayout root also serves as llShareCantainer,
 * together with its two TextViews tvCancel and tvReport. The inflate overloads inflate that layout
 * and pass the root to bind. bind checks both IDs and throws, naming the first one not found.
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

public final class DialogPostReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout llShareCantainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReport;

  private DialogPostReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareCantainer, @NonNull TextView tvCancel,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.llShareCantainer = llShareCantainer;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached with its XML layout_ attributes
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether the root is added below; the inflater itself never
    // attaches it.
    View root = inflater.inflate(R.layout.dialog_post_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostReportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before both lookups, so a root of the wrong type fails with
      // ClassCastException before any ID is checked.
      LinearLayout llShareCantainer = (LinearLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      return new DialogPostReportBinding((LinearLayout) rootView, llShareCantainer, tvCancel,
          tvReport);
    }
    // id is R.id.tvCancel or R.id.tvReport, whichever is the first absent in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
