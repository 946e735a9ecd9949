/*
 * Binds a view tree whose root is a RelativeLayout. It holds a floating navigation view, a player
 * toolbar area, a remove container, a cover image, two control image views and two text views.
 * inflate builds the tree from layout_audio_nav and passes it to bind, which looks up nine
 * children by id in order and throws on the first one missing. navPlay is not searched for: it is
 * the root itself, so navPlay and getRoot() refer to the same view.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.widget.NavFloatingViews;
import com.garlevel.fs_plus.widget.PlayCircleImageView;

public final class LayoutAudioNavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayerTool;

  @NonNull
  public final NavFloatingViews ivNav;

  @NonNull
  public final LinearLayout llPlayerTool;

  @NonNull
  public final LinearLayout llRemove;

  /**
   * Same object as rootView; changes made through either reference affect the one root view.
   */
  @NonNull
  public final RelativeLayout navPlay;

  /**
   * PlayCircleImageView comes from the app's widget package; the view under player_cover must be
   * an instance of that class.
   */
  @NonNull
  public final PlayCircleImageView playerCover;

  @NonNull
  public final MyImageView playerNextClose;

  @NonNull
  public final TextView playerSrc;

  @NonNull
  public final MyImageView playerStopPlay;

  @NonNull
  public final TextView playerTitle;

  private LayoutAudioNavBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayerTool, @NonNull NavFloatingViews ivNav,
      @NonNull LinearLayout llPlayerTool, @NonNull LinearLayout llRemove,
      @NonNull RelativeLayout navPlay, @NonNull PlayCircleImageView playerCover,
      @NonNull MyImageView playerNextClose, @NonNull TextView playerSrc,
      @NonNull MyImageView playerStopPlay, @NonNull TextView playerTitle) {
    this.rootView = rootView;
    this.flPlayerTool = flPlayerTool;
    this.ivNav = ivNav;
    this.llPlayerTool = llPlayerTool;
    this.llRemove = llRemove;
    this.navPlay = navPlay;
    this.playerCover = playerCover;
    this.playerNextClose = playerNextClose;
    this.playerSrc = playerSrc;
    this.playerStopPlay = playerStopPlay;
    this.playerTitle = playerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout parameters. addView below attaches
    // the root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_audio_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioNavBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup is reported below.
    int id;
    missingId: {
      id = R.id.fl_player_tool;
      FrameLayout flPlayerTool = rootView.findViewById(id);
      if (flPlayerTool == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      NavFloatingViews ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.ll_player_tool;
      LinearLayout llPlayerTool = rootView.findViewById(id);
      if (llPlayerTool == null) {
        break missingId;
      }

      id = R.id.ll_remove;
      LinearLayout llRemove = rootView.findViewById(id);
      if (llRemove == null) {
        break missingId;
      }

      // The root is taken as navPlay without a lookup, so no id check can fail here. A root that
      // is not a RelativeLayout throws ClassCastException at this cast, before the player_cover
      // lookup runs.
      RelativeLayout navPlay = (RelativeLayout) rootView;

      // Lookup order decides which id is reported: if player_cover and player_title are both
      // missing, the message names player_cover.
      id = R.id.player_cover;
      PlayCircleImageView playerCover = rootView.findViewById(id);
      if (playerCover == null) {
        break missingId;
      }

      id = R.id.player_next_close;
      MyImageView playerNextClose = rootView.findViewById(id);
      if (playerNextClose == null) {
        break missingId;
      }

      id = R.id.player_src;
      TextView playerSrc = rootView.findViewById(id);
      if (playerSrc == null) {
        break missingId;
      }

      id = R.id.player_stop_play;
      MyImageView playerStopPlay = rootView.findViewById(id);
      if (playerStopPlay == null) {
        break missingId;
      }

      id = R.id.player_title;
      TextView playerTitle = rootView.findViewById(id);
      if (playerTitle == null) {
        break missingId;
      }

      return new LayoutAudioNavBinding((RelativeLayout) rootView, flPlayerTool, ivNav, llPlayerTool,
          llRemove, navPlay, playerCover, playerNextClose, playerSrc, playerStopPlay, playerTitle);
    }
    // The break leaves id at the failing lookup, so the resource name identifies exactly which
    // child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
