/*
 * Holds typed references to the two children of the item_index_search_go_more layout, a
 * FrameLayout panel and a TextView label, under a LinearLayout root. Both inflate overloads end in
 * bind, which looks the two children up by ID and builds the object only when both exist.
 * ItemIndexSearchGridVideoPanelBinding also calls bind on the root of its included moreLayout
 * view.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexSearchGoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMorePanel;

  @NonNull
  public final TextView tvMore;

  private ItemIndexSearchGoMoreBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMorePanel, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.flMorePanel = flMorePanel;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexSearchGoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexSearchGoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater without attaching yields matching layout params; the manual
    // addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_index_search_go_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexSearchGoMoreBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.flMorePanel;
      FrameLayout flMorePanel = rootView.findViewById(id);
      if (flMorePanel == null) {
        break missingId;
      }

      // Reached only after flMorePanel is found, so if both are missing the exception names
      // flMorePanel.
      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; this also holds when the view comes from an include
      // inside another layout.
      return new ItemIndexSearchGoMoreBinding((LinearLayout) rootView, flMorePanel, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
