/*
 * Wraps the layout_base_left_text layout, whose root is a TextView, so the binding needs no id
 * lookup. bind casts the root and stores that one object as both rootView and tvTitleLeft.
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

public final class LayoutBaseLeftTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitleLeft;

  private LayoutBaseLeftTextBinding(@NonNull TextView rootView, @NonNull TextView tvTitleLeft) {
    this.rootView = rootView;
    this.tvTitleLeft = tvTitleLeft;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextView root itself, since attaching is not done by the inflater; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_base_left_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseLeftTextBinding bind(@NonNull View rootView) {
    // Rejects null up front with the message rootView, because the cast below would accept null
    // and store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; otherwise tvTitleLeft and
    // getRoot() return the same view.
    TextView tvTitleLeft = (TextView) rootView;

    return new LayoutBaseLeftTextBinding((TextView) rootView, tvTitleLeft);
  }
}
