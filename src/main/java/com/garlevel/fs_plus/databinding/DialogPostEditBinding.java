/*
 * Maps the dialog_post_edit layout to a binding whose LinearLayout root also serves as
 * llShareCantainer and whose three TextViews are found by ID. Both inflate overloads go through
 * bind, so an instance exists only when tvCancel, tvCover and tvDelete are all present.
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

public final class DialogPostEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShareCantainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogPostEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareCantainer, @NonNull TextView tvCancel, @NonNull TextView tvCover,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.llShareCantainer = llShareCantainer;
    this.tvCancel = tvCancel;
    this.tvCover = tvCover;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_post_edit, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Comes before every lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any ID is checked.
      LinearLayout llShareCantainer = (LinearLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView tvCover = rootView.findViewById(id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new DialogPostEditBinding((LinearLayout) rootView, llShareCantainer, tvCancel, tvCover,
          tvDelete);
    }
    // id here is tvCancel, tvCover or tvDelete, whichever came first in that order among those not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
