/*
 * Binds the activity_login layout, rooted in a FrameLayout, to 32 child views, among them
 * ImageButtons, two EditTexts, several TextViews, MyImageViews and a ValidCodeInputView. inflate
 * builds the tree detached from any parent, optionally adds it, and hands the root to bind. bind
 * looks up each id in the order of the fields and stops at the first one that is absent. A
 * successful bind yields an object whose fields are all non-null and final. A failed one throws a
 * NullPointerException carrying the resource name of the missing id, so no partial binding is
 * returned.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.ValidCodeInputView;
import com.garlevel.fs_plus.view.MyImageView;

/**
 * Field names follow the ids: snake_case ids such as edt_phone1 appear as edtPhone1, while ids
 * already in camelCase, such as checkboxTip or topBg1, keep their spelling.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite the name this is an ImageView, which has no checked state of its own.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView checkboxTip;

  @NonNull
  public final EditText edtPhone;

  /**
   * Each field ending in 1 (edtPhone1, ivBack1, rvPhone1, topBg1, topLayout1, topTip1, tvCode1) is
   * bound to its own id, so it is a different view from its unsuffixed counterpart even where both
   * share a type.
   */
  @NonNull
  public final EditText edtPhone1;

  @NonNull
  public final TextView edtTip1;

  @NonNull
  public final TextView edtTip2;

  @NonNull
  public final ImageView goToOtherLogin;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivBack1;

  @NonNull
  public final MyImageView ivBacktoPhone;

  /**
   * The iv_ prefix is shared by ImageButtons and MyImageViews here, so the field type, not the
   * prefix, tells which class a view is.
   */
  @NonNull
  public final ImageButton ivBindOnekey;

  @NonNull
  public final MyImageView ivDelPhone;

  @NonNull
  public final ImageButton ivLoginOnekey;

  @NonNull
  public final ImageButton ivLoginPsw;

  @NonNull
  public final ImageButton ivLoginWeixin;

  @NonNull
  public final LinearLayout llLoginOther;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final LinearLayout llLoginWeixin;

  @NonNull
  public final LinearLayout llPromiss;

  @NonNull
  public final RelativeLayout rvCode;

  @NonNull
  public final RelativeLayout rvPhone;

  @NonNull
  public final RelativeLayout rvPhone1;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ImageView topBg1;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout topLayout1;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final TextView topTip1;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  /**
   * Bound last, so a layout missing only vce_code fails after all 31 other lookups have already
   * succeeded.
   */
  @NonNull
  public final ValidCodeInputView vceCode;

  /**
   * Private and reached only from bind, so each of the 32 arguments has already passed a null
   * check. rootView is kept apart from the children and is the value getRoot returns.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkbox,
      @NonNull ImageView checkboxTip, @NonNull EditText edtPhone, @NonNull EditText edtPhone1,
      @NonNull TextView edtTip1, @NonNull TextView edtTip2, @NonNull ImageView goToOtherLogin,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivBack1,
      @NonNull MyImageView ivBacktoPhone, @NonNull ImageButton ivBindOnekey,
      @NonNull MyImageView ivDelPhone, @NonNull ImageButton ivLoginOnekey,
      @NonNull ImageButton ivLoginPsw, @NonNull ImageButton ivLoginWeixin,
      @NonNull LinearLayout llLoginOther, @NonNull LinearLayout llLoginPhone,
      @NonNull LinearLayout llLoginWeixin, @NonNull LinearLayout llPromiss,
      @NonNull RelativeLayout rvCode, @NonNull RelativeLayout rvPhone,
      @NonNull RelativeLayout rvPhone1, @NonNull ImageView topBg, @NonNull ImageView topBg1,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout topLayout1,
      @NonNull TextView topTip, @NonNull TextView topTip1, @NonNull TextView tvAgreement,
      @NonNull TextView tvCode, @NonNull TextView tvCode1, @NonNull ValidCodeInputView vceCode) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxTip = checkboxTip;
    this.edtPhone = edtPhone;
    this.edtPhone1 = edtPhone1;
    this.edtTip1 = edtTip1;
    this.edtTip2 = edtTip2;
    this.goToOtherLogin = goToOtherLogin;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivBacktoPhone = ivBacktoPhone;
    this.ivBindOnekey = ivBindOnekey;
    this.ivDelPhone = ivDelPhone;
    this.ivLoginOnekey = ivLoginOnekey;
    this.ivLoginPsw = ivLoginPsw;
    this.ivLoginWeixin = ivLoginWeixin;
    this.llLoginOther = llLoginOther;
    this.llLoginPhone = llLoginPhone;
    this.llLoginWeixin = llLoginWeixin;
    this.llPromiss = llPromiss;
    this.rvCode = rvCode;
    this.rvPhone = rvPhone;
    this.rvPhone1 = rvPhone1;
    this.topBg = topBg;
    this.topBg1 = topBg1;
    this.topLayout = topLayout;
    this.topLayout1 = topLayout1;
    this.topTip = topTip;
    this.topTip1 = topTip1;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.vceCode = vceCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the root FrameLayout are not turned into layout
   * params.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attaching, so parent, if present, only provides the root's layout
   * params; the explicit addView attaches when asked. attachToParent true requires a non-null
   * parent. Since addView runs before bind, a bind failure leaves the unbound root attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out to the error below with the id of the first missing view.
    missingId: {
      // Lookups run in field order, and each sets id first. For instance, if checkbox and
      // checkboxTip exist but edt_phone does not, the break leaves id equal to R.id.edt_phone and
      // the error names it, even if later views are also missing.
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

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_phone1;
      EditText edtPhone1 = rootView.findViewById(id);
      if (edtPhone1 == null) {
        break missingId;
      }

      id = R.id.edt_tip1;
      TextView edtTip1 = rootView.findViewById(id);
      if (edtTip1 == null) {
        break missingId;
      }

      id = R.id.edt_tip2;
      TextView edtTip2 = rootView.findViewById(id);
      if (edtTip2 == null) {
        break missingId;
      }

      id = R.id.goToOtherLogin;
      ImageView goToOtherLogin = rootView.findViewById(id);
      if (goToOtherLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // findViewById is generic, so this assignment carries an implicit cast. If the view under
      // iv_back is a plain ImageView rather than MyImageView, this line throws ClassCastException
      // instead of breaking out with the missing-view message.
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      MyImageView ivBack1 = rootView.findViewById(id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.iv_backto_phone;
      MyImageView ivBacktoPhone = rootView.findViewById(id);
      if (ivBacktoPhone == null) {
        break missingId;
      }

      id = R.id.iv_bind_onekey;
      ImageButton ivBindOnekey = rootView.findViewById(id);
      if (ivBindOnekey == null) {
        break missingId;
      }

      id = R.id.iv_del_phone;
      MyImageView ivDelPhone = rootView.findViewById(id);
      if (ivDelPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_onekey;
      ImageButton ivLoginOnekey = rootView.findViewById(id);
      if (ivLoginOnekey == null) {
        break missingId;
      }

      id = R.id.iv_login_psw;
      ImageButton ivLoginPsw = rootView.findViewById(id);
      if (ivLoginPsw == null) {
        break missingId;
      }

      id = R.id.iv_login_weixin;
      ImageButton ivLoginWeixin = rootView.findViewById(id);
      if (ivLoginWeixin == null) {
        break missingId;
      }

      id = R.id.ll_login_other;
      LinearLayout llLoginOther = rootView.findViewById(id);
      if (llLoginOther == null) {
        break missingId;
      }

      id = R.id.ll_login_phone;
      LinearLayout llLoginPhone = rootView.findViewById(id);
      if (llLoginPhone == null) {
        break missingId;
      }

      id = R.id.ll_login_weixin;
      LinearLayout llLoginWeixin = rootView.findViewById(id);
      if (llLoginWeixin == null) {
        break missingId;
      }

      id = R.id.llPromiss;
      LinearLayout llPromiss = rootView.findViewById(id);
      if (llPromiss == null) {
        break missingId;
      }

      id = R.id.rv_code;
      RelativeLayout rvCode = rootView.findViewById(id);
      if (rvCode == null) {
        break missingId;
      }

      id = R.id.rv_phone;
      RelativeLayout rvPhone = rootView.findViewById(id);
      if (rvPhone == null) {
        break missingId;
      }

      id = R.id.rv_phone1;
      RelativeLayout rvPhone1 = rootView.findViewById(id);
      if (rvPhone1 == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topBg1;
      ImageView topBg1 = rootView.findViewById(id);
      if (topBg1 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topLayout1;
      RelativeLayout topLayout1 = rootView.findViewById(id);
      if (topLayout1 == null) {
        break missingId;
      }

      id = R.id.topTip;
      TextView topTip = rootView.findViewById(id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.topTip1;
      TextView topTip1 = rootView.findViewById(id);
      if (topTip1 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.vce_code;
      ValidCodeInputView vceCode = rootView.findViewById(id);
      if (vceCode == null) {
        break missingId;
      }

      // Only reached after all 32 lookups succeed. The FrameLayout cast runs last, so a root of
      // another type is reported only after every child was found.
      return new ActivityLoginBinding((FrameLayout) rootView, checkbox, checkboxTip, edtPhone,
          edtPhone1, edtTip1, edtTip2, goToOtherLogin, ivBack, ivBack1, ivBacktoPhone, ivBindOnekey,
          ivDelPhone, ivLoginOnekey, ivLoginPsw, ivLoginWeixin, llLoginOther, llLoginPhone,
          llLoginWeixin, llPromiss, rvCode, rvPhone, rvPhone1, topBg, topBg1, topLayout,
          topLayout1, topTip, topTip1, tvAgreement, tvCode, tvCode1, vceCode);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For the edt_phone
    // example above, the message ends in :id/edt_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
