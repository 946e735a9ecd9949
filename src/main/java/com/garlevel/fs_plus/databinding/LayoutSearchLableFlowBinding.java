/*
 * Binds the layout_search_lable_flow item: a FrameLayout root holding a text view and a
 * MyImageView. inflate builds the tree and delegates to bind, which needs both children. If either
 * is absent, bind throws with its resource name.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutSearchLableFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHot;

  /**
   * The field is declared as MyImageView, so the view with ID tv_hot_del must be of that class.
   */
  @NonNull
  public final MyImageView tvHotDel;

  private LayoutSearchLableFlowBinding(@NonNull FrameLayout rootView, @NonNull TextView tvHot,
      @NonNull MyImageView tvHotDel) {
    this.rootView = rootView;
    this.tvHot = tvHot;
    this.tvHotDel = tvHotDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchLableFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchLableFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here; the add to the parent, if requested, is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_search_lable_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchLableFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_hot_del;
      // The generic findViewById result is assigned to a MyImageView variable. If the view found
      // under this ID is another class, the assignment throws ClassCastException rather than
      // taking the missing-view path.
      MyImageView tvHotDel = rootView.findViewById(id);
      if (tvHotDel == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast to FrameLayout, which getRoot returns as its
      // declared type.
      return new LayoutSearchLableFlowBinding((FrameLayout) rootView, tvHot, tvHotDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
