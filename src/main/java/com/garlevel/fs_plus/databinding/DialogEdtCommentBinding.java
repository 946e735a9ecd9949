/*
 * Binds the dialog_edt_comment layout, whose LinearLayout root holds one EditText, two ImageViews
 * and three TextViews, to final public fields. A caller inflates it with or without a parent, or
 * passes an already inflated root to bind. Either way bind checks the six IDs in a fixed order, so
 * the holder it returns has every field non-null. Field names, types and check order match
 * DialogDarkEdtCommentBinding, which differs only in the layout resource it inflates.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogEdtCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSend;

  private DialogEdtCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText edtComment,
      @NonNull ImageView img, @NonNull ImageView ivDel, @NonNull TextView tvCancel,
      @NonNull TextView tvNum, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.img = img;
    this.ivDel = ivDel;
    this.tvCancel = tvCancel;
    this.tvNum = tvNum;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdtCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, a path that never reaches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdtCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edt_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent throws
      // NullPointerException here, after inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdtCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast then requires the root to be
      // a LinearLayout.
      return new DialogEdtCommentBinding((LinearLayout) rootView, edtComment, img, ivDel, tvCancel,
          tvNum, tvSend);
    }
    // Lookups that already succeeded are discarded; only the failing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
