/*
 * Binds the dialog_dark_edt_comment layout, a LinearLayout root holding an EditText, two
 * ImageViews and three TextViews, into final public fields. inflate builds the view tree under an
 * optional parent, attaching it only on request, and then calls bind. bind finds the six children
 * by ID in declaration order and throws NullPointerException naming the first one absent.
 * DialogEdtCommentBinding has the same fields and ID order but wraps dialog_edt_comment instead.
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

public final class DialogDarkEdtCommentBinding implements ViewBinding {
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

  private DialogDarkEdtCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtComment, @NonNull ImageView img, @NonNull ImageView ivDel,
      @NonNull TextView tvCancel, @NonNull TextView tvNum, @NonNull TextView tvSend) {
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
  public static DialogDarkEdtCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element are not turned into
    // layout params until a container takes the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDarkEdtCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dark_edt_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDarkEdtCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The IDs mix snake_case such as edt_comment with camelCase such as ivDel. Each must match
      // the layout's android:id exactly, or the lookup returns null and binding stops.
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

      // The lookups above do not check the root's type, so a layout whose root is not a
      // LinearLayout passes every findViewById and then fails on this cast.
      return new DialogDarkEdtCommentBinding((LinearLayout) rootView, edtComment, img, ivDel,
          tvCancel, tvNum, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
