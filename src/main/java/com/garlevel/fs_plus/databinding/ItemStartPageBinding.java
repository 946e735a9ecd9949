/*
 * Wraps the item_start_page layout, a FrameLayout root with two ImageView children, in a binding
 * with final typed fields. inflate builds the tree and calls bind. bind requires both child ids
 * and throws on the first one it cannot find, so both fields are non-null in any returned binding.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemStartPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tvImg;

  @NonNull
  public final ImageView tvText;

  private ItemStartPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView tvImg,
      @NonNull ImageView tvText) {
    this.rootView = rootView;
    this.tvImg = tvImg;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root, rather than parent, depends on passing false here. Attaching is a
    // separate step that needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_img;
      ImageView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ImageView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // This is reached only after both lookups succeed. The root must be a FrameLayout, or this
      // cast throws ClassCastException.
      return new ItemStartPageBinding((FrameLayout) rootView, tvImg, tvText);
    }
    // For example, if tv_img is present but tv_text is not, id is R.id.tv_text when the block
    // exits, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
