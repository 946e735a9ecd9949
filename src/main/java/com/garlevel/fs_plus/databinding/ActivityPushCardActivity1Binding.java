/*
 * Binds the activity_push_card_activity_1 layout, whose FrameLayout root also serves as vOutside.
 * bind looks up only the two image views by id, in order, and throws naming the first one missing;
 * both inflate methods end in bind.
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

public final class ActivityPushCardActivity1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMain;

  /**
   * This is the same object as the root, so getRoot() and vOutside refer to one view and listeners
   * set on either affect the whole layout.
   */
  @NonNull
  public final FrameLayout vOutside;

  private ActivityPushCardActivity1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgMain, @NonNull FrameLayout vOutside) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgMain = imgMain;
    this.vOutside = vOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushCardActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushCardActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root; attaching, if requested,
    // is done by addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_card_activity_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushCardActivity1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if img_delete exists but img_main does not, id holds R.id.img_main at the break and
    // the message names img_main.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_main;
      ImageView imgMain = (ImageView) rootView.findViewById(id);
      if (imgMain == null) {
        break missingId;
      }

      // No id lookup is made because the root itself plays this role; a root that is not a
      // FrameLayout throws a ClassCastException here.
      FrameLayout vOutside = (FrameLayout) rootView;

      return new ActivityPushCardActivity1Binding((FrameLayout) rootView, imgDelete, imgMain,
          vOutside);
    }
    // Reached only when one of the two image lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
