/*
 * Binds one row of the item_broadcast_music_audio layout: a playing indicator image plus text
 * views for play count, play time and title, inside a ConstraintLayout root. inflate builds the
 * view, and bind resolves the four children by ID in declaration order. The first missing child
 * aborts with an exception naming it, and later children are not looked up.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemBroadcastMusicAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvPlaytime;

  @NonNull
  public final TextView tvTitle;

  private ItemBroadcastMusicAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaying, @NonNull TextView tvPlayCount, @NonNull TextView tvPlaytime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlaying = ivPlaying;
    this.tvPlayCount = tvPlayCount;
    this.tvPlaytime = tvPlaytime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastMusicAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastMusicAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and adding the root afterwards means the returned view
    // is the layout root in both attach modes. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_broadcast_music_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastMusicAudioBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ivPlaying and tvPlayCount resolve but tvPlaytime does not, control leaves here
    // with id equal to R.id.tvPlaytime, and tvTitle is never searched.
    missingId: {
      id = R.id.ivPlaying;
      ImageView ivPlaying = (ImageView) rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = (TextView) rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvPlaytime;
      TextView tvPlaytime = (TextView) rootView.findViewById(id);
      if (tvPlaytime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBroadcastMusicAudioBinding((ConstraintLayout) rootView, ivPlaying, tvPlayCount,
          tvPlaytime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
