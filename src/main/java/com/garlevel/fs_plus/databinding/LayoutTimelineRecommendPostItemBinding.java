/*
 * Gives typed access to the layout_timeline_recommend_post_item layout: a LinearLayout root with
 * an info LinearLayout, a MyImageView and a title TextView. inflate creates the tree and bind
 * resolves the three children by ID, throwing on the first one missing, so the binding's fields
 * are always non-null.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutTimelineRecommendPostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  private LayoutTimelineRecommendPostItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull MyImageView ivImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineRecommendPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attach set to false; the
    // returned root is not in any view hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineRecommendPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_timeline_recommend_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineRecommendPostItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoLayout;
      // findViewById also checks the view it is called on, so an ID on the root itself would match
      // here too; with duplicate IDs in the tree, the first match found is used.
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivImg;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTimelineRecommendPostItemBinding((LinearLayout) rootView, infoLayout, ivImg,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
