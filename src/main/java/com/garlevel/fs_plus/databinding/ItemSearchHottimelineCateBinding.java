/*
 * Holds typed references to the views of the item_search_hottimeline_cate layout: a LinearLayout
 * root, two ImageViews and four TextViews. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * missing, so a caller gets either a binding whose fields are all non-null or an exception. The
 * fields are final and set once in the private constructor, so a binding always refers to the one
 * tree it was built from.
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

public final class ItemSearchHottimelineCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTipIcon0;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountCn;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvWord;

  private ItemSearchHottimelineCateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTipIcon0, @NonNull ImageView ivIndex, @NonNull TextView tvCount,
      @NonNull TextView tvCountCn, @NonNull TextView tvIndex, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.imgTipIcon0 = imgTipIcon0;
    this.ivIndex = ivIndex;
    this.tvCount = tvCount;
    this.tvCountCn = tvCountCn;
    this.tvIndex = tvIndex;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHottimelineCateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root element have no parent to
    // produce LayoutParams, so they are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHottimelineCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, and bind
    // needs that root. A non-null parent still supplies LayoutParams for the root. Attaching
    // happens separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_hottimeline_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHottimelineCateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgTipIcon0;
      ImageView imgTipIcon0 = rootView.findViewById(id);
      if (imgTipIcon0 == null) {
        break missingId;
      }

      id = R.id.iv_index;
      ImageView ivIndex = rootView.findViewById(id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_cn;
      TextView tvCountCn = rootView.findViewById(id);
      if (tvCountCn == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException here rather than as a missing-view error.
      return new ItemSearchHottimelineCateBinding((LinearLayout) rootView, imgTipIcon0, ivIndex,
          tvCount, tvCountCn, tvIndex, tvWord);
    }
    // id still holds the lookup that failed. For example, if tv_count_cn is absent, the first
    // three checks pass, the block is left with id equal to R.id.tv_count_cn, and that resource's
    // full name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
