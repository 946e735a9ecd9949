/*
 * Wraps an inflated transaction-result layout, whose root must be a ConstraintLayout, and exposes
 * its two text views and the viewLine view as final fields. Callers either use one of the inflate
 * methods, both of which end in bind, or call bind on a view tree they already have. bind resolves
 * every child by id and builds the holder only once all of them are found.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutTransactionResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvResultAmountTitle;

  @NonNull
  public final TextView tvResultContent;

  @NonNull
  public final View viewLine;

  private LayoutTransactionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvResultAmountTitle, @NonNull TextView tvResultContent,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvResultAmountTitle = tvResultAmountTitle;
    this.tvResultContent = tvResultContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_transaction_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If several views are missing, only the first in this order is reported. For example, with
    // tvResultContent absent, id still holds its value when the break runs, and viewLine is never
    // looked up.
    missingId: {
      id = R.id.tvResultAmountTitle;
      TextView tvResultAmountTitle = rootView.findViewById(id);
      if (tvResultAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvResultContent;
      TextView tvResultContent = rootView.findViewById(id);
      if (tvResultContent == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, which is
      // separate from the missing-id error below.
      return new LayoutTransactionResultBinding((ConstraintLayout) rootView,
          tvResultAmountTitle, tvResultContent, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
