/*
 * Binds the fragment_playlist layout to a LinearLayout root holding a MyImageView and an
 * XRecyclerView. Views come from inflate, which inflates the layout, or from bind, which wraps an
 * already inflated root. bind needs both ids present; otherwise it throws a NullPointerException
 * naming the missing one.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class FragmentPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivHideCity;

  @NonNull
  public final XRecyclerView recyclerView;

  private FragmentPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivHideCity, @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivHideCity = ivHideCity;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not parent, reaches bind; parent still
    // shapes the root's layout params when given.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only two lookups, iv_hide_city then recycler_view. The id left in id after a break
    // identifies which one failed.
    missingId: {
      id = R.id.iv_hide_city;
      MyImageView ivHideCity = rootView.findViewById(id);
      if (ivHideCity == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of another class than LinearLayout throws ClassCastException here even when both
      // children were found.
      return new FragmentPlaylistBinding((LinearLayout) rootView, ivHideCity, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
