/*
 * Wraps the item_recycler_moment_category layout: a LinearLayout root, an ImageView and a TextView
 * looked up by the img_entrance and tv_entrance ids, and llEntrance pointing at the root. Only the
 * two child lookups can fail, and the exception reports whichever one is checked first and absent.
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

public final class ItemRecyclerMomentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEntrance;

  /**
   * Not a separate child view: bind stores the root here, so llEntrance is the same object as
   * getRoot() for every instance.
   */
  @NonNull
  public final LinearLayout llEntrance;

  @NonNull
  public final TextView tvEntrance;

  private ItemRecyclerMomentCategoryBinding(@NonNull LinearLayout rootView,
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
  public static ItemRecyclerMomentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root keeps no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMomentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_moment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMomentCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_entrance;
      ImageView imgEntrance = rootView.findViewById(id);
      if (imgEntrance == null) {
        break missingId;
      }

      LinearLayout llEntrance = (LinearLayout) rootView;

      // If img_entrance was found but tv_entrance is not, id now equals R.id.tv_entrance, and that
      // name goes into the NullPointerException message.
      id = R.id.tv_entrance;
      TextView tvEntrance = rootView.findViewById(id);
      if (tvEntrance == null) {
        break missingId;
      }

      // The first and third constructor arguments are the same root, each cast to LinearLayout.
      return new ItemRecyclerMomentCategoryBinding((LinearLayout) rootView, imgEntrance, llEntrance,
          tvEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
