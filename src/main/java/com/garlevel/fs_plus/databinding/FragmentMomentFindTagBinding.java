/*
 * Binds the two recycler views of fragment_moment_find_tag to fields over a LinearLayout root. The
 * inflate methods load the layout and delegate to bind, which checks rvFilter and then rvTag and
 * throws with the name of the first one missing, so an instance exists only when both are present.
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

public final class FragmentMomentFindTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvTag;

  private FragmentMomentFindTagBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFilter, @NonNull RecyclerView rvTag) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentFindTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentFindTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters for the root; attaching is done
    // below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment_find_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentFindTagBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.rvFilter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other type throws ClassCastException here,
      // after both lookups have already succeeded.
      return new FragmentMomentFindTagBinding((LinearLayout) rootView, rvFilter, rvTag);
    }
    // With rvFilter present and rvTag absent, id is R.id.rvTag here and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
