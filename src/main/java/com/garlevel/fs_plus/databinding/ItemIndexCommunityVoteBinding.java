/*
 * Wraps the item_index_community_vote layout so callers reach its image, container and title views
 * through typed final fields. Either inflate overload creates the tree and passes it to bind. bind
 * can also be called on a tree inflated elsewhere, and it looks up each child by id before
 * building the instance.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexCommunityVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDiscuss;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Same object as rootView: bind fills it by casting the root itself instead of by an id lookup,
   * so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvTitle;

  private ItemIndexCommunityVoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDiscuss, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llRootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDiscuss = ivDiscuss;
    this.llContainer = llContainer;
    this.llRootView = llRootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexCommunityVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexCommunityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_community_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexCommunityVoteBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was not
    // found. If ivDiscuss exists but llContainer does not, the message names llContainer and
    // tvTitle is never searched.
    missingId: {
      id = R.id.ivDiscuss;
      ImageView ivDiscuss = rootView.findViewById(id);
      if (ivDiscuss == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemIndexCommunityVoteBinding((LinearLayout) rootView, ivDiscuss, llContainer,
          llRootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
