/*
 * Holds typed references to every view in the user-setting layout, so a screen can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each of the twenty-four child IDs in a fixed order. It builds the object only once all of
 * them are found, and the first absent one aborts with an exception that names it. Every field is
 * final, so the references stay fixed for the life of the object.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

/**
 * Instances come only from bind, because the constructor is private. The root is exposed through
 * getRoot and each child through a public final field.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOut;

  @NonNull
  public final MyImageView imgDecoration;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final MyImageView ivDecoration;

  /**
   * Typed as the base library's CircleImageView, unlike the ImageView and MyImageView fields.
   * Whatever findViewById returns for iv_head must be assignable to this type.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llBindSex;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final LinearLayout llDecoration;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llIntroduction;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores the references. All null checks happen in bind before this runs, which is why
   * every parameter can carry NonNull.
   */
  private ActivityUserSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnOut,
      @NonNull MyImageView imgDecoration, @NonNull ImageView imgDelete, @NonNull MyImageView ivBack,
      @NonNull ImageView ivBg, @NonNull MyImageView ivDecoration, @NonNull CircleImageView ivHead,
      @NonNull MyImageView ivShare, @NonNull LinearLayout llArea, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llBindPhone, @NonNull LinearLayout llBindSex,
      @NonNull LinearLayout llBirth, @NonNull LinearLayout llDecoration,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llIntroduction,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llUserName, @NonNull TextView tvArea,
      @NonNull TextView tvBindPhone, @NonNull TextView tvBirth, @NonNull TextView tvIntroduction,
      @NonNull TextView tvSex, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnOut = btnOut;
    this.imgDecoration = imgDecoration;
    this.imgDelete = imgDelete;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivDecoration = ivDecoration;
    this.ivHead = ivHead;
    this.ivShare = ivShare;
    this.llArea = llArea;
    this.llBg = llBg;
    this.llBindPhone = llBindPhone;
    this.llBindSex = llBindSex;
    this.llBirth = llBirth;
    this.llDecoration = llDecoration;
    this.llHead = llHead;
    this.llIntroduction = llIntroduction;
    this.llNotice = llNotice;
    this.llUserName = llUserName;
    this.tvArea = tvArea;
    this.tvBindPhone = tvBindPhone;
    this.tvBirth = tvBirth;
    this.tvIntroduction = tvIntroduction;
    this.tvSex = tvSex;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. Passing the parent
    // still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an ID is missing, the root may already sit in the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It stays set after a break, so the code after the
    // labelled block can name the view that was missing.
    int id;
    // Each break leaves this block at once, skipping the later lookups and the constructor. The
    // block's end is never reached normally, because the return inside it exits the method once
    // all views are found.
    missingId: {
      // Lookups run in this order, so only the first missing ID is reported. For example, if
      // btn_out exists but img_decoration does not, the block breaks at the second check and the
      // message names img_decoration, even if later views are also absent.
      id = R.id.btn_out;
      Button btnOut = rootView.findViewById(id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.img_decoration;
      MyImageView imgDecoration = rootView.findViewById(id);
      if (imgDecoration == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      MyImageView ivDecoration = rootView.findViewById(id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = rootView.findViewById(id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_bind_sex;
      LinearLayout llBindSex = rootView.findViewById(id);
      if (llBindSex == null) {
        break missingId;
      }

      id = R.id.ll_birth;
      LinearLayout llBirth = rootView.findViewById(id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.ll_decoration;
      LinearLayout llDecoration = rootView.findViewById(id);
      if (llDecoration == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_introduction;
      LinearLayout llIntroduction = rootView.findViewById(id);
      if (llIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root itself is not looked up but cast to LinearLayout. If the layout's top element is
      // another type, this throws ClassCastException rather than the missing-view error.
      return new ActivityUserSettingBinding((LinearLayout) rootView, btnOut, imgDecoration,
          imgDelete, ivBack, ivBg, ivDecoration, ivHead, ivShare, llArea, llBg, llBindPhone,
          llBindSex, llBirth, llDecoration, llHead, llIntroduction, llNotice, llUserName, tvArea,
          tvBindPhone, tvBirth, tvIntroduction, tvSex, tvUserName);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, for example
    // one ending in id/img_decoration, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, so callers never hold an object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
