/*
 * Binds the item_moment_find_category_tag_title layout, giving typed access to its ivHotIcon image
 * and its tvDesc and tvTitle text views under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind requires all three views before it calls the private constructor.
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

public final class ItemMomentFindCategoryTagTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemMomentFindCategoryTagTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotIcon, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    // Reached only through bind, so all three view arguments have already been checked for null.
    this.rootView = rootView;
    this.ivHotIcon = ivHotIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentFindCategoryTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentFindCategoryTagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create fitting LayoutParams, but with false it does
    // not attach; addView below does that and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_moment_find_category_tag_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentFindCategoryTagTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // For example, if ivHotIcon is found but tvDesc is not, the break skips tvTitle's lookup and
    // the return, leaving id at R.id.tvDesc for the message.
    missingId: {
      id = R.id.ivHotIcon;
      ImageView ivHotIcon = rootView.findViewById(id);
      if (ivHotIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemMomentFindCategoryTagTitleBinding((ConstraintLayout) rootView, ivHotIcon,
          tvDesc, tvTitle);
    }
    // The resource name has the form package:id/entry; an ID these resources do not know makes
    // this throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
