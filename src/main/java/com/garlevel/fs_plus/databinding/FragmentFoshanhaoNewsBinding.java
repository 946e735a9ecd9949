/*
 * Gives typed access to three child views of the fragment_foshanhao_news layout under a
 * FrameLayout root: emptyCantainer, an XRecyclerView found as recycler_view, and vGoAllCat.
 * inflate builds the tree and passes it to bind. bind finds the three ids in order and builds the
 * binding once all are present; otherwise it throws NullPointerException with the name of the
 * first missing id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class FragmentFoshanhaoNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyCantainer;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TextView vGoAllCat;

  /**
   * Private, so only bind creates instances, after every view has passed its null check.
   */
  private FragmentFoshanhaoNewsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyCantainer, @NonNull XRecyclerView recyclerView,
      @NonNull TextView vGoAllCat) {
    this.rootView = rootView;
    this.emptyCantainer = emptyCantainer;
    this.recyclerView = recyclerView;
    this.vGoAllCat = vGoAllCat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoshanhaoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoshanhaoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the inflater returns the layout root rather than the parent; passing parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_foshanhao_news, parent, false);
    // Manual attach, which needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoshanhaoNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Before each lookup, id is set to that view's id. For example, a missing recycler_view leaves
    // id equal to R.id.recycler_view when the block is left.
    missingId: {
      id = R.id.emptyCantainer;
      FrameLayout emptyCantainer = rootView.findViewById(id);
      if (emptyCantainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vGoAllCat;
      TextView vGoAllCat = rootView.findViewById(id);
      if (vGoAllCat == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new FragmentFoshanhaoNewsBinding((FrameLayout) rootView, emptyCantainer, recyclerView,
          vGoAllCat);
    }
    // Runs only after a break and reports the first missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
