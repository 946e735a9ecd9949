/*
 * Binds fragment_moment_ask_post_info, a ConstraintLayout root with 24 required children. These
 * are a Barrier, a Button, eight ImageViews, a RecyclerView, ten TextViews and three plain Views.
 * inflate builds the tree, optionally adds it to a parent and passes it to bind. bind looks up
 * each child by id in field order and builds the instance only once all 24 are found. The first
 * absent id stops the process with an exception.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentMomentAskPostInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing. Because it has an id, it is still
   * required and looked up like any visible child.
   */
  @NonNull
  public final Barrier bReplyImages;

  @NonNull
  public final Button btnReply;

  @NonNull
  public final ImageView ivHandlerAuthentication;

  @NonNull
  public final ImageView ivHandlerHead;

  /**
   * ivReplyImg1 to ivReplyImg3 and rvReplyImages are all required together. A layout lacking any
   * one of them fails in bind, even if callers use only some of them.
   */
  @NonNull
  public final ImageView ivReplyImg1;

  @NonNull
  public final ImageView ivReplyImg2;

  @NonNull
  public final ImageView ivReplyImg3;

  @NonNull
  public final ImageView ivUserAuthentication;

  @NonNull
  public final ImageView ivUserDecoration;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final RecyclerView rvReplyImages;

  @NonNull
  public final TextView tvBonusPoints;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvHandlerDesc;

  @NonNull
  public final TextView tvHandlerHint;

  @NonNull
  public final TextView tvHandlerName;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUserName;

  /**
   * vHandler, vHandlerPanel and vUser are typed as plain View, so only base View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View vHandler;

  @NonNull
  public final View vHandlerPanel;

  @NonNull
  public final View vUser;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null. Many parameters
   * share a type, such as the ten TextViews, so swapping two arguments in the call would still
   * compile but wire the wrong views to the fields.
   */
  private FragmentMomentAskPostInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bReplyImages, @NonNull Button btnReply,
      @NonNull ImageView ivHandlerAuthentication, @NonNull ImageView ivHandlerHead,
      @NonNull ImageView ivReplyImg1, @NonNull ImageView ivReplyImg2, @NonNull ImageView ivReplyImg3,
      @NonNull ImageView ivUserAuthentication, @NonNull ImageView ivUserDecoration,
      @NonNull ImageView ivUserHead, @NonNull RecyclerView rvReplyImages,
      @NonNull TextView tvBonusPoints, @NonNull TextView tvContent, @NonNull TextView tvCreateTime,
      @NonNull TextView tvHandlerDesc, @NonNull TextView tvHandlerHint,
      @NonNull TextView tvHandlerName, @NonNull TextView tvIpAddress,
      @NonNull TextView tvReplyContent, @NonNull TextView tvTag, @NonNull TextView tvUserName,
      @NonNull View vHandler, @NonNull View vHandlerPanel, @NonNull View vUser) {
    this.rootView = rootView;
    this.bReplyImages = bReplyImages;
    this.btnReply = btnReply;
    this.ivHandlerAuthentication = ivHandlerAuthentication;
    this.ivHandlerHead = ivHandlerHead;
    this.ivReplyImg1 = ivReplyImg1;
    this.ivReplyImg2 = ivReplyImg2;
    this.ivReplyImg3 = ivReplyImg3;
    this.ivUserAuthentication = ivUserAuthentication;
    this.ivUserDecoration = ivUserDecoration;
    this.ivUserHead = ivUserHead;
    this.rvReplyImages = rvReplyImages;
    this.tvBonusPoints = tvBonusPoints;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvHandlerDesc = tvHandlerDesc;
    this.tvHandlerHint = tvHandlerHint;
    this.tvHandlerName = tvHandlerName;
    this.tvIpAddress = tvIpAddress;
    this.tvReplyContent = tvReplyContent;
    this.tvTag = tvTag;
    this.tvUserName = tvUserName;
    this.vHandler = vHandler;
    this.vHandlerPanel = vHandlerPanel;
    this.vUser = vUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentAskPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentAskPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_moment_ask_post_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentAskPostInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order. If several ids are absent, only the first is reported, so
    // correcting one can reveal the next on the following run.
    missingId: {
      id = R.id.bReplyImages;
      Barrier bReplyImages = rootView.findViewById(id);
      if (bReplyImages == null) {
        break missingId;
      }

      id = R.id.btnReply;
      // findViewById is generic, so a view with this id that is not a Button fails the assignment
      // with a ClassCastException rather than reaching the missing-view error.
      Button btnReply = rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.ivHandlerAuthentication;
      ImageView ivHandlerAuthentication = rootView.findViewById(id);
      if (ivHandlerAuthentication == null) {
        break missingId;
      }

      id = R.id.ivHandlerHead;
      ImageView ivHandlerHead = rootView.findViewById(id);
      if (ivHandlerHead == null) {
        break missingId;
      }

      id = R.id.ivReplyImg1;
      ImageView ivReplyImg1 = rootView.findViewById(id);
      if (ivReplyImg1 == null) {
        break missingId;
      }

      id = R.id.ivReplyImg2;
      ImageView ivReplyImg2 = rootView.findViewById(id);
      if (ivReplyImg2 == null) {
        break missingId;
      }

      id = R.id.ivReplyImg3;
      ImageView ivReplyImg3 = rootView.findViewById(id);
      if (ivReplyImg3 == null) {
        break missingId;
      }

      id = R.id.ivUserAuthentication;
      ImageView ivUserAuthentication = rootView.findViewById(id);
      if (ivUserAuthentication == null) {
        break missingId;
      }

      id = R.id.ivUserDecoration;
      ImageView ivUserDecoration = rootView.findViewById(id);
      if (ivUserDecoration == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rvReplyImages;
      RecyclerView rvReplyImages = rootView.findViewById(id);
      if (rvReplyImages == null) {
        break missingId;
      }

      id = R.id.tvBonusPoints;
      TextView tvBonusPoints = rootView.findViewById(id);
      if (tvBonusPoints == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvHandlerDesc;
      TextView tvHandlerDesc = rootView.findViewById(id);
      if (tvHandlerDesc == null) {
        break missingId;
      }

      id = R.id.tvHandlerHint;
      TextView tvHandlerHint = rootView.findViewById(id);
      if (tvHandlerHint == null) {
        break missingId;
      }

      id = R.id.tvHandlerName;
      TextView tvHandlerName = rootView.findViewById(id);
      if (tvHandlerName == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // These three lookups accept any view class, since the target type is plain View.
      id = R.id.vHandler;
      View vHandler = rootView.findViewById(id);
      if (vHandler == null) {
        break missingId;
      }

      id = R.id.vHandlerPanel;
      View vHandlerPanel = rootView.findViewById(id);
      if (vHandlerPanel == null) {
        break missingId;
      }

      id = R.id.vUser;
      View vUser = rootView.findViewById(id);
      if (vUser == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // after all child lookups have already succeeded.
      return new FragmentMomentAskPostInfoBinding((ConstraintLayout) rootView, bReplyImages,
          btnReply, ivHandlerAuthentication, ivHandlerHead, ivReplyImg1, ivReplyImg2, ivReplyImg3,
          ivUserAuthentication, ivUserDecoration, ivUserHead, rvReplyImages, tvBonusPoints,
          tvContent, tvCreateTime, tvHandlerDesc, tvHandlerHint, tvHandlerName, tvIpAddress,
          tvReplyContent, tvTag, tvUserName, vHandler, vHandlerPanel, vUser);
    }
    // id holds the last identifier tried. If only tvIpAddress is absent, the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
