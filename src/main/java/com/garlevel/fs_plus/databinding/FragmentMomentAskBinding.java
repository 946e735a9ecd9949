/*
 * Binds the fragment_moment_ask layout, whose FrameLayout root contains an empty-state FrameLayout
 * and an XRecyclerView, and exposes both as final fields. inflate builds the tree and optionally
 * adds it to a parent, then defers to bind. bind must find both children before a binding exists.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class FragmentMomentAskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyCantainer;

  @NonNull
  public final XRecyclerView momentRecyclerView;

  private FragmentMomentAskBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyCantainer, @NonNull XRecyclerView momentRecyclerView) {
    this.rootView = rootView;
    this.emptyCantainer = emptyCantainer;
    this.momentRecyclerView = momentRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachToParent true, the addView below does the
    // attaching, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentAskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return, so reaching the lines after the block
    // always means one lookup returned null.
    missingId: {
      id = R.id.emptyCantainer;
      FrameLayout emptyCantainer = rootView.findViewById(id);
      if (emptyCantainer == null) {
        break missingId;
      }

      id = R.id.momentRecyclerView;
      XRecyclerView momentRecyclerView = rootView.findViewById(id);
      if (momentRecyclerView == null) {
        break missingId;
      }

      // Only a FrameLayout root is accepted; the cast throws for any other root type.
      return new FragmentMomentAskBinding((FrameLayout) rootView, emptyCantainer,
          momentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
