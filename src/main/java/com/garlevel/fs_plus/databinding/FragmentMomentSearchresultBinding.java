/*
 * Binds the fragment_moment_searchresult layout: its root FrameLayout, a recycler list and a
 * nested empty-state binding. inflate builds the tree and delegates to bind, which checks the two
 * required children and wraps the empty view in its own binding.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class FragmentMomentSearchresultBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout newsFragment;

  public final XRecyclerView recyclerView;

  public final ViewCommonEmptyViewBinding vEmpty;

  private FragmentMomentSearchresultBinding(FrameLayout rootView, FrameLayout newsFragment,
      XRecyclerView recyclerView, ViewCommonEmptyViewBinding vEmpty) {
    this.rootView = rootView;
    this.newsFragment = newsFragment;
    this.recyclerView = recyclerView;
    this.vEmpty = vEmpty;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMomentSearchresultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMomentSearchresultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moment_searchresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMomentSearchresultBinding bind(View rootView) {
    int id;
    missingId: {
      // newsFragment is the root cast, not a lookup, so it can never be the missing view; it and
      // rootView are the same object. A root that is not a FrameLayout throws ClassCastException
      // before any lookup runs.
      FrameLayout newsFragment = (FrameLayout) rootView;

      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }
      // The included view is bound by its own class, so its inner views are checked there, and any
      // exception that bind throws passes straight out of this method.
      ViewCommonEmptyViewBinding binding_vEmpty = ViewCommonEmptyViewBinding.bind(vEmpty);

      return new FragmentMomentSearchresultBinding((FrameLayout) rootView, newsFragment,
          recyclerView, binding_vEmpty);
    }
    // id holds recycler_view or vEmpty, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
