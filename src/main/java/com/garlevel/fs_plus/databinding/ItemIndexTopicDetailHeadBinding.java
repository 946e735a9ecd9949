/*
 * Binds the item_index_topic_detail_head layout, whose ConstraintLayout root holds a FlowLayout of
 * tabs, a top image, title and content text views, and a plain View with ID vHeadLine. bind looks
 * up the five children in a fixed order: flowTab, ivTopImg, tvContent, tvTitle, vHeadLine. It
 * builds the binding only when all five are found. The inflate overloads always finish through
 * bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;

public final class ItemIndexTopicDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's FlowLayout, so the view with ID flowTab must be an instance of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final FlowLayout flowTab;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying the ID vHeadLine satisfies the lookup.
   */
  @NonNull
  public final View vHeadLine;

  private ItemIndexTopicDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flowTab, @NonNull ImageView ivTopImg, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View vHeadLine) {
    this.rootView = rootView;
    this.flowTab = flowTab;
    this.ivTopImg = ivTopImg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vHeadLine = vHeadLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexTopicDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexTopicDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below through addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_index_topic_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexTopicDetailHeadBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.flowTab;
      FlowLayout flowTab = rootView.findViewById(id);
      if (flowTab == null) {
        break missingId;
      }

      id = R.id.ivTopImg;
      ImageView ivTopImg = rootView.findViewById(id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookup order decides the message when several views are absent: with tvContent and
      // vHeadLine both missing, id stops at R.id.tvContent and vHeadLine is never looked up.
      id = R.id.vHeadLine;
      View vHeadLine = rootView.findViewById(id);
      if (vHeadLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException once all
      // five lookups succeed.
      return new ItemIndexTopicDetailHeadBinding((ConstraintLayout) rootView, flowTab, ivTopImg,
          tvContent, tvTitle, vHeadLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
