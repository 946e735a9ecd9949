/*
 * Holds typed references to a LinearLayout-rooted tree with six MyImageView children, a seek bar
 * and three text views. inflate builds the tree from layout_activity_playlist_head and hands it to
 * bind. bind looks up each child by id in a fixed order and constructs the binding only when all
 * ten are found. Callers then read the public final fields directly; nothing here sets listeners
 * or values.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutActivityPlaylistHeadBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the same object that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivAudioCover;

  @NonNull
  public final MyImageView ivAudioNext;

  @NonNull
  public final MyImageView ivAudioPlay;

  @NonNull
  public final MyImageView ivAudioPre;

  @NonNull
  public final MyImageView ivAudioSetting;

  @NonNull
  public final MyImageView ivAudioShare;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final TextView tvAudioCurTime;

  @NonNull
  public final TextView tvAudioDurTime;

  @NonNull
  public final TextView tvAudioTitle;

  /**
   * Private: bind is the only way in, so each field is non-null by construction.
   */
  private LayoutActivityPlaylistHeadBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivAudioCover, @NonNull MyImageView ivAudioNext,
      @NonNull MyImageView ivAudioPlay, @NonNull MyImageView ivAudioPre,
      @NonNull MyImageView ivAudioSetting, @NonNull MyImageView ivAudioShare,
      @NonNull AppCompatSeekBar progressBar, @NonNull TextView tvAudioCurTime,
      @NonNull TextView tvAudioDurTime, @NonNull TextView tvAudioTitle) {
    this.rootView = rootView;
    this.ivAudioCover = ivAudioCover;
    this.ivAudioNext = ivAudioNext;
    this.ivAudioPlay = ivAudioPlay;
    this.ivAudioPre = ivAudioPre;
    this.ivAudioSetting = ivAudioSetting;
    this.ivAudioShare = ivAudioShare;
    this.progressBar = progressBar;
    this.tvAudioCurTime = tvAudioCurTime;
    this.tvAudioDurTime = tvAudioDurTime;
    this.tvAudioTitle = tvAudioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityPlaylistHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityPlaylistHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent without adding the view. The explicit addView below attaches it when asked, and a
    // true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.layout_activity_playlist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityPlaylistHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only that one id is reported. If
      // both tv_audioCurTime and tv_audioTitle are absent, the message names tv_audioCurTime.
      id = R.id.iv_audioCover;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      MyImageView ivAudioCover = rootView.findViewById(id);
      if (ivAudioCover == null) {
        break missingId;
      }

      id = R.id.iv_audioNext;
      MyImageView ivAudioNext = rootView.findViewById(id);
      if (ivAudioNext == null) {
        break missingId;
      }

      id = R.id.iv_audioPlay;
      MyImageView ivAudioPlay = rootView.findViewById(id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_audioPre;
      MyImageView ivAudioPre = rootView.findViewById(id);
      if (ivAudioPre == null) {
        break missingId;
      }

      id = R.id.iv_audioSetting;
      MyImageView ivAudioSetting = rootView.findViewById(id);
      if (ivAudioSetting == null) {
        break missingId;
      }

      id = R.id.iv_audioShare;
      MyImageView ivAudioShare = rootView.findViewById(id);
      if (ivAudioShare == null) {
        break missingId;
      }

      id = R.id.progressBar;
      AppCompatSeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_audioCurTime;
      TextView tvAudioCurTime = rootView.findViewById(id);
      if (tvAudioCurTime == null) {
        break missingId;
      }

      id = R.id.tv_audioDurTime;
      TextView tvAudioDurTime = rootView.findViewById(id);
      if (tvAudioDurTime == null) {
        break missingId;
      }

      id = R.id.tv_audioTitle;
      TextView tvAudioTitle = rootView.findViewById(id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      return new LayoutActivityPlaylistHeadBinding((LinearLayout) rootView, ivAudioCover,
          ivAudioNext, ivAudioPlay, ivAudioPre, ivAudioSetting, ivAudioShare, progressBar,
          tvAudioCurTime, tvAudioDurTime, tvAudioTitle);
    }
    // Reached only through a break. id still holds the failing lookup, and getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
