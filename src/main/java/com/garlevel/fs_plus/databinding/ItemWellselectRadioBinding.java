/*
 * Maps the item_wellselect_radio layout into typed fields: a card container, image views, two
 * MyImageView instances, and title, content and view-count text views. Both inflate overloads end
 * in bind, which checks nine child IDs in a fixed order and fails on the first one not found.
 * llframe needs no lookup because it is the LinearLayout root itself, so llframe and getRoot refer
 * to the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ItemWellselectRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cardV;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView deco1;

  @NonNull
  public final ImageView imgIntroTv;

  @NonNull
  public final MyImageView llLiving;

  @NonNull
  public final LinearLayout llframe;

  @NonNull
  public final ImageView play;

  @NonNull
  public final MyImageView showImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView viewsTv;

  private ItemWellselectRadioBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cardV, @NonNull TextView contentTv, @NonNull ImageView deco1,
      @NonNull ImageView imgIntroTv, @NonNull MyImageView llLiving, @NonNull LinearLayout llframe,
      @NonNull ImageView play, @NonNull MyImageView showImg, @NonNull TextView titleTv,
      @NonNull TextView viewsTv) {
    this.rootView = rootView;
    this.cardV = cardV;
    this.contentTv = contentTv;
    this.deco1 = deco1;
    this.imgIntroTv = imgIntroTv;
    this.llLiving = llLiving;
    this.llframe = llframe;
    this.play = play;
    this.showImg = showImg;
    this.titleTv = titleTv;
    this.viewsTv = viewsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWellselectRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWellselectRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the row's own root; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_wellselect_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWellselectRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, starting with cardV, so when several IDs are absent the
      // exception names the earliest one. For example, a layout lacking both deco1 and play
      // reports deco1.
      id = R.id.cardV;
      ConstraintLayout cardV = rootView.findViewById(id);
      if (cardV == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.deco1;
      ImageView deco1 = rootView.findViewById(id);
      if (deco1 == null) {
        break missingId;
      }

      id = R.id.img_intro_tv;
      ImageView imgIntroTv = rootView.findViewById(id);
      if (imgIntroTv == null) {
        break missingId;
      }

      id = R.id.ll_living;
      MyImageView llLiving = rootView.findViewById(id);
      if (llLiving == null) {
        break missingId;
      }

      // llframe comes from casting the root rather than from findViewById, so it cannot be missing
      // and id is left unchanged here. If the root is not a LinearLayout, this line throws
      // ClassCastException before the remaining lookups run.
      LinearLayout llframe = (LinearLayout) rootView;

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.showImg;
      MyImageView showImg = rootView.findViewById(id);
      if (showImg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewsTv;
      TextView viewsTv = rootView.findViewById(id);
      if (viewsTv == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; it is the same object as
      // llframe.
      return new ItemWellselectRadioBinding((LinearLayout) rootView, cardV, contentTv, deco1,
          imgIntroTv, llLiving, llframe, play, showImg, titleTv, viewsTv);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
