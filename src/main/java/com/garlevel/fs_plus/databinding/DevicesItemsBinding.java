/*
 * Binds the devices_items layout, a RelativeLayout holding an ImageView and two TextViews, to
 * typed final fields. inflate builds the tree and passes its root to bind. bind looks up the
 * image, then line one, then line two. It creates the binding only when all three are found;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class DevicesItemsBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to RelativeLayout; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listviewItemImage;

  @NonNull
  public final TextView listviewItemLineOne;

  @NonNull
  public final TextView listviewItemLineTwo;

  /**
   * The constructor is private, so instances exist only after bind has found all three views, and
   * the final fields keep them for the binding's lifetime.
   */
  private DevicesItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listviewItemImage, @NonNull TextView listviewItemLineOne,
      @NonNull TextView listviewItemLineTwo) {
    this.rootView = rootView;
    this.listviewItemImage = listviewItemImage;
    this.listviewItemLineOne = listviewItemLineOne;
    this.listviewItemLineTwo = listviewItemLineTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes are not resolved and the view is
   * left unattached.
   */
  @NonNull
  public static DevicesItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives bind the layout's own root; passing a parent here only supplies
    // layout params, and a true attachToParent needs that parent to be non-null.
    View root = inflater.inflate(R.layout.devices_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so bind can also be used on a tree that
   * was already inflated, as long as it holds these three ids.
   */
  @NonNull
  public static DevicesItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the lookups sets which id is reported: if both text lines are missing but the
      // image exists, only listview_item_line_one appears in the message.
      id = R.id.listview_item_image;
      ImageView listviewItemImage = rootView.findViewById(id);
      if (listviewItemImage == null) {
        break missingId;
      }

      id = R.id.listview_item_line_one;
      TextView listviewItemLineOne = rootView.findViewById(id);
      if (listviewItemLineOne == null) {
        break missingId;
      }

      id = R.id.listview_item_line_two;
      TextView listviewItemLineTwo = rootView.findViewById(id);
      if (listviewItemLineTwo == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException unless the tree's root is a
      // RelativeLayout.
      return new DevicesItemsBinding((RelativeLayout) rootView, listviewItemImage,
          listviewItemLineOne, listviewItemLineTwo);
    }
    // This is reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
