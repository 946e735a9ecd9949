/*
 * Binds the item_category_middle_ads layout to typed fields. Both inflate overloads build the view
 * tree and pass its root to bind, which finds the MyImageView by id and wraps it together with the
 * root LinearLayout. bind also works on a view that was inflated elsewhere.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ItemCategoryMiddleAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView img;

  private ItemCategoryMiddleAdsBinding(@NonNull LinearLayout rootView, @NonNull MyImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMiddleAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMiddleAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Passing false keeps the
    // returned view the root itself, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_category_middle_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMiddleAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MyImageView img = (MyImageView) rootView.findViewById(R.id.img);
      // If the view is missing, its id is stored and the code breaks out of the labelled block.
      // This skips the return and reaches the throw.
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      return new ItemCategoryMiddleAdsBinding((LinearLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
