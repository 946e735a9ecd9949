/*
 * Binds the layout_subscribe_fragment_head header: a LinearLayout root containing two
 * LinearLayouts and a text view. inflate creates the tree and calls bind. bind looks up ll_data,
 * ll_top and tv_more in that order and returns a binding only when all three exist. The first
 * missing ID is named in a NullPointerException.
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

public final class LayoutSubscribeFragmentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type of this field means the view with ID ll_data must be a LinearLayout or one of its
   * subclasses.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvMore;

  private LayoutSubscribeFragmentHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llData, @NonNull LinearLayout llTop, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.llData = llData;
    this.llTop = llTop;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribeFragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribeFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params while inflating. Attaching is the caller's
    // choice, made by the check that follows.
    View root = inflater.inflate(R.layout.layout_subscribe_fragment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribeFragmentHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the throw below reports the exact view that was
    // missing. For example, with ll_top absent, the message names ll_top and tv_more is never
    // searched.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Only reached with three non-null views, so every public field of the binding is set. The
      // root cast requires a LinearLayout at the top of the layout.
      return new LayoutSubscribeFragmentHeadBinding((LinearLayout) rootView, llData, llTop, tvMore);
    }
    // getResourceName turns the integer ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
