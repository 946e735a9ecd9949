/*
 * Holds typed references to the views of the view_broadcast_live_tv_video layout, whose root is a
 * RelativeLayout. The inflate overloads expand the layout and delegate to bind. bind finds the
 * fourteen child views by id in a fixed order, and the first one missing ends the lookups with a
 * NullPointerException naming its resource. Every reference is final and set once by the private
 * constructor. Image controls here are typed as plain ImageView, and both bars are
 * RelativeLayouts.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

import moe.codeest.enviews.ENDownloadView;

/**
 * Final and built only through inflate or bind. getRoot satisfies the ViewBinding contract.
 */
public final class ViewBroadcastLiveTvVideoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. Callers read it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivStartBg;

  /**
   * layoutBottom and layoutTop are RelativeLayouts in this layout, so children inside them use
   * relative positioning rules.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toTv;

  /**
   * Private, so bind is the only caller. bind has already checked that every argument is non-null.
   */
  private ViewBroadcastLiveTvVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView fullscreen, @NonNull ImageView ivStartBg,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull ImageView lockScreen, @NonNull ImageView smallClose,
      @NonNull ImageView sound, @NonNull ImageView start, @NonNull RelativeLayout surfaceContainer,
      @NonNull TextView title, @NonNull ImageView toTv) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.fullscreen = fullscreen;
    this.ivStartBg = ivStartBg;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.smallClose = smallClose;
    this.sound = sound;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.toTv = toTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBroadcastLiveTvVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent LayoutParams and is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBroadcastLiveTvVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. Passing false defers attachment to the check
    // below, so the view is added exactly once.
    View root = inflater.inflate(R.layout.view_broadcast_live_tv_video, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. A missing view therefore throws while root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewBroadcastLiveTvVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves this block with id still set to the failed lookup. The code after the block
    // turns that id into the error message. For example, a layout without ivStartBg fails with id
    // equal to R.id.ivStartBg, and title is never searched.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView. The generic result is cast on
      // assignment, so a view with this id but a non-ImageView class throws ClassCastException.
      id = R.id.ivStartBg;
      ImageView ivStartBg = rootView.findViewById(id);
      if (ivStartBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = rootView.findViewById(id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = rootView.findViewById(id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toTv;
      ImageView toTv = rootView.findViewById(id);
      if (toTv == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded here. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ViewBroadcastLiveTvVideoBinding((RelativeLayout) rootView, back, backTiny,
          fullscreen, ivStartBg, layoutBottom, layoutTop, loading, lockScreen, smallClose, sound,
          start, surfaceContainer, title, toTv);
    }
    // The full resource name, in the form package:type/entry, makes the message identify the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
