/*
 * Binds the view_broadcast_program_footer layout, whose root is itself a TextView. No child views
 * are looked up, so getRoot is the only accessor.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

import java.util.Objects;

public final class ViewBroadcastProgramFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewBroadcastProgramFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBroadcastProgramFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBroadcastProgramFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_broadcast_program_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBroadcastProgramFooterBinding bind(@NonNull View rootView) {
    // With no ids to look up, this check is the only explicit validation. A null root throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the view passed in is not a TextView.
    return new ViewBroadcastProgramFooterBinding((TextView) rootView);
  }
}
