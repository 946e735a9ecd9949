/*
 * Binds the share panel layout, a LinearLayout root holding four buttons and a title TextView, to
 * typed fields so callers reach each view without repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind, which looks up every child by ID and builds the instance.
 * Callers that already hold an inflated tree call bind directly. All fields are final and set once
 * in the private constructor, so an instance stays tied to the one tree it was bound to.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewIndexCardShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadImg;

  @NonNull
  public final Button btnShareCancel;

  @NonNull
  public final Button btnShareMoment;

  @NonNull
  public final Button btnShareWechat;

  @NonNull
  public final TextView tvShareCardTitle;

  private ViewIndexCardShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownloadImg, @NonNull Button btnShareCancel,
      @NonNull Button btnShareMoment, @NonNull Button btnShareWechat,
      @NonNull TextView tvShareCardTitle) {
    this.rootView = rootView;
    this.btnDownloadImg = btnDownloadImg;
    this.btnShareCancel = btnShareCancel;
    this.btnShareMoment = btnShareMoment;
    this.btnShareWechat = btnShareWechat;
    this.tvShareCardTitle = tvShareCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexCardShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexCardShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout
    // attributes. Attaching is left to the explicit addView below, so the returned binding wraps
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_index_card_share_bottom, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws, so attaching requires a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexCardShareBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnDownloadImg;
      Button btnDownloadImg = rootView.findViewById(id);
      if (btnDownloadImg == null) {
        break missingId;
      }

      id = R.id.btnShareCancel;
      Button btnShareCancel = rootView.findViewById(id);
      if (btnShareCancel == null) {
        break missingId;
      }

      id = R.id.btnShareMoment;
      Button btnShareMoment = rootView.findViewById(id);
      if (btnShareMoment == null) {
        break missingId;
      }

      id = R.id.btnShareWechat;
      Button btnShareWechat = rootView.findViewById(id);
      if (btnShareWechat == null) {
        break missingId;
      }

      id = R.id.tvShareCardTitle;
      TextView tvShareCardTitle = rootView.findViewById(id);
      if (tvShareCardTitle == null) {
        break missingId;
      }

      return new ViewIndexCardShareBottomBinding((LinearLayout) rootView, btnDownloadImg,
          btnShareCancel, btnShareMoment, btnShareWechat, tvShareCardTitle);
    }
    // id still holds the last ID tried, so the message names the view whose lookup returned null.
    // For example, if all four buttons were found, it names tvShareCardTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
