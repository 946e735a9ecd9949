/*
 * Binds the views of the dialog_system_wechat_cs_qrcode layout, a close ImageButton and a QR code
 * ImageView, under a LinearLayout root. Either inflate overload inflates the layout and passes it
 * to bind. bind resolves both views by id or throws, naming the first one missing.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogSystemWechatCsQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private DialogSystemWechatCsQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibClose, @NonNull ImageView ivQrCode) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivQrCode = ivQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemWechatCsQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemWechatCsQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. When attachToParent is true the parent must be
    // non-null, since the attach happens by hand below.
    View root = inflater.inflate(R.layout.dialog_system_wechat_cs_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemWechatCsQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ib_close is checked before the QR image, so if both are missing the message names ibClose.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new DialogSystemWechatCsQrcodeBinding((LinearLayout) rootView, ibClose, ivQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
