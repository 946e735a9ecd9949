/*
 * Binds a comment row of the item_broadcat_peanut_comment layout, a ConstraintLayout root holding
 * ivUserHead and five text views. bind exposes that root twice, as rootView and as clContent, so
 * both fields always refer to the same object. It then resolves the six children by ID in
 * declaration order and throws on the first one absent. The inflate overloads build the tree and
 * forward to bind.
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

public final class ItemBroadcatPeanutCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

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

  private ItemBroadcatPeanutCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivUserHead,
      @NonNull TextView tvComment, @NonNull TextView tvCommentTime, @NonNull TextView tvIpAddress,
      @NonNull TextView tvLoveComment, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clContent = clContent;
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

  @NonNull
  public static ItemBroadcatPeanutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcatPeanutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params and
    // returns the root itself. Attaching is then done by hand, which dereferences parent.
    View root = inflater.inflate(R.layout.item_broadcat_peanut_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcatPeanutCommentBinding bind(@NonNull View rootView) {
    int id;
    // No lookup is made for clContent, so it can never trigger the missing-view exception. Only
    // the six findViewById results below can break out of this block with id set.
    missingId: {
      // The root layout doubles as the content container
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ivUserHead;
      ImageView ivUserHead = (ImageView) rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextView tvCommentTime = (TextView) rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = (TextView) rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvLoveComment;
      TextView tvLoveComment = (TextView) rootView.findViewById(id);
      if (tvLoveComment == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is passed both as the root and as clContent, so anything applied through
      // clContent applies to the binding's root.
      return new ItemBroadcatPeanutCommentBinding((ConstraintLayout) rootView, clContent,
          ivUserHead, tvComment, tvCommentTime, tvIpAddress, tvLoveComment, tvUserName);
    }
    // For example, if tvIpAddress is the first view not found, id holds R.id.tvIpAddress here and
    // its resource name ends the message. tvLoveComment and tvUserName are never searched in that
    // case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
