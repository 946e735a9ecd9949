/*
 * Binds the layout_finapp_loading layout, giving typed fields for a FrameLayout, an ImageView, an
 * inner RelativeLayout and a title text view under a RelativeLayout root. inflate creates the tree
 * and calls bind. bind finds the four children by ID and throws if one is missing, so a returned
 * object holds four non-null views.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutFinappLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvTitle;

  private LayoutFinappLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull ImageView ivLoading, @NonNull RelativeLayout rlLoading,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivLoading = ivLoading;
    this.rlLoading = rlLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinappLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinappLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root, which bind then casts; with
    // true it would return the parent instead. Calling with attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_finapp_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinappLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order flAvatar, ivLoading, rlLoading, tvTitle decides which ID is reported when more
    // than one is missing: it is the first absent one in that order.
    missingId: {
      id = R.id.flAvatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = rootView.findViewById(id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutFinappLoadingBinding((RelativeLayout) rootView, flAvatar, ivLoading,
          rlLoading, tvTitle);
    }
    // getResourceName converts the failed int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
