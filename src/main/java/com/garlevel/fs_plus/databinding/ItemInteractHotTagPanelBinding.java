/*
 * Binds the hot tag panel layout: a LinearLayout root holding a RecyclerView and a title TextView.
 * Inflate creates the tree and calls bind, which resolves both ids in order and either returns the
 * binding or throws, naming the first id that is missing.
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

public final class ItemInteractHotTagPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHotTagTitle;

  private ItemInteractHotTagPanelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvHotTagTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvHotTagTitle = tvHotTagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractHotTagPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a hierarchy, and any container
    // layout parameters come from there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractHotTagPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters. Attaching happens through addView,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_interact_hot_tag_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractHotTagPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvHotTagTitle;
      TextView tvHotTagTitle = (TextView) rootView.findViewById(id);
      if (tvHotTagTitle == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout, which is also the type
      // getRoot returns.
      return new ItemInteractHotTagPanelBinding((LinearLayout) rootView, rvList, tvHotTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
