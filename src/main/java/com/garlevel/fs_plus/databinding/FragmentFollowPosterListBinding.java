/*
 * Gives typed access to the four child views of the fragment_follow_poster_list layout, whose root
 * is a FrameLayout. inflate turns the layout into a view tree and passes it to bind. bind looks up
 * emptyCantainer, recycler_view, tvEmptyTip and vGoAllCat in that order, and builds the binding
 * only when all four are found. The instance keeps only final references to these views and the
 * root.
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

public final class FragmentFollowPosterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyCantainer;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView vGoAllCat;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentFollowPosterListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyCantainer, @NonNull XRecyclerView recyclerView,
      @NonNull TextView tvEmptyTip, @NonNull TextView vGoAllCat) {
    this.rootView = rootView;
    this.emptyCantainer = emptyCantainer;
    this.recyclerView = recyclerView;
    this.tvEmptyTip = tvEmptyTip;
    this.vGoAllCat = vGoAllCat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowPosterListBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that uses no parent and no attach, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowPosterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so the inflater returns the layout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_follow_poster_list, parent, false);
    // Attaching is done after inflation; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowPosterListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup. After a break it holds the failing id; for example, a missing
    // tvEmptyTip leaves id equal to R.id.tvEmptyTip.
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

      id = R.id.tvEmptyTip;
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.vGoAllCat;
      TextView vGoAllCat = rootView.findViewById(id);
      if (vGoAllCat == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed. A root other than a FrameLayout makes the cast
      // throw ClassCastException.
      return new FragmentFollowPosterListBinding((FrameLayout) rootView, emptyCantainer,
          recyclerView, tvEmptyTip, vGoAllCat);
    }
    // Converts the int id into its resource name for a readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
