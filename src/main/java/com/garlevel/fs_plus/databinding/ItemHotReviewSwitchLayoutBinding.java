/*
 * Holds typed references to the views of the item_hot_review_switch_layout layout: a head image,
 * the LinearLayout around it and a comment text, all under a FrameLayout root. The inflate
 * overloads inflate the layout and pass the root to bind, which resolves each child by id. If any
 * of the three is absent, bind throws an exception naming it rather than returning.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * getRoot returns the FrameLayout itself, so callers that add this item to a parent use that view.
 */
public final class ItemHotReviewSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout lvHead;

  @NonNull
  public final TextView tvComment;

  private ItemHotReviewSwitchLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgHead, @NonNull LinearLayout lvHead, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.lvHead = lvHead;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotReviewSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotReviewSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflater from adding the view; attaching happens below
    // only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_hot_review_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotReviewSwitchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The views are looked up in the order imgHead, lvHead, tvComment, and the first one that
    // returns null ends the block. For example, a layout without lvHead stops at the second lookup
    // and reports lvHead even if tvComment is also absent.
    missingId: {
      id = R.id.imgHead;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lvHead;
      LinearLayout lvHead = rootView.findViewById(id);
      if (lvHead == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type would throw ClassCastException at this
      // cast.
      return new ItemHotReviewSwitchLayoutBinding((FrameLayout) rootView, imgHead, lvHead,
          tvComment);
    }
    // id is left at the value of the failed lookup, and getResourceName renders it as a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
