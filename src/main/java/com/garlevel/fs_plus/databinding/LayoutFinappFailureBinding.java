/*
 * Holds typed references to the views of the layout_finapp_failure layout: an image, an inner
 * RelativeLayout and three text views under a RelativeLayout root. bind resolves the five children
 * by ID in a fixed order and creates the object only when all are present. Otherwise it throws
 * with the resource name of the first missing one. Both inflate overloads inflate the layout and
 * then delegate to bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutFinappFailureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoadingFailed;

  /**
   * This view is looked up by its own ID rather than taken from the root, so the layout must
   * declare that ID.
   */
  @NonNull
  public final RelativeLayout rlLoadingFailed;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvLoadingFailed;

  @NonNull
  public final TextView tvLoadingFailedTitle;

  private LayoutFinappFailureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoadingFailed, @NonNull RelativeLayout rlLoadingFailed,
      @NonNull TextView tvAppName, @NonNull TextView tvLoadingFailed,
      @NonNull TextView tvLoadingFailedTitle) {
    this.rootView = rootView;
    this.ivLoadingFailed = ivLoadingFailed;
    this.rlLoadingFailed = rlLoadingFailed;
    this.tvAppName = tvAppName;
    this.tvLoadingFailed = tvLoadingFailed;
    this.tvLoadingFailedTitle = tvLoadingFailedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinappFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinappFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_finapp_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinappFailureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the return to the throw below, and id names the view that failed. For
    // example, it names tvAppName when the first two views are present and tvAppName is not.
    missingId: {
      id = R.id.ivLoadingFailed;
      ImageView ivLoadingFailed = rootView.findViewById(id);
      if (ivLoadingFailed == null) {
        break missingId;
      }

      id = R.id.rlLoadingFailed;
      RelativeLayout rlLoadingFailed = rootView.findViewById(id);
      if (rlLoadingFailed == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvLoadingFailed;
      TextView tvLoadingFailed = rootView.findViewById(id);
      if (tvLoadingFailed == null) {
        break missingId;
      }

      id = R.id.tvLoadingFailedTitle;
      TextView tvLoadingFailedTitle = rootView.findViewById(id);
      if (tvLoadingFailedTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout requires the layout's top element to be one, or
      // ClassCastException is thrown.
      return new LayoutFinappFailureBinding((RelativeLayout) rootView, ivLoadingFailed,
          rlLoadingFailed, tvAppName, tvLoadingFailed, tvLoadingFailedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
