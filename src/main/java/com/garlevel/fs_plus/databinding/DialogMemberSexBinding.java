/*
 * Binds the dialog_member_sex layout to typed fields: a LinearLayout root, also exposed as
 * llShareCantainer, and four TextViews named tvCancel, tvCover, tvDelete and tvNotshow. inflate
 * builds the tree. bind then resolves the four text views by id, in that order, and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class DialogMemberSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child view: bind assigns the root itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llShareCantainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNotshow;

  private DialogMemberSexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareCantainer, @NonNull TextView tvCancel, @NonNull TextView tvCover,
      @NonNull TextView tvDelete, @NonNull TextView tvNotshow) {
    this.rootView = rootView;
    this.llShareCantainer = llShareCantainer;
    this.tvCancel = tvCancel;
    this.tvCover = tvCover;
    this.tvDelete = tvDelete;
    this.tvNotshow = tvNotshow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_member_sex, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException. With
    // false, the parent only shapes the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberSexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any id is set, so a root that is not a LinearLayout ends bind
      // with ClassCastException. id needs no value yet, because no break comes before its first
      // assignment.
      LinearLayout llShareCantainer = (LinearLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView tvCover = rootView.findViewById(id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvNotshow;
      TextView tvNotshow = rootView.findViewById(id);
      if (tvNotshow == null) {
        break missingId;
      }

      return new DialogMemberSexBinding((LinearLayout) rootView, llShareCantainer, tvCancel, tvCover,
          tvDelete, tvNotshow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
