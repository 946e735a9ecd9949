/*
 * Collects the wallet change screen's views: a ConstraintLayout root, three action buttons, a back
 * button, two text views and two panels typed as plain View. A binding is created through inflate,
 * which delegates to bind, or through bind on an existing root. bind checks the eight IDs in
 * declaration order. It either returns a fully populated object or throws, naming the first ID it
 * could not find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityWalletChangeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeDetail;

  @NonNull
  public final Button btnCharge;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChangeTitle;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View vChangePanel;

  @NonNull
  public final View vFuncPanel;

  /**
   * Private, so bind is the only way to build one, and bind has already rejected any null lookup.
   */
  private ActivityWalletChangeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeDetail, @NonNull Button btnCharge, @NonNull Button btnWithdraw,
      @NonNull ImageButton ibBack, @NonNull TextView tvChange, @NonNull TextView tvChangeTitle,
      @NonNull View vChangePanel, @NonNull View vFuncPanel) {
    this.rootView = rootView;
    this.btnChangeDetail = btnChangeDetail;
    this.btnCharge = btnCharge;
    this.btnWithdraw = btnWithdraw;
    this.ibBack = ibBack;
    this.tvChange = tvChange;
    this.tvChangeTitle = tvChangeTitle;
    this.vChangePanel = vChangePanel;
    this.vFuncPanel = vFuncPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. Use the three-argument form when the result should be added to a
   * container.
   */
  @NonNull
  public static ActivityWalletChangeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletChangeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the addView below is the only attachment. A null
    // parent combined with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_wallet_change_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletChangeMainBinding bind(@NonNull View rootView) {
    int id;
    // The order here decides which ID is reported. With btnCharge and vFuncPanel both absent, the
    // break happens at btnCharge, and vFuncPanel is never looked up.
    missingId: {
      id = R.id.btnChangeDetail;
      Button btnChangeDetail = rootView.findViewById(id);
      if (btnChangeDetail == null) {
        break missingId;
      }

      id = R.id.btnCharge;
      Button btnCharge = rootView.findViewById(id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      Button btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvChangeTitle;
      TextView tvChangeTitle = rootView.findViewById(id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.vChangePanel;
      View vChangePanel = rootView.findViewById(id);
      if (vChangePanel == null) {
        break missingId;
      }

      id = R.id.vFuncPanel;
      View vFuncPanel = rootView.findViewById(id);
      if (vFuncPanel == null) {
        break missingId;
      }

      // The cast requires the top element to be a ConstraintLayout. Otherwise it throws
      // ClassCastException, not the missing-view error.
      return new ActivityWalletChangeMainBinding((ConstraintLayout) rootView, btnChangeDetail,
          btnCharge, btnWithdraw, ibBack, tvChange, tvChangeTitle, vChangePanel, vFuncPanel);
    }
    // getResourceName maps id back to its package:id/entry name for the message, for example one
    // ending in id/vFuncPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
