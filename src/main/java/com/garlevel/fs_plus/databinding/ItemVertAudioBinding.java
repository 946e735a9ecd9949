/*
 * Binds the item_vert_audio layout to typed final fields: a LinearLayout root that also serves as
 * llFrame, plus nine descendants found by id (TextViews, RelativeLayouts, LinearLayout and
 * ImageViews). inflate builds the tree and passes its root to bind. bind resolves the descendants
 * in a fixed order and throws on the first missing one, so any binding it returns has every field
 * non-null. Because llFrame is the root itself, the rootView and llFrame fields always refer to
 * the same LinearLayout.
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

import com.garlevel.fs_plus.R;

public final class ItemVertAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTvTitle;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView imgPlaySanjiao;

  /**
   * Holds the same object as rootView: bind assigns the root here instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout llFrame;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView showImg;

  @NonNull
  public final TextView tvBoCount;

  @NonNull
  public final TextView tvQi;

  private ItemVertAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTvTitle,
      @NonNull RelativeLayout contentLayout, @NonNull TextView contentTv, @NonNull TextView descTv,
      @NonNull RelativeLayout imgLayout, @NonNull ImageView imgPlaySanjiao,
      @NonNull LinearLayout llFrame, @NonNull LinearLayout llTitle, @NonNull ImageView showImg,
      @NonNull TextView tvBoCount, @NonNull TextView tvQi) {
    this.rootView = rootView;
    this.cardTvTitle = cardTvTitle;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.descTv = descTv;
    this.imgLayout = imgLayout;
    this.imgPlaySanjiao = imgPlaySanjiao;
    this.llFrame = llFrame;
    this.llTitle = llTitle;
    this.showImg = showImg;
    this.tvBoCount = tvBoCount;
    this.tvQi = tvQi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVertAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes yield no LayoutParams, and the returned view
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVertAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than parent, which bind
    // relies on. Adding to parent is a separate step and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_vert_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVertAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block. A layout missing several ids
      // therefore reports only the earliest one in this sequence.
      id = R.id.card_tv_title;
      TextView cardTvTitle = rootView.findViewById(id);
      if (cardTvTitle == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      RelativeLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_play_sanjiao;
      ImageView imgPlaySanjiao = rootView.findViewById(id);
      if (imgPlaySanjiao == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence, after six successful lookups and before
      // ll_title. A root that is not a LinearLayout throws ClassCastException here, and the
      // missing-view checks after this point never run.
      LinearLayout llFrame = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.showImg;
      ImageView showImg = rootView.findViewById(id);
      if (showImg == null) {
        break missingId;
      }

      id = R.id.tv_bo_count;
      TextView tvBoCount = rootView.findViewById(id);
      if (tvBoCount == null) {
        break missingId;
      }

      id = R.id.tv_qi;
      TextView tvQi = rootView.findViewById(id);
      if (tvQi == null) {
        break missingId;
      }

      // All nine looked-up views were non-null, and llFrame is the already-cast root, so the
      // binding receives the root object twice.
      return new ItemVertAudioBinding((LinearLayout) rootView, cardTvTitle, contentLayout,
          contentTv, descTv, imgLayout, imgPlaySanjiao, llFrame, llTitle, showImg, tvBoCount, tvQi);
    }
    // id holds the last lookup attempted. For example, if showImg and tv_qi are both absent, every
    // check through ll_title passes, the block exits with id equal to R.id.showImg, and only that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
