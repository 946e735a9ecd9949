/*
 * Wraps the views of the frament_audio_setting layout so callers reach them as typed fields
 * instead of repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind, which finds all six child views by id and builds the holder. A root that lacks any of
 * those ids fails at creation, so every public field is set once a binding exists.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class FramentAudioSettingBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so a root of another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final Switch switchButton;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private FramentAudioSettingBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivBack,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llImg, @NonNull LinearLayout llPush,
      @NonNull LinearLayout llSpeed, @NonNull Switch switchButton) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAudio = llAudio;
    this.llImg = llImg;
    this.llPush = llPush;
    this.llSpeed = llSpeed;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view yet, and the explicit addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.frament_audio_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentAudioSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the shared error code
    // below, with id still holding the id it was searching for.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_push;
      LinearLayout llPush = rootView.findViewById(id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = rootView.findViewById(id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.switch_button;
      Switch switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      return new FramentAudioSettingBinding((LinearLayout) rootView, ivBack, llAudio, llImg, llPush,
          llSpeed, switchButton);
    }
    // For example, if iv_back and ll_audio are found but ll_img is not, id is R.id.ll_img and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
