/*
 * Inflates the activity_login_register layout and keeps typed, final references to its root
 * FrameLayout and eighteen child views so callers can use them without their own lookups. Control
 * runs from either inflate overload into bind, which finds every child by ID and only then calls
 * the private constructor. The object is therefore either fully populated or never created: bind
 * throws on the first ID it cannot find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ActivityLoginRegisterBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; bind casts it to FrameLayout, so the
   * layout must have a FrameLayout at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is non-null once construction succeeds, because bind rejects any
   * lookup that comes back null before reaching the constructor.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView checkboxTip;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPsw;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final LinearLayout ivDelCode;

  @NonNull
  public final LinearLayout ivDelPhone;

  @NonNull
  public final LinearLayout ivDelPsw;

  @NonNull
  public final LinearLayout ivSeePsw;

  @NonNull
  public final RelativeLayout llLoginOther;

  @NonNull
  public final LinearLayout llPromiss;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so bind is the only way to build an instance; it stores the references it is given and
   * does no checks of its own.
   */
  private ActivityLoginRegisterBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkbox,
      @NonNull ImageView checkboxTip, @NonNull EditText edtCode, @NonNull EditText edtPhone,
      @NonNull EditText edtPsw, @NonNull MyImageView ivBack, @NonNull LinearLayout ivDelCode,
      @NonNull LinearLayout ivDelPhone, @NonNull LinearLayout ivDelPsw,
      @NonNull LinearLayout ivSeePsw, @NonNull RelativeLayout llLoginOther,
      @NonNull LinearLayout llPromiss, @NonNull TextView tvAgreement, @NonNull TextView tvForget,
      @NonNull TextView tvRegister, @NonNull TextView tvSend, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxTip = checkboxTip;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.edtPsw = edtPsw;
    this.ivBack = ivBack;
    this.ivDelCode = ivDelCode;
    this.ivDelPhone = ivDelPhone;
    this.ivDelPsw = ivDelPsw;
    this.ivSeePsw = ivSeePsw;
    this.llLoginOther = llLoginOther;
    this.llPromiss = llPromiss;
    this.tvAgreement = tvAgreement;
    this.tvForget = tvForget;
    this.tvRegister = tvRegister;
    this.tvSend = tvSend;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params; attaching is done by hand below so the root view, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one missing, so only that
   * one ID is reported even if several are absent.
   */
  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // which the code after the block turns into an error message.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxTip;
      ImageView checkboxTip = rootView.findViewById(id);
      if (checkboxTip == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_psw;
      EditText edtPsw = rootView.findViewById(id);
      if (edtPsw == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del_code;
      LinearLayout ivDelCode = rootView.findViewById(id);
      if (ivDelCode == null) {
        break missingId;
      }

      id = R.id.iv_del_phone;
      LinearLayout ivDelPhone = rootView.findViewById(id);
      if (ivDelPhone == null) {
        break missingId;
      }

      id = R.id.iv_del_psw;
      LinearLayout ivDelPsw = rootView.findViewById(id);
      if (ivDelPsw == null) {
        break missingId;
      }

      id = R.id.iv_see_psw;
      LinearLayout ivSeePsw = rootView.findViewById(id);
      if (ivSeePsw == null) {
        break missingId;
      }

      id = R.id.ll_login_other;
      RelativeLayout llLoginOther = rootView.findViewById(id);
      if (llLoginOther == null) {
        break missingId;
      }

      id = R.id.llPromiss;
      LinearLayout llPromiss = rootView.findViewById(id);
      if (llPromiss == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout, even when every
      // child was found.
      return new ActivityLoginRegisterBinding((FrameLayout) rootView, checkbox, checkboxTip,
          edtCode, edtPhone, edtPsw, ivBack, ivDelCode, ivDelPhone, ivDelPsw, ivSeePsw, llLoginOther,
          llPromiss, tvAgreement, tvForget, tvRegister, tvSend, tvSure, tvTitle);
    }
    // Reached only through a break; for example, if the layout lacks edt_phone, the first three
    // lookups succeed, id is left as R.id.edt_phone, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
