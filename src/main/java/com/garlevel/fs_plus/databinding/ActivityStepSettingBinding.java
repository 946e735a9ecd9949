/*
 * Binds the activity_step_setting layout's LinearLayout root and six typed children into an
 * immutable holder. The inflate overloads build the tree, and bind resolves the children in order.
 * bind returns an instance only when all six are found and otherwise throws a NullPointerException
 * naming the first missing ID. Its ID names iv_back, iv_share, ll_push and switch_button also
 * appear in the setting screen's binding. Each lookup searches only below the rootView passed in,
 * so the two bindings do not pick up each other's views.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ActivityStepSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final LinearLayout llPush;

  /**
   * This is a SwitchCompat, so the layout must declare that class at switch_button or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFresh;

  private ActivityStepSettingBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivShare, @NonNull LinearLayout llPush,
      @NonNull SwitchCompat switchButton, @NonNull TextView tvCount, @NonNull TextView tvFresh) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llPush = llPush;
    this.switchButton = switchButton;
    this.tvCount = tvCount;
    this.tvFresh = tvFresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only shapes the layout params; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_step_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Success returns from inside this labeled block, so falling out of it always means one lookup
    // returned null.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_push;
      LinearLayout llPush = rootView.findViewById(id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // tvCount and tvFresh use camelCase ID names, and they must match the layout's spelling
      // exactly.
      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFresh;
      TextView tvFresh = rootView.findViewById(id);
      if (tvFresh == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the arguments follow the constructor's order.
      return new ActivityStepSettingBinding((LinearLayout) rootView, ivBack, ivShare, llPush,
          switchButton, tvCount, tvFresh);
    }
    // id still holds the failing ID, which becomes a readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
