/*
 * Binds the item_index_share_card_sample layout, a FrameLayout root with one required ImageView,
 * ivShareImg. Callers can inflate, optionally adding the result to a parent, or bind a view that
 * already exists. Both paths end in the same ID lookup and root cast.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexShareCardSampleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShareImg;

  private ItemIndexShareCardSampleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivShareImg) {
    this.rootView = rootView;
    this.ivShareImg = ivShareImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexShareCardSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree whose root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexShareCardSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_index_share_card_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexShareCardSampleBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivShareImg;
      ImageView ivShareImg = rootView.findViewById(id);
      if (ivShareImg == null) {
        break missingId;
      }

      return new ItemIndexShareCardSampleBinding((FrameLayout) rootView, ivShareImg);
    }
    // Reached only when ivShareImg is not found, in which case id still holds R.id.ivShareImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
