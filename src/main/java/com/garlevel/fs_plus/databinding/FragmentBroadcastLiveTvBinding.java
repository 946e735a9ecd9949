/*
 * Holds direct references to the views of the fragment_broadcast_live_tv layout, whose root is a
 * RelativeLayout. The inflate overloads create the view tree and then hand it to bind, which
 * resolves every required child by id once and fails at once if any child is absent. The object
 * keeps only these view references.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentBroadcastLiveTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProgramContainer;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final RecyclerView rvTv;

  @NonNull
  public final TextView tvChannelTitle;

  @NonNull
  public final TextView tvProgramMenu;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentBroadcastLiveTvBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProgramContainer, @NonNull RecyclerView rvChannel,
      @NonNull RecyclerView rvTv, @NonNull TextView tvChannelTitle,
      @NonNull TextView tvProgramMenu) {
    this.rootView = rootView;
    this.flProgramContainer = flProgramContainer;
    this.rvChannel = rvChannel;
    this.rvTv = rvTv;
    this.tvChannelTitle = tvChannelTitle;
    this.tvProgramMenu = tvProgramMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit that container. Attaching is done
    // by hand below, so the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_broadcast_live_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastLiveTvBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order.
    missingId: {
      id = R.id.flProgramContainer;
      FrameLayout flProgramContainer = rootView.findViewById(id);
      if (flProgramContainer == null) {
        break missingId;
      }

      id = R.id.rvChannel;
      RecyclerView rvChannel = rootView.findViewById(id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.rvTv;
      RecyclerView rvTv = rootView.findViewById(id);
      if (rvTv == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      TextView tvChannelTitle = rootView.findViewById(id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.tvProgramMenu;
      TextView tvProgramMenu = rootView.findViewById(id);
      if (tvProgramMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentBroadcastLiveTvBinding((RelativeLayout) rootView, flProgramContainer,
          rvChannel, rvTv, tvChannelTitle, tvProgramMenu);
    }
    // The numeric id is turned into its full resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
