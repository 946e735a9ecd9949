/*
 * Binds the dialog_list layout, whose RelativeLayout root carries three buttons, to typed fields.
 * inflate creates the tree, and bind checks that btn_cancle, btn_other and btn_save exist, in that
 * order, before building the binding. The root itself is exposed twice, through getRoot and as
 * rlBg.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final Button btnSave;

  /**
   * This is the same object as rootView. bind takes it from the root rather than from a lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlBg;

  private DialogListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancle,
      @NonNull Button btnOther, @NonNull Button btnSave, @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnOther = btnOther;
    this.btnSave = btnSave;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are snake_case and the fields camelCase, so R.id.btn_cancle fills btnCancle. A
      // missing button is reported by its id name, giving a message that ends in ":id/btn_cancle".
      id = R.id.btn_cancle;
      Button btnCancle = rootView.findViewById(id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_other;
      Button btnOther = rootView.findViewById(id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // When the root is not a RelativeLayout, this cast fails with ClassCastException rather than
      // the missing-view exception below.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      return new DialogListBinding((RelativeLayout) rootView, btnCancle, btnOther, btnSave, rlBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
