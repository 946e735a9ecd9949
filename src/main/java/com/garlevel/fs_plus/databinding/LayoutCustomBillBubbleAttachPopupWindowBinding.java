/*
 * Holds typed references to the five text views of the bill bubble popup layout, so callers can
 * set text or listeners without searching the tree. inflate turns the layout resource into views
 * and hands the root to bind. Bind looks up tv_all, tv_charge, tv_disburse, tv_income and
 * tv_withdraw in that order. It either returns a holder or throws naming the first id not found.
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

public final class LayoutCustomBillBubbleAttachPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDisburse;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private. Argument order must match the order bind passes, because every parameter is a
   * TextView and the type checker would not catch a swap.
   */
  private LayoutCustomBillBubbleAttachPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAll, @NonNull TextView tvCharge, @NonNull TextView tvDisburse,
      @NonNull TextView tvIncome, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvCharge = tvCharge;
    this.tvDisburse = tvDisburse;
    this.tvIncome = tvIncome;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomBillBubbleAttachPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomBillBubbleAttachPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the inflated root itself rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_custom_bill_bubble_attach_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomBillBubbleAttachPopupWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_disburse;
      TextView tvDisburse = rootView.findViewById(id);
      if (tvDisburse == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      return new LayoutCustomBillBubbleAttachPopupWindowBinding((LinearLayout) rootView, tvAll,
          tvCharge, tvDisburse, tvIncome, tvWithdraw);
    }
    // If tv_income is missing, id is R.id.tv_income when control breaks out, so its resource name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
