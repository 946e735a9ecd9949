/*
 * Binds the dialog_moment_location_permission_tip layout to typed fields: two buttons, an
 * AppCompatCheckBox, title and content text views, and a divider, all under a LinearLayout root.
 * inflate creates the view tree and bind resolves each child by id. A caller can then read the
 * check box state and hook up both buttons through the returned binding. All six children are
 * required; if any one is absent, bind throws and no binding is created.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogMomentLocationPermissionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMiss;

  @NonNull
  public final Button btnOpen;

  /**
   * The view under cbNoMoreTip must be an AppCompatCheckBox or a subclass of it. A view of another
   * type under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbNoMoreTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private DialogMomentLocationPermissionTipBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMiss, @NonNull Button btnOpen, @NonNull AppCompatCheckBox cbNoMoreTip,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnMiss = btnMiss;
    this.btnOpen = btnOpen;
    this.cbNoMoreTip = cbNoMoreTip;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentLocationPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentLocationPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_moment_location_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentLocationPermissionTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first failure. For example, with btnMiss and
    // btnOpen present but cbNoMoreTip absent, id holds R.id.cbNoMoreTip and the message ends in
    // ":id/cbNoMoreTip".
    missingId: {
      id = R.id.btnMiss;
      Button btnMiss = rootView.findViewById(id);
      if (btnMiss == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      Button btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.cbNoMoreTip;
      AppCompatCheckBox cbNoMoreTip = rootView.findViewById(id);
      if (cbNoMoreTip == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new DialogMomentLocationPermissionTipBinding((LinearLayout) rootView, btnMiss, btnOpen,
          cbNoMoreTip, tvContent, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
