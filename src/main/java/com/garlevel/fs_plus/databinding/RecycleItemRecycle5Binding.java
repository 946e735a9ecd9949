/*
 * Binds recycle_item_recycle5: a FrameLayout root and five required views found by ID, including a
 * RecyclerView and a LinearLayout whose ID is rootView. The inflate overloads inflate the layout
 * and pass it to bind. bind checks the IDs in order and throws on the first one missing. getRoot
 * returns the FrameLayout, while the public rootView field is a view inside it.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class RecycleItemRecycle5Binding implements ViewBinding {
  /**
   * The underscore separates the actual root from the public rootView field, which bind finds by
   * ID below the root.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by the ID rootView, so it is not the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  private RecycleItemRecycle5Binding(@NonNull FrameLayout rootView_, @NonNull TextView moreTv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.moreTv = moreTv;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RecycleItemRecycle5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ size attributes are not turned into LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemRecycle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root; a non-null parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.recycle_item_recycle5, parent, false);
    // True with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemRecycle5Binding bind(@NonNull View rootView) {
    int id;
    // For example, if recyclerView is absent, the break leaves id at R.id.recyclerView and the
    // message names that entry, skipping the checks for rootView, titleLayout and titleTv.
    missingId: {
      id = R.id.moreTv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is named rootLayout because the parameter is already called rootView.
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a FrameLayout.
      return new RecycleItemRecycle5Binding((FrameLayout) rootView, moreTv, recyclerView, rootLayout,
          titleLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
