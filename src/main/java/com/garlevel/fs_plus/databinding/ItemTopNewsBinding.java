/*
 * Gives typed access to the item_top_news layout, a LinearLayout root with one FrameLayout child.
 * The inflate overloads produce the tree and pass its root to bind, which either finds the child
 * by id or throws, so the returned binding's field is never null.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemTopNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMq;

  private ItemTopNewsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMq) {
    this.rootView = rootView;
    this.flMq = flMq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root. That root is added to parent afterwards
    // only on request, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_top_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flMq;
      FrameLayout flMq = rootView.findViewById(id);
      if (flMq == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and runs only after flMq was found.
      return new ItemTopNewsBinding((LinearLayout) rootView, flMq);
    }
    // With a single required child, the reported name is always that of R.id.flMq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
