/*
 * Holds typed references to the views of the video_layout_dy layout, so callers can use them
 * without repeated id lookups. Both inflate overloads expand the layout and pass its root to bind.
 * bind finds each of the 48 child views by id, stops at the first one that is absent, and
 * otherwise hands them all to the private constructor. Every field is final and set once, so a
 * binding always reflects the view tree it was bound against. getRoot returns the RelativeLayout
 * that bind received.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.CollapsedTextView;
import com.garlevel.fs_plus.view.MyImageView;
import com.work.android.loadview.DouyinLoadingBarView;

import master.flame.danmaku.ui.widget.DanmakuView;

import moe.codeest.enviews.ENDownloadView;

/**
 * Final and built only through inflate or bind. Implementing ViewBinding makes getRoot the entry
 * point that generic callers rely on.
 */
public final class VideoLayoutDyBinding implements ViewBinding {
  /**
   * The exact View object passed to bind, cast to RelativeLayout. It is kept private and reached
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView back;

  @NonNull
  public final MyImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  /**
   * Although the name starts with btn, this is an EditText, so it takes typed input as well as
   * clicks.
   */
  @NonNull
  public final EditText btnComment;

  @NonNull
  public final TextView current;

  @NonNull
  public final DanmakuView dmView;

  @NonNull
  public final DouyinLoadingBarView douyinLoadingBarView;

  @NonNull
  public final FrameLayout flLike;

  @NonNull
  public final MyImageView fullscreen;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final MyImageView imgComment;

  @NonNull
  public final MyImageView imgFull;

  @NonNull
  public final MyImageView imgHot;

  @NonNull
  public final MyImageView ivDamu;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final CircleImageView ivVCat;

  @NonNull
  public final ImageView ivVLike;

  /**
   * Despite the iv prefix, this is a TextView, so text APIs apply to it rather than image APIs.
   */
  @NonNull
  public final TextView ivVReview;

  @NonNull
  public final MyImageView ivVShare;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llShortTitle;

  @NonNull
  public final LinearLayout llTool;

  /**
   * Despite the ll prefix, this is a FrameLayout, not a LinearLayout.
   */
  @NonNull
  public final FrameLayout llVCat;

  @NonNull
  public final LinearLayout llVLike;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final MyImageView lockScreen;

  /**
   * A SeekBar, so the user can drag it. bottomProgressbar, by contrast, is a plain ProgressBar
   * with no thumb.
   */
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
  public final MyImageView thumbImagebg;

  @NonNull
  public final TextView title;

  @NonNull
  public final MyImageView toTv;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvComment;

  /**
   * A CollapsedTextView from the app's common widget package rather than a plain TextView.
   */
  @NonNull
  public final CollapsedTextView tvTitle1;

  @NonNull
  public final TextView tvVLike;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final LinearLayout vTool;

  /**
   * Private, so bind is the only caller. bind has already null-checked every argument, which is
   * why all of them can be marked NonNull.
   */
  private VideoLayoutDyBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView back,
      @NonNull MyImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull EditText btnComment, @NonNull TextView current, @NonNull DanmakuView dmView,
      @NonNull DouyinLoadingBarView douyinLoadingBarView, @NonNull FrameLayout flLike,
      @NonNull MyImageView fullscreen, @NonNull ImageView imgAdd, @NonNull MyImageView imgComment,
      @NonNull MyImageView imgFull, @NonNull MyImageView imgHot, @NonNull MyImageView ivDamu,
      @NonNull ImageView ivRedPacket, @NonNull MyImageView ivShare, @NonNull CircleImageView ivVCat,
      @NonNull ImageView ivVLike, @NonNull TextView ivVReview, @NonNull MyImageView ivVShare,
      @NonNull ImageView ivZan, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout llShortTitle, @NonNull LinearLayout llTool, @NonNull FrameLayout llVCat,
      @NonNull LinearLayout llVLike, @NonNull ENDownloadView loading, @NonNull MyImageView lockScreen,
      @NonNull SeekBar progress, @NonNull MyImageView smallClose, @NonNull MyImageView sound,
      @NonNull MyImageView start, @NonNull RelativeLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull MyImageView thumbImage,
      @NonNull MyImageView thumbImagebg, @NonNull TextView title, @NonNull MyImageView toTv,
      @NonNull TextView total, @NonNull TextView tvCatName, @NonNull TextView tvClick,
      @NonNull TextView tvComment, @NonNull CollapsedTextView tvTitle1, @NonNull TextView tvVLike,
      @NonNull TextView tvViewMore, @NonNull TextView tvZan, @NonNull LinearLayout vTool) {
    // Each assignment stores the reference bind found, so the binding keeps the whole view tree
    // reachable for as long as the binding itself is referenced.
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.btnComment = btnComment;
    this.current = current;
    this.dmView = dmView;
    this.douyinLoadingBarView = douyinLoadingBarView;
    this.flLike = flLike;
    this.fullscreen = fullscreen;
    this.imgAdd = imgAdd;
    this.imgComment = imgComment;
    this.imgFull = imgFull;
    this.imgHot = imgHot;
    this.ivDamu = ivDamu;
    this.ivRedPacket = ivRedPacket;
    this.ivShare = ivShare;
    this.ivVCat = ivVCat;
    this.ivVLike = ivVLike;
    this.ivVReview = ivVReview;
    this.ivVShare = ivVShare;
    this.ivZan = ivZan;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llShortTitle = llShortTitle;
    this.llTool = llTool;
    this.llVCat = llVCat;
    this.llVLike = llVLike;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.smallClose = smallClose;
    this.sound = sound;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.thumbImagebg = thumbImagebg;
    this.title = title;
    this.toTv = toTv;
    this.total = total;
    this.tvCatName = tvCatName;
    this.tvClick = tvClick;
    this.tvComment = tvComment;
    this.tvTitle1 = tvTitle1;
    this.tvVLike = tvVLike;
    this.tvViewMore = tvViewMore;
    this.tvZan = tvZan;
    this.vTool = vTool;
  }

  /**
   * Returns the same root on every call. For inflate callers, this is the freshly inflated view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no LayoutParams from a container and is not attached. The
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static VideoLayoutDyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutDyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to that parent while
    // leaving attachment to the check below. The view is therefore added exactly once.
    View root = inflater.inflate(R.layout.video_layout_dy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, the exception is thrown while root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its whole subtree, so any view containing all these ids
   * binds, not just the layout's own root. The root must still be a RelativeLayout for the final
   * cast.
   */
  @NonNull
  public static VideoLayoutDyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block gives a single failure path. A break skips the return, and id still holds
    // the id that failed. For example, if back is found but back_tiny is not, id equals
    // R.id.back_tiny when control reaches the error code.
    missingId: {
      id = R.id.back;
      // findViewById is generic, so the assignment to MyImageView inserts a cast. A view with this
      // id but a different class throws ClassCastException here instead of the missing-view error.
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

      id = R.id.btnComment;
      // Bound as an EditText. A layout that declares this id with another view class fails at this
      // assignment.
      EditText btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.dmView;
      DanmakuView dmView = rootView.findViewById(id);
      if (dmView == null) {
        break missingId;
      }

      id = R.id.douyinLoadingBarView;
      DouyinLoadingBarView douyinLoadingBarView = rootView.findViewById(id);
      if (douyinLoadingBarView == null) {
        break missingId;
      }

      id = R.id.flLike;
      FrameLayout flLike = rootView.findViewById(id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      MyImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_comment;
      MyImageView imgComment = rootView.findViewById(id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_full;
      MyImageView imgFull = rootView.findViewById(id);
      if (imgFull == null) {
        break missingId;
      }

      id = R.id.img_hot;
      MyImageView imgHot = rootView.findViewById(id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.ivDamu;
      MyImageView ivDamu = rootView.findViewById(id);
      if (ivDamu == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      ImageView ivRedPacket = rootView.findViewById(id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.ivShare;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_v_cat;
      CircleImageView ivVCat = rootView.findViewById(id);
      if (ivVCat == null) {
        break missingId;
      }

      id = R.id.iv_v_like;
      ImageView ivVLike = rootView.findViewById(id);
      if (ivVLike == null) {
        break missingId;
      }

      id = R.id.iv_v_review;
      // Looked up as a TextView to match the field type, whatever its name suggests.
      TextView ivVReview = rootView.findViewById(id);
      if (ivVReview == null) {
        break missingId;
      }

      id = R.id.iv_v_share;
      MyImageView ivVShare = rootView.findViewById(id);
      if (ivVShare == null) {
        break missingId;
      }

      id = R.id.ivZan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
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

      id = R.id.ll_shortTitle;
      LinearLayout llShortTitle = rootView.findViewById(id);
      if (llShortTitle == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.ll_v_cat;
      FrameLayout llVCat = rootView.findViewById(id);
      if (llVCat == null) {
        break missingId;
      }

      id = R.id.ll_v_like;
      LinearLayout llVLike = rootView.findViewById(id);
      if (llVLike == null) {
        break missingId;
      }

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
      // Looked up by the id progress. This is a separate id from bottom_progressbar, so both views
      // must exist.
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

      id = R.id.thumbImage;
      MyImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.thumbImagebg;
      MyImageView thumbImagebg = rootView.findViewById(id);
      if (thumbImagebg == null) {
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

      id = R.id.tv_cat_name;
      TextView tvCatName = rootView.findViewById(id);
      if (tvCatName == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      CollapsedTextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_v_like;
      TextView tvVLike = rootView.findViewById(id);
      if (tvVLike == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.vTool;
      // vTool is the last of the 48 lookups. Only after it succeeds is the binding built.
      LinearLayout vTool = rootView.findViewById(id);
      if (vTool == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast still throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new VideoLayoutDyBinding((RelativeLayout) rootView, back, backTiny, bottomProgressbar,
          btnComment, current, dmView, douyinLoadingBarView, flLike, fullscreen, imgAdd,
          imgComment, imgFull, imgHot, ivDamu, ivRedPacket, ivShare, ivVCat, ivVLike, ivVReview,
          ivVShare, ivZan, layoutBottom, layoutTop, llShortTitle, llTool, llVCat, llVLike, loading,
          lockScreen, progress, smallClose, sound, start, surfaceContainer, thumb, thumbImage,
          thumbImagebg, title, toTv, total, tvCatName, tvClick, tvComment, tvTitle1, tvVLike,
          tvViewMore, tvZan, vTool);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception, so callers are not forced to handle
    // it. The message is the fixed prefix followed by the resource name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
