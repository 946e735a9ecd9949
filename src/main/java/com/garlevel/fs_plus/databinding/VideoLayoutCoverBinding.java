/*
 * Holds typed references to nineteen views of the video_layout_cover layout under a RelativeLayout
 * root, with the same IDs, field names and types that VideoLayoutBannerCoverBinding uses for its
 * own layout. Both inflate overloads inflate the resource and finish in bind, which callers can
 * also use directly on an existing view. bind searches for every ID in a fixed order, and it
 * creates the holder only after all of them resolve. Otherwise it throws NullPointerException
 * naming the first ID not found.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

import moe.codeest.enviews.ENDownloadView;

public final class VideoLayoutCoverBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the children are public final fields that are assigned once and
   * never change.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView back;

  @NonNull
  public final MyImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final MyImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final MyImageView lockScreen;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final MyImageView smallClose;

  @NonNull
  public final MyImageView sound;

  @NonNull
  public final MyImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final MyImageView thumbImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final MyImageView toTv;

  @NonNull
  public final TextView total;

  /**
   * Only bind calls this, and only with views it has already found, which keeps the NonNull
   * annotations true for every field.
   */
  private VideoLayoutCoverBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView back,
      @NonNull MyImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView current, @NonNull MyImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull MyImageView lockScreen, @NonNull SeekBar progress,
      @NonNull MyImageView smallClose, @NonNull MyImageView sound, @NonNull MyImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull MyImageView thumbImage, @NonNull TextView title, @NonNull MyImageView toTv,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.smallClose = smallClose;
    this.sound = sound;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
    this.toTv = toTv;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere and the caller has to
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to create the root's layout parameters, because
    // attachToRoot is false; attaching is done below on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.video_layout_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutCoverBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup, which lets the code after the labeled block
    // report exactly which view was absent.
    int id;
    missingId: {
      // The first missing view in this order ends the search, so later views are not checked; with
      // back and total both missing, only back is named.
      id = R.id.back;
      MyImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      MyImageView backTiny = rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = rootView.findViewById(id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      // A view carrying this ID but of a different class makes the assignment throw
      // ClassCastException instead of the missing-ID error.
      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      MyImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      // loading must be an ENDownloadView, not a generic view, for this lookup to succeed.
      id = R.id.loading;
      ENDownloadView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      MyImageView lockScreen = rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      MyImageView smallClose = rootView.findViewById(id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.sound;
      MyImageView sound = rootView.findViewById(id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.start;
      MyImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // The search covers all descendants of rootView, so surfaceContainer and thumb may be nested
      // inside other groups.
      id = R.id.surface_container;
      RelativeLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      // thumbImage is looked up on its own and is not assumed to lie inside thumb, so both IDs
      // must be present.
      id = R.id.thumbImage;
      MyImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toTv;
      MyImageView toTv = rootView.findViewById(id);
      if (toTv == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // All nineteen lookups have succeeded here; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new VideoLayoutCoverBinding((RelativeLayout) rootView, back, backTiny,
          bottomProgressbar, current, fullscreen, layoutBottom, layoutTop, loading, lockScreen,
          progress, smallClose, sound, start, surfaceContainer, thumb, thumbImage, title, toTv,
          total);
    }
    // As an example, if only toTv is absent, bind stops at that lookup without searching for
    // total, and the message names the toTv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
