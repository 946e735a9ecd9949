/*
 * Binds recycle_item_radio_simple: a RelativeLayout root and four required views found by ID.
 * inflate builds the tree and calls bind, which stops at the first missing ID and otherwise
 * constructs the binding. getRoot hands back the RelativeLayout.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class RecycleItemRadioSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the v_line lookup accepts any view class and fails only when the ID is
   * absent.
   */
  @NonNull
  public final View vLine;

  private RecycleItemRadioSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playIcon, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemRadioSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemRadioSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own view and not parent.
    View root = inflater.inflate(R.layout.recycle_item_radio_simple, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemRadioSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run playIcon, tv_time, tv_title, v_line; for example, if tv_time is missing the
    // block is left with id at R.id.tv_time and later IDs are not checked.
    missingId: {
      id = R.id.playIcon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new RecycleItemRadioSimpleBinding((RelativeLayout) rootView, playIcon, tvTime,
          tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
