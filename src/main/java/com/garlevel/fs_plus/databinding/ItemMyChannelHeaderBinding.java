/*
 * Binds layout item_my_channel_header, a LinearLayout root with one required child, tv_done.
 * inflate builds the tree detached, attaches it to parent only on request, and hands the root to
 * bind. bind either returns a binding with tvDone set or throws a NullPointerException naming the
 * missing ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMyChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDone;

  private ItemMyChannelHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's own root, which bind casts. Attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyChannelHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_done;
      // Searches rootView and its descendants. A view under tv_done that is not a TextView throws
      // ClassCastException instead of returning null.
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after tvDone is found. Any other root type throws
      // ClassCastException.
      return new ItemMyChannelHeaderBinding((LinearLayout) rootView, tvDone);
    }
    // Produces the package:id/name string for tv_done, the only ID that can be missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
