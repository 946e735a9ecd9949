/*
 * Binds layout item_other_channel_header, which exposes no children, so the binding only wraps its
 * LinearLayout root. inflate builds the tree detached, attaches it when asked, and passes the root
 * to bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

import java.util.Objects;

public final class ItemOtherChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemOtherChannelHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_other_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherChannelHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check on the argument. A null root throws
    // NullPointerException with the message rootView, before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // A root of another type throws ClassCastException here.
    return new ItemOtherChannelHeaderBinding((LinearLayout) rootView);
  }
}
