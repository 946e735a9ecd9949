/*
 * Wraps the layout_bill_management_head view tree so callers reach its eight TextViews through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind. bind finds every
 * child by ID under a LinearLayout root, throws on the first one it can't find, and calls the
 * private constructor only after all are found, so every instance holds non-null views.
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

public final class LayoutBillManagementHeadBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it typed as LinearLayout instead of the plain View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup that bind has already
   * null-checked.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDisburse;

  @NonNull
  public final TextView tvDisburseTitle;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvMonth;

  private LayoutBillManagementHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle, @NonNull TextView tvDate,
      @NonNull TextView tvDisburse, @NonNull TextView tvDisburseTitle, @NonNull TextView tvIncome,
      @NonNull TextView tvIncomeTitle, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvDate = tvDate;
    this.tvDisburse = tvDisburse;
    this.tvDisburseTitle = tvDisburseTitle;
    this.tvIncome = tvIncome;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillManagementHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no parent layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillManagementHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attach stays
    // false because inflating with attach true returns the parent, not the layout root that bind
    // needs. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_bill_management_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillManagementHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found, and
    // later IDs go unchecked. For example, if tvDate and tvMonth are both absent, the break
    // happens with id = R.id.tvDate.
    missingId: {
      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = rootView.findViewById(id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDisburse;
      TextView tvDisburse = rootView.findViewById(id);
      if (tvDisburse == null) {
        break missingId;
      }

      id = R.id.tvDisburseTitle;
      TextView tvDisburseTitle = rootView.findViewById(id);
      if (tvDisburseTitle == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvIncomeTitle;
      TextView tvIncomeTitle = rootView.findViewById(id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutBillManagementHeadBinding((LinearLayout) rootView, tvBalance, tvBalanceTitle,
          tvDate, tvDisburse, tvDisburseTitle, tvIncome, tvIncomeTitle, tvMonth);
    }
    // getResourceName returns a package:type/entry string, so a missing tvDate gives a message
    // ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
