/*
 * Binds the views of the activity_moment_expert_reply_post layout, whose root must be a
 * LinearLayout, to typed final fields. inflate builds the layout and passes its root to bind. bind
 * checks each of eleven required ids in order and calls the private constructor only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id. Callers holding
 * an already inflated root may call bind directly.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityMomentExpertReplyPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier is a View subclass, so it is found by id and null-checked like any
   * other child.
   */
  @NonNull
  public final Barrier bImages;

  @NonNull
  public final Button btnReply;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final SwitchCompat scReplyImageHidden;

  @NonNull
  public final TextView tvContentLimit;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ActivityMomentExpertReplyPostBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier bImages, @NonNull Button btnReply, @NonNull EditText etContent,
      @NonNull ImageView ivAddImg, @NonNull ImageView ivBack, @NonNull RecyclerView rvFileList,
      @NonNull SwitchCompat scReplyImageHidden, @NonNull TextView tvContentLimit,
      @NonNull TextView tvQuestion, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.bImages = bImages;
    this.btnReply = btnReply;
    this.etContent = etContent;
    this.ivAddImg = ivAddImg;
    this.ivBack = ivBack;
    this.rvFileList = rvFileList;
    this.scReplyImageHidden = scReplyImageHidden;
    this.tvContentLimit = tvContentLimit;
    this.tvQuestion = tvQuestion;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentExpertReplyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentExpertReplyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment, if asked for, happens below by hand so
    // bind still receives the inflated root; a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_moment_expert_reply_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentExpertReplyPostBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a null triggers a break it still holds the id that
    // was missing. For example, an absent tvQuestion stops the scan there and the message names
    // tvQuestion.
    missingId: {
      id = R.id.bImages;
      Barrier bImages = (Barrier) rootView.findViewById(id);
      if (bImages == null) {
        break missingId;
      }

      id = R.id.btnReply;
      Button btnReply = (Button) rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAddImg;
      ImageView ivAddImg = (ImageView) rootView.findViewById(id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvFileList;
      RecyclerView rvFileList = (RecyclerView) rootView.findViewById(id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.scReplyImageHidden;
      SwitchCompat scReplyImageHidden = (SwitchCompat) rootView.findViewById(id);
      if (scReplyImageHidden == null) {
        break missingId;
      }

      id = R.id.tvContentLimit;
      TextView tvContentLimit = (TextView) rootView.findViewById(id);
      if (tvContentLimit == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = (TextView) rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.vLine1;
      // No cast is needed for these two, as they are bound as plain View; only a missing id can
      // fail here.
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout; it runs
      // only after all lookups have passed.
      return new ActivityMomentExpertReplyPostBinding((LinearLayout) rootView, bImages, btnReply,
          etContent, ivAddImg, ivBack, rvFileList, scReplyImageHidden, tvContentLimit, tvQuestion,
          vLine1, vLine2);
    }
    // Turns the integer id into its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
