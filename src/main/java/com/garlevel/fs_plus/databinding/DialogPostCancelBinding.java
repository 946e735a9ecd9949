/*
 * Gives typed access to the dialog_post_cancel layout's root and ten fields. The inflate overloads
 * produce the root and hand it to bind. bind looks up nine IDs in order and reuses the root itself
 * as llShareCantainer. It builds an instance only when every lookup succeeded, and otherwise
 * throws with the name of the first ID that was not found.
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

public final class DialogPostCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOption1;

  @NonNull
  public final ImageView ivOption2;

  @NonNull
  public final LinearLayout llOption1;

  @NonNull
  public final LinearLayout llOption2;

  /**
   * Always the same object as the root returned by getRoot; no ID lookup backs it.
   */
  @NonNull
  public final LinearLayout llShareCantainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  /**
   * vLine1 and vLine2 are plain View, so any view class under v_line1 or v_line2 is accepted.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private DialogPostCancelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOption1,
      @NonNull ImageView ivOption2, @NonNull LinearLayout llOption1,
      @NonNull LinearLayout llOption2, @NonNull LinearLayout llShareCantainer,
      @NonNull TextView tvCancel, @NonNull TextView tvOption1, @NonNull TextView tvOption2,
      @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.llShareCantainer = llShareCantainer;
    this.tvCancel = tvCancel;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached, and its XML layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach off lets the inflater build layout params for the
    // parent's type; adding the view is left to the step below.
    View root = inflater.inflate(R.layout.dialog_post_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostCancelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_option1;
      ImageView ivOption1 = rootView.findViewById(id);
      if (ivOption1 == null) {
        break missingId;
      }

      id = R.id.iv_option2;
      ImageView ivOption2 = rootView.findViewById(id);
      if (ivOption2 == null) {
        break missingId;
      }

      id = R.id.ll_option1;
      LinearLayout llOption1 = rootView.findViewById(id);
      if (llOption1 == null) {
        break missingId;
      }

      id = R.id.ll_option2;
      LinearLayout llOption2 = rootView.findViewById(id);
      if (llOption2 == null) {
        break missingId;
      }

      // The root stands in for this field; the cast runs after the four lookups above, so a
      // non-LinearLayout root throws ClassCastException only if iv_option1 through ll_option2 were
      // all found.
      LinearLayout llShareCantainer = (LinearLayout) rootView;

      // The R.id constants mix camel case (tvCancel) and underscores (tv_option1); each must match
      // the ID declared in the layout exactly.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_option1;
      TextView tvOption1 = rootView.findViewById(id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option2;
      TextView tvOption2 = rootView.findViewById(id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as llShareCantainer.
      return new DialogPostCancelBinding((LinearLayout) rootView, ivOption1, ivOption2, llOption1,
          llOption2, llShareCantainer, tvCancel, tvOption1, tvOption2, vLine1, vLine2);
    }
    // e.g. if tv_option2 is absent, every lookup up to tv_option1 succeeds, id stays at
    // R.id.tv_option2, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
