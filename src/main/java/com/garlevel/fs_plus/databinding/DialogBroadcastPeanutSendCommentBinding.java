/*
 * Binds the dialog_broadcast_peanut_send_comment layout, whose root is a RelativeLayout, and
 * exposes its send Button and comment EditText as final fields. Callers either inflate a fresh
 * tree or pass an existing root to bind. Both paths run the same ID checks, btnSend first and
 * etComment second, and throw NullPointerException naming the first ID not found.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogBroadcastPeanutSendCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etComment;

  private DialogBroadcastPeanutSendCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSend, @NonNull EditText etComment) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etComment = etComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBroadcastPeanutSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no layout params from
    // a container and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBroadcastPeanutSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_broadcast_peanut_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBroadcastPeanutSendCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etComment;
      // Looked up only after btnSend is found, so when both IDs are absent the error names
      // btnSend.
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      return new DialogBroadcastPeanutSendCommentBinding((RelativeLayout) rootView, btnSend,
          etComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
