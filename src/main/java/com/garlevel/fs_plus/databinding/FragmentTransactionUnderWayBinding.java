/*
 * Binds the fragment_transaction_under_way layout, a LinearLayout root holding an
 * AVLoadingIndicatorView and three text views. Either inflate overload builds the tree and calls
 * bind, which resolves the four ids in order and throws on the first one not found.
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
import com.garlevel.fs_plus.view.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public final class FragmentTransactionUnderWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AVLoadingIndicatorView is an app class, so the avLoading element in the layout must be of that
   * type for bind's assignment to hold.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoading;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvProcessTitle;

  private FragmentTransactionUnderWayBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avLoading, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvProcessTitle) {
    this.rootView = rootView;
    this.avLoading = avLoading;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvProcessTitle = tvProcessTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionUnderWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionUnderWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is always the layout's own top
    // view. The attach is done below, and only on request.
    View root = inflater.inflate(R.layout.fragment_transaction_under_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionUnderWayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a failure can be reported by name.
    int id;
    missingId: {
      id = R.id.avLoading;
      AVLoadingIndicatorView avLoading = rootView.findViewById(id);
      if (avLoading == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      // If only tvProcessTitle is absent, id still holds its value when the break runs, and the
      // exception names it.
      id = R.id.tvProcessTitle;
      TextView tvProcessTitle = rootView.findViewById(id);
      if (tvProcessTitle == null) {
        break missingId;
      }

      return new FragmentTransactionUnderWayBinding((LinearLayout) rootView, avLoading, tvAmount,
          tvAmountTitle, tvProcessTitle);
    }
    // Full resource name of the last id tried. In the case above, it ends in id/tvProcessTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
