/*
 * Binds the comment-posting dialog: a send button, a comment input, two ConstraintLayout groups,
 * an image button, three images, two labels and a divider view. inflate creates the tree and
 * always finishes in bind. bind searches for all eleven children in order and either builds the
 * binding through the private constructor or throws for the first missing one. After construction
 * the binding holds only references and does no further work.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentDialogMomentPostCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etComment;

  /**
   * gImg and gTop are Group helpers: visibility applied to a group reaches every view it
   * references, so one field can show or hide several children at once.
   */
  @NonNull
  public final Group gImg;

  @NonNull
  public final Group gTop;

  @NonNull
  public final ImageButton ibChooseImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeleteImg;

  @NonNull
  public final ImageView ivSubmitImg;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommenting;

  /**
   * Bound as plain View, so any class with this id is accepted.
   */
  @NonNull
  public final View vLine1;

  private FragmentDialogMomentPostCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSend, @NonNull EditText etComment, @NonNull Group gImg,
      @NonNull Group gTop, @NonNull ImageButton ibChooseImg, @NonNull ImageView ivClose,
      @NonNull ImageView ivDeleteImg, @NonNull ImageView ivSubmitImg,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommenting, @NonNull View vLine1) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etComment = etComment;
    this.gImg = gImg;
    this.gTop = gTop;
    this.ibChooseImg = ibChooseImg;
    this.ivClose = ivClose;
    this.ivDeleteImg = ivDeleteImg;
    this.ivSubmitImg = ivSubmitImg;
    this.tvCommentCount = tvCommentCount;
    this.tvCommenting = tvCommenting;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMomentPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMomentPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned value is the layout root. A non-null
    // parent here only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_dialog_moment_post_comment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMomentPostCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block's only normal exit is the return at its end, so reaching the code after it always
    // means a lookup returned null.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = (Button) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = (EditText) rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.gImg;
      Group gImg = (Group) rootView.findViewById(id);
      if (gImg == null) {
        break missingId;
      }

      id = R.id.gTop;
      Group gTop = (Group) rootView.findViewById(id);
      if (gTop == null) {
        break missingId;
      }

      id = R.id.ibChooseImg;
      ImageButton ibChooseImg = (ImageButton) rootView.findViewById(id);
      if (ibChooseImg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDeleteImg;
      ImageView ivDeleteImg = (ImageView) rootView.findViewById(id);
      if (ivDeleteImg == null) {
        break missingId;
      }

      id = R.id.ivSubmitImg;
      ImageView ivSubmitImg = (ImageView) rootView.findViewById(id);
      if (ivSubmitImg == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCommenting;
      TextView tvCommenting = (TextView) rootView.findViewById(id);
      if (tvCommenting == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is the final check, made after all eleven children
      // are non-null.
      return new FragmentDialogMomentPostCommentBinding((ConstraintLayout) rootView, btnSend,
          etComment, gImg, gTop, ibChooseImg, ivClose, ivDeleteImg, ivSubmitImg, tvCommentCount,
          tvCommenting, vLine1);
    }
    // If ivClose and ivDeleteImg are both absent, only ivClose, checked first, appears in the
    // message, as a name like package:id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
