/*
 * Wraps the scroll_content layout, whose root is a LinearLayout, in a holder that exposes that
 * root and a RecyclerView found beneath it by ID. Both inflate overloads inflate the resource and
 * end in bind. bind can also take a view the caller built elsewhere, and it throws if the
 * RecyclerView is absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFrame;

  @NonNull
  public final RecyclerView recyclerView;

  private ScrollContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFrame,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llFrame = llFrame;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive layout parameters
    // from it without adding the view; attaching happens below only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llFrame is the root itself, so it needs no lookup; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      LinearLayout llFrame = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ScrollContentBinding((LinearLayout) rootView, llFrame, recyclerView);
    }
    // id holds the ID whose lookup failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
