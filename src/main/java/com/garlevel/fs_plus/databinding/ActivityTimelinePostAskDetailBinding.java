/*
 * Wraps the view tree inflated from activity_timeline_post_ask_detail: a LinearLayout root with
 * fifteen child views, among them an XRecyclerView, several MyImageView and ImageView widgets,
 * TextViews and nested LinearLayouts. Callers get a binding only through inflate or bind, and
 * inflate always ends in bind. bind fetches every id in the order the fields are declared and
 * passes the results to the private constructor. If any view is absent, bind throws instead, so a
 * returned binding never has a null field.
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

public final class ActivityTimelinePostAskDetailBinding implements ViewBinding {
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
   * Typed as a LinearLayout; the view under this id in the layout must be a LinearLayout, or the
   * lookup in bind fails with a ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final LinearLayout ivMore;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final MyImageView ivShareWechat;

  /**
   * The view under momentRecyclerView must be an XRecyclerView or a subclass of it for the typed
   * lookup in bind to succeed.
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
   * Stores the fifteen child references plus the root as given, with no checks of its own. It
   * relies on bind having already null-checked each argument.
   */
  private ActivityTimelinePostAskDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTimelinePostAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller is expected
    // to add it somewhere, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelinePostAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // root. The manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_timeline_post_ask_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelinePostAskDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in field order. When several views are missing, only the first is
      // reported; with imgZan and tvZan both absent, the message names imgZan.
      id = R.id.btnComment;
      TextView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.imgZan;
      // findViewById takes its type from the variable, so a view of an unrelated class under this
      // id throws ClassCastException here instead of returning null.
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
      // A lookup that finds nothing yields null, and the break below records momentRecyclerView as
      // the missing id.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, only after all fifteen lookups have succeeded.
      return new ActivityTimelinePostAskDetailBinding((LinearLayout) rootView, btnComment, imgZan,
          ivBack, ivCLogo, ivComment, ivMore, ivShare, ivShareWechat, momentRecyclerView, tipGif,
          tvCName, tvComment, tvZan, vCInfo, vTool);
    }
    // getResourceName gives the package-qualified form, such as <package>:id/vTool. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
