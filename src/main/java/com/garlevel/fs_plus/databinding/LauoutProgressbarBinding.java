/*
 * Binds the lauout_progressbar layout, a LinearLayout holding two ProgressBar views, pbdark and
 * pblight. inflate creates the layout, and bind looks up pbdark before pblight, so a layout
 * missing both reports pbdark. Callers get both bars as fields and can show or hide either; the
 * binding itself sets no visibility.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LauoutProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbdark;

  @NonNull
  public final ProgressBar pblight;

  private LauoutProgressbarBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbdark,
      @NonNull ProgressBar pblight) {
    this.rootView = rootView;
    this.pbdark = pbdark;
    this.pblight = pblight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauoutProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauoutProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the returned root is the LinearLayout; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.lauout_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauoutProgressbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both bars are required: if either lookup returns null, id records that ID and control
      // leaves the block for the exception.
      ProgressBar pbdark = rootView.findViewById(R.id.pbdark);
      if (pbdark == null) {
        id = R.id.pbdark;
        break missingId;
      }

      ProgressBar pblight = rootView.findViewById(R.id.pblight);
      if (pblight == null) {
        id = R.id.pblight;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LauoutProgressbarBinding((LinearLayout) rootView, pbdark, pblight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
