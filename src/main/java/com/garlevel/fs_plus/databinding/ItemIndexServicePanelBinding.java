/*
 * Binds the item_index_service_panel layout, a LinearLayout root holding a RecyclerView grid list
 * and a TextView title. inflate builds the tree and hands its root to bind. bind looks up
 * rvGridList and then tvTitle, and passes both with the root to the private constructor. As a
 * result the fields are set once and are never null.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexServicePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGridList;

  @NonNull
  public final TextView tvTitle;

  private ItemIndexServicePanelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGridList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGridList = rvGridList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexServicePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexServicePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; false here means attaching is left to the check below,
    // which calls addView on parent.
    View root = inflater.inflate(R.layout.item_index_service_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexServicePanelBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rvGridList;
      RecyclerView rvGridList = rootView.findViewById(id);
      if (rvGridList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws; the missing-view message is used only
      // when a lookup returns null.
      return new ItemIndexServicePanelBinding((LinearLayout) rootView, rvGridList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
