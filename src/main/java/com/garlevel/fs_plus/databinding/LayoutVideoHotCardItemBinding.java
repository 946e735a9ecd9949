/*
 * Binds the hot video card item layout, a LinearLayout root holding seventeen required child
 * views, to final public fields so callers can reach them without their own lookups. Inflation
 * goes through the three-argument inflate, which defers to bind. bind checks each child in a fixed
 * order and constructs the holder only when every one is present; otherwise it throws naming the
 * first missing id. The holder keeps no other state, and its fields never change after
 * construction.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.BannerCoverVideo;

public final class LayoutVideoHotCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCantainer;

  @NonNull
  public final BannerCoverVideo cvVideo;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBg1;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPlayBig;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llTotalTime;

  @NonNull
  public final LinearLayout lvBottom;

  @NonNull
  public final FrameLayout lvZan;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZan;

  /**
   * Private, so bind is the only way to get an instance, and bind passes views only after each has
   * been found non-null.
   */
  private LayoutVideoHotCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardCantainer, @NonNull BannerCoverVideo cvVideo,
      @NonNull FrameLayout flVideo, @NonNull ImageView imgBg, @NonNull ImageView imgBg1,
      @NonNull ImageView ivComment, @NonNull ImageView ivPlayBig, @NonNull ImageView ivRedPacket,
      @NonNull ImageView ivShare, @NonNull ImageView ivZan, @NonNull LinearLayout llTotalTime,
      @NonNull LinearLayout lvBottom, @NonNull FrameLayout lvZan, @NonNull TextView tvComment,
      @NonNull TextView tvPlayTime, @NonNull TextView tvTitle, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.cardCantainer = cardCantainer;
    this.cvVideo = cvVideo;
    this.flVideo = flVideo;
    this.imgBg = imgBg;
    this.imgBg1 = imgBg1;
    this.ivComment = ivComment;
    this.ivPlayBig = ivPlayBig;
    this.ivRedPacket = ivRedPacket;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.llTotalTime = llTotalTime;
    this.lvBottom = lvBottom;
    this.lvZan = lvZan;
    this.tvComment = tvComment;
    this.tvPlayTime = tvPlayTime;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoHotCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the root gets no layout params
    // from a parent and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoHotCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_hot_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoHotCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of these lookups decides which id the error names. With both ivShare and tvTitle
    // missing, id equals R.id.ivShare when the break runs, and the later lookups never execute.
    missingId: {
      id = R.id.cardCantainer;
      CardView cardCantainer = rootView.findViewById(id);
      if (cardCantainer == null) {
        break missingId;
      }

      id = R.id.cvVideo;
      // The result is assigned straight to the field type, so a view of another class under this
      // id throws ClassCastException rather than the missing-id error.
      BannerCoverVideo cvVideo = rootView.findViewById(id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgBg1;
      ImageView imgBg1 = rootView.findViewById(id);
      if (imgBg1 == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivPlayBig;
      ImageView ivPlayBig = rootView.findViewById(id);
      if (ivPlayBig == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      ImageView ivRedPacket = rootView.findViewById(id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivZan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_total_time;
      LinearLayout llTotalTime = rootView.findViewById(id);
      if (llTotalTime == null) {
        break missingId;
      }

      id = R.id.lvBottom;
      LinearLayout lvBottom = rootView.findViewById(id);
      if (lvBottom == null) {
        break missingId;
      }

      id = R.id.lvZan;
      FrameLayout lvZan = rootView.findViewById(id);
      if (lvZan == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutVideoHotCardItemBinding((LinearLayout) rootView, cardCantainer, cvVideo,
          flVideo, imgBg, imgBg1, ivComment, ivPlayBig, ivRedPacket, ivShare, ivZan, llTotalTime,
          lvBottom, lvZan, tvComment, tvPlayTime, tvTitle, tvZan);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
