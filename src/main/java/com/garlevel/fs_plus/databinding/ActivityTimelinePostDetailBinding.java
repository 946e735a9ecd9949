/*
 * Wraps the view tree inflated from activity_timeline_post_detail: a LinearLayout root with
 * fifteen typed child views, including a scrolling XRecyclerView list, MyImageView and ImageView
 * widgets, TextViews and LinearLayout groups. Both inflate overloads funnel into bind. bind
 * resolves every id in declaration order and, only if all are found, builds the binding through
 * the private constructor. A missing view stops the process with a NullPointerException that
 * carries the resource name of the first missing id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivityTimelinePostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComment;

  @NonNull
  public final ImageView imgZan;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final ImageView ivCLogo;

  @NonNull
  public final MyImageView ivComment;

  /**
   * Declared as a LinearLayout; the layout element under ivMore must be a LinearLayout or a
   * subclass, otherwise the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivMore;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final MyImageView ivShareWechat;

  /**
   * The view under momentRecyclerView has to be an XRecyclerView or a subclass of it, or the typed
   * lookup in bind fails.
   */
  @NonNull
  public final XRecyclerView momentRecyclerView;

  @NonNull
  public final ImageView tipGif;

  @NonNull
  public final TextView tvCName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final LinearLayout vCInfo;

  @NonNull
  public final LinearLayout vTool;

  /**
   * Copies the fifteen child references plus the root without checking them again. Only bind calls
   * it, after confirming each lookup returned non-null.
   */
  private ActivityTimelinePostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnComment, @NonNull ImageView imgZan, @NonNull MyImageView ivBack,
      @NonNull ImageView ivCLogo, @NonNull MyImageView ivComment, @NonNull LinearLayout ivMore,
      @NonNull MyImageView ivShare, @NonNull MyImageView ivShareWechat,
      @NonNull XRecyclerView momentRecyclerView, @NonNull ImageView tipGif,
      @NonNull TextView tvCName, @NonNull TextView tvComment, @NonNull TextView tvZan,
      @NonNull LinearLayout vCInfo, @NonNull LinearLayout vTool) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.imgZan = imgZan;
    this.ivBack = ivBack;
    this.ivCLogo = ivCLogo;
    this.ivComment = ivComment;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.ivShareWechat = ivShareWechat;
    this.momentRecyclerView = momentRecyclerView;
    this.tipGif = tipGif;
    this.tvCName = tvCName;
    this.tvComment = tvComment;
    this.tvZan = tvZan;
    this.vCInfo = vCInfo;
    this.vTool = vTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelinePostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout params and leaves it detached, ready for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelinePostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params, since attaching is forced off
    // here. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_timeline_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelinePostDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is declaration order, which decides the reported id when several are missing;
      // with both tip_gif and vCInfo absent, the break happens at tip_gif.
      id = R.id.btnComment;
      TextView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.imgZan;
      // The variable's type fixes the cast that findViewById performs, so a view of an unrelated
      // class under imgZan fails with ClassCastException, not with the missing-id message.
      ImageView imgZan = rootView.findViewById(id);
      if (imgZan == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCLogo;
      ImageView ivCLogo = rootView.findViewById(id);
      if (ivCLogo == null) {
        break missingId;
      }

      id = R.id.ivComment;
      MyImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivMore;
      LinearLayout ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivShare;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShareWechat;
      MyImageView ivShareWechat = rootView.findViewById(id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.momentRecyclerView;
      // A null result here means the list view is absent, and the break records momentRecyclerView
      // as the missing id.
      XRecyclerView momentRecyclerView = rootView.findViewById(id);
      if (momentRecyclerView == null) {
        break missingId;
      }

      id = R.id.tip_gif;
      ImageView tipGif = rootView.findViewById(id);
      if (tipGif == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = rootView.findViewById(id);
      if (tvCName == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.vCInfo;
      LinearLayout vCInfo = rootView.findViewById(id);
      if (vCInfo == null) {
        break missingId;
      }

      id = R.id.vTool;
      LinearLayout vTool = rootView.findViewById(id);
      if (vTool == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; another root type throws
      // ClassCastException, and only once all fifteen lookups have passed.
      return new ActivityTimelinePostDetailBinding((LinearLayout) rootView, btnComment, imgZan,
          ivBack, ivCLogo, ivComment, ivMore, ivShare, ivShareWechat, momentRecyclerView, tipGif,
          tvCName, tvComment, tvZan, vCInfo, vTool);
    }
    // Turns the numeric id into its package:id/entry name for the message; an id unknown to these
    // resources would throw Resources.NotFoundException from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
