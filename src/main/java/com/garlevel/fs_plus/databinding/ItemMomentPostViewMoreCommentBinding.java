/*
 * Wraps the single-text-view row that shows how many replies are hidden. bind finds tvExpendCount
 * by id under the given LinearLayout root and throws a NullPointerException naming it if it is
 * absent. The inflate overloads inflate the layout first and pass its root to bind.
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

/**
 * Binds item_moment_post_view_more_comment: the row that expands the remaining replies.
 */
public final class ItemMomentPostViewMoreCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up, so it is the only id the error message can name.
   */
  @NonNull
  public final TextView tvExpendCount;

  private ItemMomentPostViewMoreCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExpendCount) {
    this.rootView = rootView;
    this.tvExpendCount = tvExpendCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentPostViewMoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentPostViewMoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; addView runs just when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moment_post_view_more_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentPostViewMoreCommentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.tvExpendCount;
      TextView tvExpendCount = rootView.findViewById(id);
      if (tvExpendCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemMomentPostViewMoreCommentBinding((LinearLayout) rootView, tvExpendCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
