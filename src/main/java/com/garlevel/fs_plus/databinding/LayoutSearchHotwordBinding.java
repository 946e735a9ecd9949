/*
 * Binds the three views of the layout_search_hotword row, an index image, an index text and a word
 * text, under a LinearLayout root. The inflate overloads produce the tree and hand it to bind.
 * bind checks iv_index, tv_index and tv_word in that order and stops at the first one it cannot
 * find.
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

/**
 * Instances come only from bind, because the constructor is private. Any instance therefore holds
 * all three children.
 */
public final class LayoutSearchHotwordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvWord;

  private LayoutSearchHotwordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIndex,
      @NonNull TextView tvIndex, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.tvIndex = tvIndex;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHotwordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHotwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same result as letting
    // the inflater attach, and bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_search_hotword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHotwordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both tv_index and tv_word are missing, the error names
    // tv_index, because the first break ends the search.
    missingId: {
      id = R.id.iv_index;
      ImageView ivIndex = rootView.findViewById(id);
      if (ivIndex == null) {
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

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new LayoutSearchHotwordBinding((LinearLayout) rootView, ivIndex, tvIndex, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
