/*
 * Binds the foshanhao left item layout, exposing its container LinearLayout, its name text view
 * and a plain View with id v_tag. inflate hands the root to bind, which resolves lv_cantainer,
 * tv_name and v_tag in that order. Bind builds the holder only when all three exist.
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

public final class LayoutFoshanhaoLeftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvCantainer;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as a plain View, so any view type carrying v_tag passes the lookup, and callers get
   * only View methods.
   */
  @NonNull
  public final View vTag;

  /**
   * Parameter order matches the field order; bind passes the views in the same order it looked
   * them up.
   */
  private LayoutFoshanhaoLeftItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvCantainer, @NonNull TextView tvName, @NonNull View vTag) {
    this.rootView = rootView;
    this.lvCantainer = lvCantainer;
    this.tvName = tvName;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFoshanhaoLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFoshanhaoLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_foshanhao_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFoshanhaoLeftItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.lv_cantainer;
      LinearLayout lvCantainer = rootView.findViewById(id);
      if (lvCantainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_tag;
      View vTag = rootView.findViewById(id);
      if (vTag == null) {
        break missingId;
      }

      return new LayoutFoshanhaoLeftItemBinding((LinearLayout) rootView, lvCantainer, tvName, vTag);
    }
    // With lv_cantainer and tv_name found but v_tag absent, id is R.id.v_tag at the break and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
