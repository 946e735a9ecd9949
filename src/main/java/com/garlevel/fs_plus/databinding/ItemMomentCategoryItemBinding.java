/*
 * Gives typed access to the item_moment_category_item layout: a LinearLayout root holding an
 * ImageButton, an ImageView and two TextViews. Callers create it with inflate, which builds the
 * tree and delegates to bind. bind confirms every required child exists before constructing the
 * holder. It throws a NullPointerException naming the first missing ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton; a view of another class at this ID makes bind throw ClassCastException,
   * not NullPointerException.
   */
  @NonNull
  public final ImageButton ibSubscribe;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvGoIn;

  @NonNull
  public final TextView tvTitle;

  private ItemMomentCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibSubscribe, @NonNull ImageView ivImg, @NonNull TextView tvGoIn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibSubscribe = ibSubscribe;
    this.ivImg = ivImg;
    this.tvGoIn = tvGoIn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is always the layout's own root view.
    View root = inflater.inflate(R.layout.item_moment_category_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks ibSubscribe, ivImg, tvGoIn, tvTitle in that order; id holds the current one so a
    // break reports it.
    missingId: {
      id = R.id.ibSubscribe;
      ImageButton ibSubscribe = rootView.findViewById(id);
      if (ibSubscribe == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvGoIn;
      TextView tvGoIn = rootView.findViewById(id);
      if (tvGoIn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after four successful lookups; the root must be a LinearLayout.
      return new ItemMomentCategoryItemBinding((LinearLayout) rootView, ibSubscribe, ivImg, tvGoIn,
          tvTitle);
    }
    // The last assigned id names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
