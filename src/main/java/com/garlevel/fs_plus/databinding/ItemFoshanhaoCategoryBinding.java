/*
 * Binds the item_foshanhao_category layout, exposing an ImageView, a name TextView and the root
 * LinearLayout, which also serves as llInfo. Inflation ends in bind, which looks up the image and
 * text by id. It throws a NullPointerException naming the first one missing.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemFoshanhaoCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvName;

  private ItemFoshanhaoCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgName,
      @NonNull LinearLayout llInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgName = imgName;
    this.llInfo = llInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoshanhaoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoshanhaoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the root so bind can use it directly. Attaching to a
    // non-null parent is done by addView when requested.
    View root = inflater.inflate(R.layout.item_foshanhao_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoshanhaoCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView imgName = (ImageView) rootView.findViewById(R.id.imgName);
      if (imgName == null) {
        id = R.id.imgName;
        break missingId;
      }
      // llInfo is the root itself rather than a looked-up child. It needs no null check and is the
      // same object that getRoot returns.
      LinearLayout llInfo = (LinearLayout) rootView;

      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      return new ItemFoshanhaoCategoryBinding((LinearLayout) rootView, imgName, llInfo, tvName);
    }
    // This is reached only after a break, with id set to R.id.imgName or R.id.tvName, whichever
    // was checked first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
