/*
 * Binds the item_moment_active_journalist layout, exposing an ImageView and four TextViews under a
 * ConstraintLayout root. The inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the root to bind. bind looks up the five children by ID in order and builds the binding
 * only when all of them exist.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentActiveJournalistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJournalistImg;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHotTag;

  @NonNull
  public final TextView tvName;

  private ItemMomentActiveJournalistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivJournalistImg, @NonNull TextView tvBelong, @NonNull TextView tvDesc,
      @NonNull TextView tvHotTag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivJournalistImg = ivJournalistImg;
    this.tvBelong = tvBelong;
    this.tvDesc = tvDesc;
    this.tvHotTag = tvHotTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentActiveJournalistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the view keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentActiveJournalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, not the parent; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moment_active_journalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentActiveJournalistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is image, belong, desc, hot tag, name. The first null stops the search, and
    // that view's ID is what the exception reports.
    missingId: {
      id = R.id.ivJournalistImg;
      ImageView ivJournalistImg = rootView.findViewById(id);
      if (ivJournalistImg == null) {
        break missingId;
      }

      id = R.id.tvBelong;
      TextView tvBelong = rootView.findViewById(id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHotTag;
      TextView tvHotTag = rootView.findViewById(id);
      if (tvHotTag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemMomentActiveJournalistBinding((ConstraintLayout) rootView, ivJournalistImg,
          tvBelong, tvDesc, tvHotTag, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
