/*
 * Binds the layout_bill_detail_params layout, a ConstraintLayout holding a title TextView and a
 * content TextView. inflate builds the tree detached, attaches it on request, and passes the root
 * to bind. bind checks tvBillContent, then tvBillTitle, and throws with the name of the first
 * missing id.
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

public final class LayoutBillDetailParamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBillContent;

  @NonNull
  public final TextView tvBillTitle;

  private LayoutBillDetailParamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBillContent, @NonNull TextView tvBillTitle) {
    this.rootView = rootView;
    this.tvBillContent = tvBillContent;
    this.tvBillTitle = tvBillTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillDetailParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillDetailParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ConstraintLayout root itself; parent is used only for
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_bill_detail_params, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillDetailParamsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If both TextViews are absent, id holds tvBillContent when the block is left, since it is
    // checked first.
    missingId: {
      id = R.id.tvBillContent;
      TextView tvBillContent = rootView.findViewById(id);
      if (tvBillContent == null) {
        break missingId;
      }

      id = R.id.tvBillTitle;
      TextView tvBillTitle = rootView.findViewById(id);
      if (tvBillTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root throws
      // ClassCastException after both lookups pass.
      return new LayoutBillDetailParamsBinding((ConstraintLayout) rootView, tvBillContent,
          tvBillTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
