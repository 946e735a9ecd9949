/*
 * Holds typed references to the nine views of the activity_change_phone layout, which are found by
 * id under a LinearLayout root. inflate builds the tree and delegates to bind. bind resolves each
 * id in declaration order and then either constructs the binding or throws, naming the first id it
 * could not find. Ids in the layout are snake_case, such as edt_new_phone, while the fields use
 * the camelCase form, edtNewPhone.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtNewPhone;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTop;

  /**
   * Declared as a plain View, so any view class found under view_edt_phone is accepted.
   */
  @NonNull
  public final View viewEdtPhone;

  /**
   * Private, so only bind creates instances, and only once every field has a view.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull EditText edtCode, @NonNull EditText edtNewPhone, @NonNull EditText edtPhone,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivShare, @NonNull TextView tvCode,
      @NonNull TextView tvTop, @NonNull View viewEdtPhone) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.edtCode = edtCode;
    this.edtNewPhone = edtNewPhone;
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.tvCode = tvCode;
    this.tvTop = tvTop;
    this.viewEdtPhone = viewEdtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters; the view is added to parent separately
    // below when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too, as long as it carries all nine ids.
   */
  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // With edt_code absent, the block exits holding R.id.edt_code and the exception names it;
    // edt_new_phone and the later ids are never looked up.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_new_phone;
      EditText edtNewPhone = rootView.findViewById(id);
      if (edtNewPhone == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The generic findViewById casts on assignment, so the view under iv_back must be a
      // MyImageView, or a ClassCastException is thrown instead of the missing-view error.
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_edt_phone;
      View viewEdtPhone = rootView.findViewById(id);
      if (viewEdtPhone == null) {
        break missingId;
      }

      // If all lookups pass but the root is not a LinearLayout, this cast fails with
      // ClassCastException.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, btnBind, edtCode, edtNewPhone,
          edtPhone, ivBack, ivShare, tvCode, tvTop, viewEdtPhone);
    }
    // Only reached via break, so id is always the first absent view's id, and getResourceName
    // expands it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
