/*
 * Binds the item_broadcast_tv_channel layout, a FrameLayout root containing one title text view
 * exposed as tvChannelTitle. Both inflate overloads end in bind, which looks up the title by ID
 * and throws if it is absent.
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

public final class ItemBroadcastTvChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvChannelTitle;

  private ItemBroadcastTvChannelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvChannelTitle) {
    this.rootView = rootView;
    this.tvChannelTitle = tvChannelTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastTvChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastTvChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only on request, returns the FrameLayout
    // root either way. A true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_broadcast_tv_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastTvChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvChannelTitle;
      // findViewById also checks the root itself, so this succeeds if either the root or a
      // descendant carries tvChannelTitle. A null result jumps to the throw below.
      TextView tvChannelTitle = (TextView) rootView.findViewById(id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      return new ItemBroadcastTvChannelBinding((FrameLayout) rootView, tvChannelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
