/*
 * Binds an item layout whose LinearLayout root holds a FrameLayout, three MyImageViews, a
 * LinearLayout and three nested bindings for included sub-layouts. inflate creates the view and
 * hands it to bind. bind looks up each child in order, wraps the three included views by calling
 * their own bind methods, and reuses the root itself for llframe. The first missing id aborts the
 * lookups with a NullPointerException; otherwise every reference is fixed in final fields.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutNewsGatherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGather;

  @NonNull
  public final MyImageView ivImg1;

  @NonNull
  public final MyImageView ivImg2;

  @NonNull
  public final MyImageView ivImg3;

  @NonNull
  public final LinearLayout llImg;

  /**
   * Refers to the same object as getRoot(), since bind assigns the root view to it instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout llframe;

  /**
   * This field and the two below hold nested bindings, so their children are reached through each
   * binding's own fields.
   */
  @NonNull
  public final ItemInfoHotactivityBinding vHotActivities;

  @NonNull
  public final ItemInfoHotrankBinding vHotRanks;

  @NonNull
  public final ItemWellselectRadioBinding vWellsellectRadio;

  private LayoutNewsGatherItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGather, @NonNull MyImageView ivImg1, @NonNull MyImageView ivImg2,
      @NonNull MyImageView ivImg3, @NonNull LinearLayout llImg, @NonNull LinearLayout llframe,
      @NonNull ItemInfoHotactivityBinding vHotActivities, @NonNull ItemInfoHotrankBinding vHotRanks,
      @NonNull ItemWellselectRadioBinding vWellsellectRadio) {
    this.rootView = rootView;
    this.flGather = flGather;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.llImg = llImg;
    this.llframe = llframe;
    this.vHotActivities = vHotActivities;
    this.vHotRanks = vHotRanks;
    this.vWellsellectRadio = vWellsellectRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsGatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsGatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the parent supply layout params only. attachToParent true then adds the
    // view and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_gather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsGatherItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_gather;
      FrameLayout flGather = rootView.findViewById(id);
      if (flGather == null) {
        break missingId;
      }

      id = R.id.iv_img_1;
      MyImageView ivImg1 = rootView.findViewById(id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img_2;
      MyImageView ivImg2 = rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img_3;
      MyImageView ivImg3 = rootView.findViewById(id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      // No lookup happens for llframe: the root is cast directly, so id is left at ll_img. This
      // step can throw ClassCastException but never the missing-view error.
      LinearLayout llframe = (LinearLayout) rootView;

      id = R.id.v_hot_activities;
      View vHotActivities = rootView.findViewById(id);
      if (vHotActivities == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate unchanged, before v_hot_ranks and
      // v_wellsellect_radio are searched.
      ItemInfoHotactivityBinding binding_vHotActivities = ItemInfoHotactivityBinding.bind(vHotActivities);

      id = R.id.v_hot_ranks;
      View vHotRanks = rootView.findViewById(id);
      if (vHotRanks == null) {
        break missingId;
      }
      ItemInfoHotrankBinding binding_vHotRanks = ItemInfoHotrankBinding.bind(vHotRanks);

      id = R.id.v_wellsellect_radio;
      View vWellsellectRadio = rootView.findViewById(id);
      if (vWellsellectRadio == null) {
        break missingId;
      }
      ItemWellselectRadioBinding binding_vWellsellectRadio = ItemWellselectRadioBinding.bind(vWellsellectRadio);

      return new LayoutNewsGatherItemBinding((LinearLayout) rootView, flGather, ivImg1, ivImg2,
          ivImg3, llImg, llframe, binding_vHotActivities, binding_vHotRanks,
          binding_vWellsellectRadio);
    }
    // id names the first view not found. For example, with v_hot_ranks absent the message names
    // it, and v_wellsellect_radio is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
