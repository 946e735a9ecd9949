/*
 * Binds the layout_other_comment resource to typed references for its LinearLayout root and ten
 * child views, including a CircleImageView, an ImageView, two containers and six TextViews.
 * Callers get an instance either from one of the two inflate overloads, which both end in bind, or
 * by calling bind on a view tree they already hold. bind resolves every child by ID before the
 * private constructor runs, so a built instance never carries a null field. A tree lacking any
 * listed ID fails with a NullPointerException that names that ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

/**
 * Instances cannot change after construction: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class LayoutOtherCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgContentChild;

  @NonNull
  public final CircleImageView ivHeadChild;

  @NonNull
  public final LinearLayout llNameChild;

  @NonNull
  public final TextView tvContentChild;

  @NonNull
  public final TextView tvLikeChild;

  @NonNull
  public final TextView tvNameChild;

  @NonNull
  public final TextView tvRegionChild;

  @NonNull
  public final TextView tvReplyChild;

  @NonNull
  public final TextView tvTimeChild;

  @NonNull
  public final RelativeLayout vHeadChild;

  private LayoutOtherCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgContentChild, @NonNull CircleImageView ivHeadChild,
      @NonNull LinearLayout llNameChild, @NonNull TextView tvContentChild,
      @NonNull TextView tvLikeChild, @NonNull TextView tvNameChild,
      @NonNull TextView tvRegionChild, @NonNull TextView tvReplyChild,
      @NonNull TextView tvTimeChild, @NonNull RelativeLayout vHeadChild) {
    this.rootView = rootView;
    this.imgContentChild = imgContentChild;
    this.ivHeadChild = ivHeadChild;
    this.llNameChild = llNameChild;
    this.tvContentChild = tvContentChild;
    this.tvLikeChild = tvLikeChild;
    this.tvNameChild = tvNameChild;
    this.tvRegionChild = tvRegionChild;
    this.tvReplyChild = tvReplyChild;
    this.tvTimeChild = tvTimeChild;
    this.vHeadChild = vHeadChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflation never attaches the root; attaching is a
    // separate addView step below, while a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.layout_other_comment, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break id still holds the ID of
    // the view that was not found; lookups run in the listed order and stop at the first failure.
    missingId: {
      id = R.id.img_content_child;
      ImageView imgContentChild = rootView.findViewById(id);
      if (imgContentChild == null) {
        break missingId;
      }

      id = R.id.iv_head_child;
      CircleImageView ivHeadChild = rootView.findViewById(id);
      if (ivHeadChild == null) {
        break missingId;
      }

      id = R.id.ll_name_child;
      LinearLayout llNameChild = rootView.findViewById(id);
      if (llNameChild == null) {
        break missingId;
      }

      id = R.id.tv_content_child;
      TextView tvContentChild = rootView.findViewById(id);
      if (tvContentChild == null) {
        break missingId;
      }

      id = R.id.tv_like_child;
      TextView tvLikeChild = rootView.findViewById(id);
      if (tvLikeChild == null) {
        break missingId;
      }

      id = R.id.tv_name_child;
      TextView tvNameChild = rootView.findViewById(id);
      if (tvNameChild == null) {
        break missingId;
      }

      id = R.id.tv_region_child;
      TextView tvRegionChild = rootView.findViewById(id);
      if (tvRegionChild == null) {
        break missingId;
      }

      id = R.id.tvReplyChild;
      TextView tvReplyChild = rootView.findViewById(id);
      if (tvReplyChild == null) {
        break missingId;
      }

      id = R.id.tv_time_child;
      TextView tvTimeChild = rootView.findViewById(id);
      if (tvTimeChild == null) {
        break missingId;
      }

      id = R.id.v_head_child;
      RelativeLayout vHeadChild = rootView.findViewById(id);
      if (vHeadChild == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new LayoutOtherCommentBinding((LinearLayout) rootView, imgContentChild, ivHeadChild,
          llNameChild, tvContentChild, tvLikeChild, tvNameChild, tvRegionChild, tvReplyChild,
          tvTimeChild, vHeadChild);
    }
    // Converts the numeric ID left in id into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if img_content_child is found but iv_head_child is not, the loop stops at the
    // second step and the message names iv_head_child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
