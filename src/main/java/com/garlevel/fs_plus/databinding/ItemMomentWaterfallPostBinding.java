/*
 * Binds layout item_moment_waterfall_post to typed fields for its seven required children under a
 * ConstraintLayout root. inflate creates the view tree without attaching it, optionally adds it to
 * parent, then calls bind. bind resolves every child by ID in declaration order and stops at the
 * first miss with a NullPointerException naming that ID. Callers therefore either get a binding
 * whose fields are all non-null, or no binding at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentWaterfallPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLovePost;

  @NonNull
  public final ImageView ivContentImg;

  @NonNull
  public final ImageView ivPosterHead;

  @NonNull
  public final TextView tvPosterName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final View vPoster;

  private ItemMomentWaterfallPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLovePost, @NonNull ImageView ivContentImg, @NonNull ImageView ivPosterHead,
      @NonNull TextView tvPosterName, @NonNull TextView tvTitle, @NonNull TextView tvVideoTime,
      @NonNull View vPoster) {
    this.rootView = rootView;
    this.btnLovePost = btnLovePost;
    this.ivContentImg = ivContentImg;
    this.ivPosterHead = ivPosterHead;
    this.tvPosterName = tvPosterName;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
    this.vPoster = vPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentWaterfallPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentWaterfallPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's top view, not parent. parent only
    // lends its layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_moment_waterfall_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentWaterfallPostBinding bind(@NonNull View rootView) {
    // Records the ID being looked up at each step so the failure path after the block can report
    // exactly which one was missing.
    int id;
    missingId: {
      id = R.id.btnLovePost;
      // The generic findViewById casts to the local's type, so a view found under this ID but of
      // another class throws ClassCastException rather than returning null.
      Button btnLovePost = rootView.findViewById(id);
      if (btnLovePost == null) {
        break missingId;
      }

      id = R.id.ivContentImg;
      ImageView ivContentImg = rootView.findViewById(id);
      if (ivContentImg == null) {
        break missingId;
      }

      id = R.id.ivPosterHead;
      ImageView ivPosterHead = rootView.findViewById(id);
      if (ivPosterHead == null) {
        break missingId;
      }

      id = R.id.tvPosterName;
      TextView tvPosterName = rootView.findViewById(id);
      if (tvPosterName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.vPoster;
      View vPoster = rootView.findViewById(id);
      if (vPoster == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ItemMomentWaterfallPostBinding((ConstraintLayout) rootView, btnLovePost,
          ivContentImg, ivPosterHead, tvPosterName, tvTitle, tvVideoTime, vPoster);
    }
    // Converts the numeric ID to its package:id/name string. For example, a layout lacking
    // tvTitle, after btnLovePost through tvPosterName were found, produces a message ending in
    // id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
