/*
 * Holds typed references to the views of the item_hot_review2 layout: an avatar row, a background
 * image, a title container with its text, and a comment switcher with a comment text. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id and
 * builds the instance only when all six are found. Any one absent view ends the binding with an
 * exception instead of a partly filled object.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.discussionavatarview.DiscussionAvatarView;

/**
 * Each public field is final and set once in the private constructor, so a binding always points
 * at the views it was bound with.
 */
public final class ItemHotReview2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscussionAvatarView daAvatarView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextSwitcher tsComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTitle;

  private ItemHotReview2Binding(@NonNull LinearLayout rootView,
      @NonNull DiscussionAvatarView daAvatarView, @NonNull ImageView imgBg,
      @NonNull LinearLayout llTitle, @NonNull TextSwitcher tsComment, @NonNull TextView tvComment,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.daAvatarView = daAvatarView;
    this.imgBg = imgBg;
    this.llTitle = llTitle;
    this.tsComment = tsComment;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotReview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotReview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater; the explicit addView below does it, and with
    // attachToParent true a null parent would fail there.
    View root = inflater.inflate(R.layout.item_hot_review2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotReview2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first one that returns null, so only the first
    // absent view is reported. For example, if tsComment and tvTitle are both absent, the
    // exception names tsComment, because id still holds R.id.tsComment when the block is left.
    missingId: {
      id = R.id.daAvatarView;
      DiscussionAvatarView daAvatarView = rootView.findViewById(id);
      if (daAvatarView == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tsComment;
      TextSwitcher tsComment = rootView.findViewById(id);
      if (tsComment == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type would throw
      // ClassCastException here.
      return new ItemHotReview2Binding((LinearLayout) rootView, daAvatarView, imgBg, llTitle,
          tsComment, tvComment, tvTitle);
    }
    // getResourceName turns the integer id into a package:type/entry name, so the message ends in
    // something like id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
