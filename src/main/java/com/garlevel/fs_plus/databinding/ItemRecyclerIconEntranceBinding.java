/*
 * Binds the item_recycler_icon_entrance layout: a LinearLayout root with an ImageView and a
 * TextView found by id, plus llEntrance, which is the root again under another name. bind checks
 * the image first and the text second, so a layout missing both reports only the image id.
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

public final class ItemRecyclerIconEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEntrance;

  /**
   * Refers to the same LinearLayout as rootView. It is set from the root in bind, not found by id.
   */
  @NonNull
  public final LinearLayout llEntrance;

  @NonNull
  public final TextView tvEntrance;

  private ItemRecyclerIconEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEntrance, @NonNull LinearLayout llEntrance,
      @NonNull TextView tvEntrance) {
    this.rootView = rootView;
    this.imgEntrance = imgEntrance;
    this.llEntrance = llEntrance;
    this.tvEntrance = tvEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerIconEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerIconEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_icon_entrance, parent, false);
    // When attachToParent is true the parent must be non-null. The null-parent overload always
    // passes false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerIconEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_entrance;
      ImageView imgEntrance = rootView.findViewById(id);
      if (imgEntrance == null) {
        break missingId;
      }

      // Taken from the root between the two lookups. Because it is not searched for, it cannot
      // fail, and id keeps R.id.img_entrance until the next assignment.
      LinearLayout llEntrance = (LinearLayout) rootView;

      id = R.id.tv_entrance;
      TextView tvEntrance = rootView.findViewById(id);
      if (tvEntrance == null) {
        break missingId;
      }

      return new ItemRecyclerIconEntranceBinding((LinearLayout) rootView, imgEntrance, llEntrance,
          tvEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
