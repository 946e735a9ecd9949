/*
 * Binds the item_moment_search_tag layout: a ConstraintLayout root holding one Button and two
 * TextViews. Inflating goes through bind, which resolves the three views by id and returns a
 * holder only when all are present; otherwise it throws with the missing id's name.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentSearchTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the btnSubscribe id name with the search poster layout. Lookups are limited to this
   * root, so the two never collide.
   */
  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemMomentSearchTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubscribe, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_moment_search_tag, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentSearchTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run btnSubscribe, tvDesc, tvName, so only the first missing view in that order is
    // reported.
    missingId: {
      id = R.id.btnSubscribe;
      Button btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMomentSearchTagBinding((ConstraintLayout) rootView, btnSubscribe, tvDesc,
          tvName);
    }
    // Builds the readable resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
