/*
 * Gives typed access to the nine views of a reply row. inflate creates the layout from its
 * resource and hands the root to bind. bind finds each view by id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first missing id. The row has no
 * owner or pinned hints and no inner content panel; its root is itself the ConstraintLayout.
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

/**
 * Binds item_moment_post_second_comment: a reply row with commenter, text, image, time, love count
 * and ip.
 */
public final class ItemMomentPostSecondCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; for this row it is the ConstraintLayout under which all ids are searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentImg;

  @NonNull
  public final ImageView ivUserAuthentication;

  @NonNull
  public final ImageView ivUserDecoration;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvLoveComment;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so only bind can create instances, and only after all nine lookups succeed.
   */
  private ItemMomentPostSecondCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentImg,
      @NonNull ImageView ivUserAuthentication,
      @NonNull ImageView ivUserDecoration,
      @NonNull ImageView ivUserHead,
      @NonNull TextView tvComment,
      @NonNull TextView tvCommentTime,
      @NonNull TextView tvIpAddress,
      @NonNull TextView tvLoveComment,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCommentImg = ivCommentImg;
    this.ivUserAuthentication = ivUserAuthentication;
    this.ivUserDecoration = ivUserDecoration;
    this.ivUserHead = ivUserHead;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvIpAddress = tvIpAddress;
    this.tvLoveComment = tvLoveComment;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate: the root's layout_ attributes are not applied, since the inflater has no
   * parent to build layout params for.
   */
  @NonNull
  public static ItemMomentPostSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach false, the parent still shapes the root's layout params; attachToParent true with
   * a null parent fails at addView.
   */
  @NonNull
  public static ItemMomentPostSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moment_post_second_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so each id may sit at any depth of the
   * row.
   */
  @NonNull
  public static ItemMomentPostSecondCommentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.ivCommentImg;
      ImageView ivCommentImg = rootView.findViewById(id);
      if (ivCommentImg == null) {
        break missingId;
      }

      id = R.id.ivUserAuthentication;
      ImageView ivUserAuthentication = rootView.findViewById(id);
      if (ivUserAuthentication == null) {
        break missingId;
      }

      id = R.id.ivUserDecoration;
      ImageView ivUserDecoration = rootView.findViewById(id);
      if (ivUserDecoration == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvLoveComment;
      TextView tvLoveComment = rootView.findViewById(id);
      if (tvLoveComment == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root must be a ConstraintLayout for
      // the cast to hold.
      return new ItemMomentPostSecondCommentBinding((ConstraintLayout) rootView, ivCommentImg,
          ivUserAuthentication, ivUserDecoration, ivUserHead, tvComment, tvCommentTime,
          tvIpAddress, tvLoveComment, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
