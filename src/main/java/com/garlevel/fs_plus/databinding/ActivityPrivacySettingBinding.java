/*
 * Binds the activity_privacy_setting layout: two MyImageView icons, six LinearLayout rows and four
 * toggles, one of them the platform Switch and three SwitchCompat. Both inflate methods end in
 * bind, which looks up the twelve ids in a fixed order. It returns an instance only when all are
 * present and otherwise throws, naming the first id that is missing. Fields are final, so the
 * instance stays tied to the tree it was built from.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

/**
 * Each public field holds the view found under the matching id in the inflated tree.
 */
public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llNight;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTextsize;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final SwitchCompat scPersonalRecommend;

  /**
   * Unlike the other three toggles, this one is the platform Switch; the layout must use that
   * class for this id, or the cast in bind throws a ClassCastException.
   */
  @NonNull
  public final Switch switchButtonNight;

  @NonNull
  public final SwitchCompat switchRecommendKnown;

  @NonNull
  public final SwitchCompat switchSameCity;

  /**
   * Private, so instances come only from bind after every argument has been found.
   */
  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivShare, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llNight, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llTextsize, @NonNull LinearLayout llVideo,
      @NonNull SwitchCompat scPersonalRecommend, @NonNull Switch switchButtonNight,
      @NonNull SwitchCompat switchRecommendKnown, @NonNull SwitchCompat switchSameCity) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llAudio = llAudio;
    this.llImg = llImg;
    this.llNight = llNight;
    this.llRecommend = llRecommend;
    this.llTextsize = llTextsize;
    this.llVideo = llVideo;
    this.scPersonalRecommend = scPersonalRecommend;
    this.switchButtonNight = switchButtonNight;
    this.switchRecommendKnown = switchRecommendKnown;
    this.switchSameCity = switchSameCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since the root is added with
   * addView after inflation.
   */
  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here so the inflater returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if iv_back, iv_share and ll_audio are found but ll_img is not, the break leaves id
    // at R.id.ll_img, so the message names ll_img and the seven later ids go unchecked.
    missingId: {
      id = R.id.iv_back;
      // MyImageView is a custom class, so the layout must declare exactly that class, or a
      // subclass, for this id.
      MyImageView ivBack = (MyImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = (MyImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = (LinearLayout) rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = (LinearLayout) rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_night;
      LinearLayout llNight = (LinearLayout) rootView.findViewById(id);
      if (llNight == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = (LinearLayout) rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_textsize;
      LinearLayout llTextsize = (LinearLayout) rootView.findViewById(id);
      if (llTextsize == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = (LinearLayout) rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.scPersonalRecommend;
      SwitchCompat scPersonalRecommend = (SwitchCompat) rootView.findViewById(id);
      if (scPersonalRecommend == null) {
        break missingId;
      }

      id = R.id.switch_button_night;
      Switch switchButtonNight = (Switch) rootView.findViewById(id);
      if (switchButtonNight == null) {
        break missingId;
      }

      id = R.id.switch_recommend_known;
      SwitchCompat switchRecommendKnown = (SwitchCompat) rootView.findViewById(id);
      if (switchRecommendKnown == null) {
        break missingId;
      }

      id = R.id.switch_same_city;
      SwitchCompat switchSameCity = (SwitchCompat) rootView.findViewById(id);
      if (switchSameCity == null) {
        break missingId;
      }

      // The root is cast only once all twelve children are found.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, ivBack, ivShare, llAudio,
          llImg, llNight, llRecommend, llTextsize, llVideo, scPersonalRecommend, switchButtonNight,
          switchRecommendKnown, switchSameCity);
    }
    // getResourceName converts the int id into its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
