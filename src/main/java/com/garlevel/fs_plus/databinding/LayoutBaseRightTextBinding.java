/*
 * Wraps the layout_base_right_text layout, whose root is a TextView and the only view exposed.
 * bind casts the root and keeps that one object as both rootView and tvTitleRight, so the binding
 * needs no id lookup.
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

public final class LayoutBaseRightTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitleRight;

  private LayoutBaseRightTextBinding(@NonNull TextView rootView, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the TextView root itself; parent only supplies LayoutParams, and
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.layout_base_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseRightTextBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what keeps null out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView throws ClassCastException here; otherwise tvTitleRight and
    // getRoot() are the same view.
    TextView tvTitleRight = (TextView) rootView;

    return new LayoutBaseRightTextBinding((TextView) rootView, tvTitleRight);
  }
}
