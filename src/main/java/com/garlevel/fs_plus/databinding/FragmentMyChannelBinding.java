/*
 * Binds the fragment_my_channel layout: a LinearLayout root, a no-content container, an
 * XRecyclerView and the vGoAllCat TextView. inflate always passes the new tree to bind, which
 * fetches all three children in order and throws at the first one absent, so a returned binding
 * has no null fields.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class FragmentMyChannelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llNocontent;

  public final XRecyclerView recyclerView;

  public final TextView vGoAllCat;

  private FragmentMyChannelBinding(LinearLayout rootView, LinearLayout llNocontent,
      XRecyclerView recyclerView, TextView vGoAllCat) {
    this.rootView = rootView;
    this.llNocontent = llNocontent;
    this.recyclerView = recyclerView;
    this.vGoAllCat = vGoAllCat;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMyChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyChannelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; attaching is then done by
    // hand. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyChannelBinding bind(View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: ll_nocontent, then recycler_view, then vGoAllCat, with
      // the first null stopping the search.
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

      id = R.id.vGoAllCat;
      TextView vGoAllCat = rootView.findViewById(id);
      if (vGoAllCat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's top
      // element has another type.
      return new FragmentMyChannelBinding((LinearLayout) rootView, llNocontent, recyclerView,
          vGoAllCat);
    }
    // For example, a layout lacking only vGoAllCat yields a message ending in the full name of
    // vGoAllCat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
