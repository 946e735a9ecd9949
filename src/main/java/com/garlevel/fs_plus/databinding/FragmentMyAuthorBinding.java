/*
 * Binds the fragment_my_author layout to a LinearLayout root holding a no-content container and an
 * XRecyclerView. inflate creates the tree and bind fetches both children, throwing if either is
 * absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class FragmentMyAuthorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llNocontent;

  public final XRecyclerView recyclerView;

  private FragmentMyAuthorBinding(LinearLayout rootView, LinearLayout llNocontent,
      XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llNocontent = llNocontent;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMyAuthorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyAuthorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_my_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyAuthorBinding bind(View rootView) {
    int id;
    missingId: {
      // ll_nocontent is checked before recycler_view, so when both are missing only ll_nocontent
      // is reported.
      id = R.id.ll_nocontent;
      LinearLayout llNocontent = rootView.findViewById(id);
      if (llNocontent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentMyAuthorBinding((LinearLayout) rootView, llNocontent, recyclerView);
    }
    // Only reached by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
