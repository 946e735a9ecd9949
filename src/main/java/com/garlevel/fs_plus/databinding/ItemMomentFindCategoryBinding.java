/*
 * Binds the item_moment_find_category layout: a ConstraintLayout root holding one button, two
 * images and three text views, all of them required. Both inflate overloads end in bind, which
 * looks up the six views by ID in a fixed order. It calls the private constructor only after every
 * lookup succeeds, so an instance never holds a null view reference.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentFindCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final ImageView ivCategoryImg;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  /**
   * Called only from bind, after all six lookups have returned non-null views.
   */
  private ItemMomentFindCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubscribe, @NonNull ImageView ivCategoryImg, @NonNull ImageView ivTopIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivCategoryImg = ivCategoryImg;
    this.ivTopIcon = ivTopIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentFindCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentFindCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build matching LayoutParams; attaching happens through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_moment_find_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentFindCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // For example, if btnSubscribe and ivCategoryImg are found but ivTopIcon is not, the break
    // leaves id at R.id.ivTopIcon, and the lines after the block turn it into a name ending in
    // id/ivTopIcon for the exception message.
    missingId: {
      id = R.id.btnSubscribe;
      // A view found under this ID but of a class other than Button throws ClassCastException at
      // the assignment; it is not treated as missing.
      Button btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivCategoryImg;
      ImageView ivCategoryImg = rootView.findViewById(id);
      if (ivCategoryImg == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      ImageView ivTopIcon = rootView.findViewById(id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout.
      return new ItemMomentFindCategoryBinding((ConstraintLayout) rootView, btnSubscribe,
          ivCategoryImg, ivTopIcon, tvDesc, tvName, tvRank);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, and that
    // exception then replaces the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
