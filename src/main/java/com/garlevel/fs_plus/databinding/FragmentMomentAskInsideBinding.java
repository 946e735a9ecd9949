/*
 * Binds fragment_moment_ask_inside. It has the same child types and ids as the fragment_moment_ask
 * binding (an empty-state FrameLayout and an XRecyclerView under a FrameLayout root) but inflates
 * a different layout resource. inflate creates the tree, optionally attaches it, then calls bind.
 * bind resolves both children before the private constructor runs, so neither field is ever null.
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

public final class FragmentMomentAskInsideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyCantainer;

  @NonNull
  public final XRecyclerView momentRecyclerView;

  private FragmentMomentAskInsideBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMomentAskInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentAskInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches only when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.fragment_moment_ask_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentAskInsideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // emptyCantainer is checked first, so if both children are absent the error names
    // emptyCantainer and the XRecyclerView is never looked up.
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

      // The cast requires a FrameLayout root; a different root type throws ClassCastException.
      return new FragmentMomentAskInsideBinding((FrameLayout) rootView, emptyCantainer,
          momentRecyclerView);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which makes
    // the message point at a specific layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
