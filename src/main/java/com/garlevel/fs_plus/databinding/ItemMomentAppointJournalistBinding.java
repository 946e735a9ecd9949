/*
 * Wraps a view tree inflated from item_moment_appoint_journalist, exposing its root
 * ConstraintLayout, one ImageView and three TextViews as final fields. Inflation and binding are
 * chained: inflate creates the tree, optionally adds it to a parent, then calls bind. bind fails
 * fast with a NullPointerException on the first required child it cannot find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentAppointJournalistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemMomentAppointJournalistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView tvBelong, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvBelong = tvBelong;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentAppointJournalistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no attachment is attempted and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentAppointJournalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the tree is never attached by the
    // inflater itself.
    View root = inflater.inflate(R.layout.item_moment_appoint_journalist, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a bind failure leaves the view already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentAppointJournalistBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivHead, tvBelong, tvDesc, tvName; with several absent, the exception names
    // the earliest of these.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvBelong;
      TextView tvBelong = rootView.findViewById(id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Constructed only after four non-null lookups, which upholds the NonNull contract on every
      // public field.
      return new ItemMomentAppointJournalistBinding((ConstraintLayout) rootView, ivHead, tvBelong,
          tvDesc, tvName);
    }
    // id holds the ID of the lookup that returned null; its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
