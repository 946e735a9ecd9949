/*
 * Binds the item_broadcast_live_tv layout, whose ConstraintLayout root holds one TvVideoPlayer
 * exposed as playerView. Callers get an instance through either inflate overload, or through bind
 * on a view that is already inflated.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.broadcast.widget.TvVideoPlayer;

public final class ItemBroadcastLiveTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TvVideoPlayer playerView;

  private ItemBroadcastLiveTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TvVideoPlayer playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root itself rather than the
    // parent. The root is attached to the parent by hand when requested.
    View root = inflater.inflate(R.layout.item_broadcast_live_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastLiveTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playerView;
      // The cast assumes the view with ID playerView is a TvVideoPlayer; any other type throws
      // ClassCastException. An absent view breaks to the throw below, which names playerView.
      TvVideoPlayer playerView = (TvVideoPlayer) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      return new ItemBroadcastLiveTvBinding((ConstraintLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
