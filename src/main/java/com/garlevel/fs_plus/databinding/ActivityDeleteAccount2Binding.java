/*
 * Binds the activity_delete_account2 layout to four required views: an ImageView named checkbox,
 * the llPromiss row and two TextViews. inflate builds the layout and passes its root to bind. bind
 * looks the views up in the order checkbox, llPromiss, tv_agreement, tv_confirm and stops at the
 * first absent one with a NullPointerException that names it. The root is cast to LinearLayout, so
 * any layout bound this way must have one at its top.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

@SuppressWarnings("ALL")
public final class ActivityDeleteAccount2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, not CheckBox, so the view has no checked state or isChecked method, and
   * this binding keeps no flag for it either.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout llPromiss;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvConfirm;

  private ActivityDeleteAccount2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull LinearLayout llPromiss, @NonNull TextView tvAgreement,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.llPromiss = llPromiss;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view. The addView
    // below does the attaching only on request.
    View root = inflater.inflate(R.layout.activity_delete_account2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccount2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing. With both checkbox and
      // tv_confirm absent, the message names only checkbox.
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.llPromiss;
      LinearLayout llPromiss = rootView.findViewById(id);
      if (llPromiss == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field of the new binding is non-null.
      return new ActivityDeleteAccount2Binding((LinearLayout) rootView, checkbox, llPromiss,
          tvAgreement, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
