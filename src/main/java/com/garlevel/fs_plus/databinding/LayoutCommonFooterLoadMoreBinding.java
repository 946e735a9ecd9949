/*
 * Wraps a layout whose root is a LinearLayout with no child views exposed by id, so the binding
 * carries only that root. inflate creates the root from the layout resource, and bind casts a
 * given view to it.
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

public final class LayoutCommonFooterLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCommonFooterLoadMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this layout's root rather than the parent;
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_common_footer_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFooterLoadMoreBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView. A root that is not a LinearLayout
    // instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCommonFooterLoadMoreBinding((LinearLayout) rootView);
  }
}
