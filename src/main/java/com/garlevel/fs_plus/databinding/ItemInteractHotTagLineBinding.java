/*
 * Binds the two views of the item_interact_hot_tag_line layout, an icon and a tag text, to final
 * fields of one object under a ConstraintLayout root. Inflate creates the tree, and bind looks up
 * both ids and either builds the binding or throws, naming the id not found.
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

public final class ItemInteractHotTagLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final TextView tvTag;

  private ItemInteractHotTagLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTagIcon, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivTagIcon = ivTagIcon;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractHotTagLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractHotTagLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_interact_hot_tag_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractHotTagLineBinding bind(@NonNull View rootView) {
    // If both views are absent, only ivTagIcon is reported, because it is checked first and its
    // failure skips the tvTag lookup.
    int id;
    missingId: {
      id = R.id.ivTagIcon;
      ImageView ivTagIcon = (ImageView) rootView.findViewById(id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemInteractHotTagLineBinding((ConstraintLayout) rootView, ivTagIcon, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
