/*
 * Wraps the item_search_hotnews layout, a LinearLayout root with two ImageViews and three
 * TextViews, all resolved by id. Callers inflate through the class or bind an existing root. bind
 * walks the ids in a fixed order, and the first lookup that returns null ends the walk and becomes
 * the reported id. All five fields are final and checked before construction, so they stay
 * non-null for the binding's lifetime.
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

public final class ItemSearchHotnewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvWord;

  private ItemSearchHotnewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMain,
      @NonNull ImageView ivIndex, @NonNull TextView tvCount, @NonNull TextView tvIndex,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.ivIndex = ivIndex;
    this.tvCount = tvCount;
    this.tvIndex = tvIndex;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotnewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent, so the item cannot be attached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_hotnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotnewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_main;
      ImageView imgMain = rootView.findViewById(id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.iv_index;
      ImageView ivIndex = rootView.findViewById(id);
      if (ivIndex == null) {
        break missingId;
      }

      // Example: if img_main and iv_index exist but tv_count does not, id is R.id.tv_count at the
      // break, and tv_index and tv_word are never searched.
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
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

      return new ItemSearchHotnewsBinding((LinearLayout) rootView, imgMain, ivIndex, tvCount,
          tvIndex, tvWord);
    }
    // The name is looked up only on the failure path, so a successful bind costs nothing beyond
    // the five findViewById calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
