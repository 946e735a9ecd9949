/*
 * Binds the item_broadcast_digital_paper layout, a CardView root wrapping one image view, and
 * exposes that image as ivPaperImg. It follows the usual path: inflate, optionally attach, then
 * look up the child by ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemBroadcastDigitalPaperBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPaperImg;

  private ItemBroadcastDigitalPaperBinding(@NonNull CardView rootView,
      @NonNull ImageView ivPaperImg) {
    this.rootView = rootView;
    this.ivPaperImg = ivPaperImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastDigitalPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastDigitalPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only informs layout params. Attaching happens in the next step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_broadcast_digital_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastDigitalPaperBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the labeled block either returns a binding or falls through
    // with id set to ivPaperImg. That ID's resource name then goes into the message.
    missingId: {
      id = R.id.ivPaperImg;
      ImageView ivPaperImg = (ImageView) rootView.findViewById(id);
      if (ivPaperImg == null) {
        break missingId;
      }

      return new ItemBroadcastDigitalPaperBinding((CardView) rootView, ivPaperImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
