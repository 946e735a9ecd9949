/*
 * Gives typed access to the item_moment_ask_tag layout: a root ConstraintLayout, a background
 * ImageView, three TextViews and a plain View. inflate produces the tree and hands it to bind.
 * bind resolves the five IDs under the root and returns a holder only when all are present. The
 * first missing one causes a NullPointerException carrying its resource name.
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

public final class ItemMomentAskTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgImg;

  @NonNull
  public final TextView tvHotInfo;

  @NonNull
  public final TextView tvHotTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class at this ID satisfies the lookup; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View vTopText;

  private ItemMomentAskTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgImg,
      @NonNull TextView tvHotInfo, @NonNull TextView tvHotTag, @NonNull TextView tvTitle,
      @NonNull View vTopText) {
    this.rootView = rootView;
    this.ivBgImg = ivBgImg;
    this.tvHotInfo = tvHotInfo;
    this.tvHotTag = tvHotTag;
    this.tvTitle = tvTitle;
    this.vTopText = vTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentAskTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentAskTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is controlled separately by attachToParent.
    View root = inflater.inflate(R.layout.item_moment_ask_tag, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentAskTagBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the failure path knows which view was missing; for example,
    // if only tvHotTag is absent, the first two lookups pass and id equals R.id.tvHotTag at the
    // break.
    missingId: {
      id = R.id.ivBgImg;
      ImageView ivBgImg = rootView.findViewById(id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.id.tvHotInfo;
      TextView tvHotInfo = rootView.findViewById(id);
      if (tvHotInfo == null) {
        break missingId;
      }

      id = R.id.tvHotTag;
      TextView tvHotTag = rootView.findViewById(id);
      if (tvHotTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTopText;
      View vTopText = rootView.findViewById(id);
      if (vTopText == null) {
        break missingId;
      }

      // All five references are non-null here; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemMomentAskTagBinding((ConstraintLayout) rootView, ivBgImg, tvHotInfo, tvHotTag,
          tvTitle, vTopText);
    }
    // Resolves the failing ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
