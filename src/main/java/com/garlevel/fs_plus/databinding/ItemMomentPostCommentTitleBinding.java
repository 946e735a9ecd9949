/*
 * Binds the item_moment_post_comment_title layout to its five required child views: four TextViews
 * and one plain View. inflate builds the tree from the layout and hands its root to bind. bind
 * searches for each id in field order and constructs the binding only when every view is found.
 * Otherwise it throws a NullPointerException naming the first absent id. The fields are final, so
 * one binding always refers to one tree.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentPostCommentTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvMostPopular;

  @NonNull
  public final TextView tvReserveSort;

  @NonNull
  public final TextView tvSort;

  /**
   * Held as a plain View, so bind accepts any view type under this id without a cast failure.
   */
  @NonNull
  public final View vLine2;

  private ItemMomentPostCommentTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvMostPopular,
      @NonNull TextView tvReserveSort, @NonNull TextView tvSort, @NonNull View vLine2) {
    this.rootView = rootView;
    this.tvCommentTitle = tvCommentTitle;
    this.tvMostPopular = tvMostPopular;
    this.tvReserveSort = tvReserveSort;
    this.tvSort = tvSort;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentPostCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentPostCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, since attach is false. Attaching,
    // when requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moment_post_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentPostCommentTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because id is updated before each lookup, a break leaves it naming the view that was not
    // found. With tvSort and vLine2 both absent, tvSort comes earlier and is the one reported.
    missingId: {
      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvMostPopular;
      TextView tvMostPopular = rootView.findViewById(id);
      if (tvMostPopular == null) {
        break missingId;
      }

      id = R.id.tvReserveSort;
      TextView tvReserveSort = rootView.findViewById(id);
      if (tvReserveSort == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // This runs only after all five lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemMomentPostCommentTitleBinding((ConstraintLayout) rootView, tvCommentTitle,
          tvMostPopular, tvReserveSort, tvSort, vLine2);
    }
    // getResourceName gives the package:type/entry form of the id, which keeps the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
