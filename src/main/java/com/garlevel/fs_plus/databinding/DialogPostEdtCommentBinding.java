/*
 * Binds the dialog_post_edt_comment layout under a LinearLayout root: an EditText, two ImageViews,
 * four containers, two plain Views and two TextViews. The inflate overloads create the root and
 * delegate to bind. bind resolves the eleven IDs in declaration order and constructs the binding
 * only when all of them were found. After that, callers read the public final fields; the binding
 * holds no other state.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogPostEdtCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cImg;

  @NonNull
  public final LinearLayout cTop;

  @NonNull
  public final LinearLayout dImg;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAdd;

  /**
   * line and line2 are plain View, accepting any view class under those IDs.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * Typed LinearLayout, so the view under tv_cancel in this layout must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout tvCancel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSend;

  private DialogPostEdtCommentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cImg,
      @NonNull LinearLayout cTop, @NonNull LinearLayout dImg, @NonNull EditText edtComment,
      @NonNull ImageView img, @NonNull ImageView imgAdd, @NonNull View line, @NonNull View line2,
      @NonNull LinearLayout tvCancel, @NonNull TextView tvNum, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.cImg = cImg;
    this.cTop = cTop;
    this.dImg = dImg;
    this.edtComment = edtComment;
    this.img = img;
    this.imgAdd = imgAdd;
    this.line = line;
    this.line2 = line2;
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
  public static DialogPostEdtCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the root's XML layout_ attributes take effect only once the caller adds it
    // with suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostEdtCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so that addView below is the only attach and
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_post_edt_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostEdtCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cImg;
      FrameLayout cImg = rootView.findViewById(id);
      if (cImg == null) {
        break missingId;
      }

      id = R.id.cTop;
      LinearLayout cTop = rootView.findViewById(id);
      if (cTop == null) {
        break missingId;
      }

      id = R.id.dImg;
      LinearLayout dImg = rootView.findViewById(id);
      if (dImg == null) {
        break missingId;
      }

      // The R.id constants here mix naming styles (cImg, edt_comment, imgAdd); each must equal the
      // ID in the layout character for character.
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

      id = R.id.imgAdd;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // A view under tv_cancel of another class makes this assignment throw ClassCastException
      // rather than return null.
      LinearLayout tvCancel = rootView.findViewById(id);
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

      // Reached only after all eleven lookups returned non-null; the root cast is the last check.
      return new DialogPostEdtCommentBinding((LinearLayout) rootView, cImg, cTop, dImg, edtComment,
          img, imgAdd, line, line2, tvCancel, tvNum, tvSend);
    }
    // e.g. with cImg through line found but line2 absent, id is R.id.line2 here, and tv_cancel,
    // tv_num and tv_send were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
