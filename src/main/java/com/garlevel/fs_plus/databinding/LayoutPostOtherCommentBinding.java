/*
 * Wraps the layout_post_other_comment resource in a binding with a LinearLayout root and eight
 * children: two LinearLayouts, an ImageView, a CircleImageView and four TextViews. Both inflate
 * overloads end in bind, which also works on any view tree already built from this layout. bind
 * resolves the children in declaration order and constructs the binding only when none is missing,
 * so no public field is ever null. The first missing ID stops the search and is reported by
 * resource name in a NullPointerException.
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

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

/**
 * The private constructor is only called from bind after every lookup has passed, which is what
 * makes the NonNull annotations on the fields hold.
 */
public final class LayoutPostOtherCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; bind requires the view under img_container_child to be one, since
   * findViewById's generic return is assigned to this type.
   */
  @NonNull
  public final LinearLayout imgContainerChild;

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
  public final TextView tvTimeChild;

  private LayoutPostOtherCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgContainerChild, @NonNull ImageView imgContentChild,
      @NonNull CircleImageView ivHeadChild, @NonNull LinearLayout llNameChild,
      @NonNull TextView tvContentChild, @NonNull TextView tvLikeChild,
      @NonNull TextView tvNameChild, @NonNull TextView tvTimeChild) {
    this.rootView = rootView;
    this.imgContainerChild = imgContainerChild;
    this.imgContentChild = imgContentChild;
    this.ivHeadChild = ivHeadChild;
    this.llNameChild = llNameChild;
    this.tvContentChild = tvContentChild;
    this.tvLikeChild = tvLikeChild;
    this.tvNameChild = tvNameChild;
    this.tvTimeChild = tvTimeChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostOtherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostOtherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false on every call so the root can be bound before attachment; a
    // non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_post_other_comment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostOtherCommentBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id first, so a break leaves id at the ID whose lookup returned null; later
    // steps are skipped.
    missingId: {
      id = R.id.img_container_child;
      LinearLayout imgContainerChild = rootView.findViewById(id);
      if (imgContainerChild == null) {
        break missingId;
      }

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

      id = R.id.tv_time_child;
      TextView tvTimeChild = rootView.findViewById(id);
      if (tvTimeChild == null) {
        break missingId;
      }

      // All eight children exist at this point; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new LayoutPostOtherCommentBinding((LinearLayout) rootView, imgContainerChild,
          imgContentChild, ivHeadChild, llNameChild, tvContentChild, tvLikeChild, tvNameChild,
          tvTimeChild);
    }
    // The resource name, not the raw integer, goes into the message, so a failed tv_like_child
    // lookup reports that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
