/*
 * Wraps a layout made of a single TextView, which is the binding's root and only view. inflate
 * builds it from the layout resource and hands the root to bind, which checks for null and casts.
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

public final class LayoutCommonFooterNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutCommonFooterNoMoreDataBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFooterNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFooterNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the TextView root even when a parent is given. The
    // parent serves only for layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.layout_common_footer_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFooterNoMoreDataBinding bind(@NonNull View rootView) {
    // Null is rejected with the message rootView. A root that is not a TextView, such as another
    // layout's root passed in by mistake, fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCommonFooterNoMoreDataBinding((TextView) rootView);
  }
}
