/*
 * Exposes sixteen child views of layout_radiopeanut through final fields, with the LinearLayout
 * root behind getRoot(). The children are a mix of an XBanner, a HorizontalselectedView, a
 * MyImageView, plain image and text views, and several container layouts. Callers obtain an
 * instance via either inflate overload, which inflates the layout and then calls bind, or by
 * calling bind on an existing root. bind checks every id in a fixed order and creates the holder
 * only after all sixteen resolve. The first absent id ends the search and is reported in a
 * NullPointerException message.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.widget.HorizontalselectedView;
import com.stx.xhb.androidx.XBanner;

public final class LayoutRadiopeanutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner bannerHead;

  @NonNull
  public final FrameLayout flSelector;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final HorizontalselectedView horiSelectView;

  @NonNull
  public final MyImageView imgToprightLiving;

  @NonNull
  public final ImageView ivDecoration1;

  @NonNull
  public final ImageView ivDecoration2;

  @NonNull
  public final ImageView ivMainLogo;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final LinearLayout llDecoTopright;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final RelativeLayout rlDecoration3;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvPlaying;

  @NonNull
  public final TextView tvProgramMenu;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so instances come only from bind. The arguments arrive in the same order bind
   * resolves them, and every one is non-null at this point.
   */
  private LayoutRadiopeanutBinding(@NonNull LinearLayout rootView, @NonNull XBanner bannerHead,
      @NonNull FrameLayout flSelector, @NonNull ConstraintLayout headerLayout,
      @NonNull HorizontalselectedView horiSelectView, @NonNull MyImageView imgToprightLiving,
      @NonNull ImageView ivDecoration1, @NonNull ImageView ivDecoration2,
      @NonNull ImageView ivMainLogo, @NonNull ImageView ivPlayIcon,
      @NonNull LinearLayout llDecoTopright, @NonNull LinearLayout llIntroduce,
      @NonNull RelativeLayout rlDecoration3, @NonNull TextView tvIntroduce,
      @NonNull TextView tvPlaying, @NonNull TextView tvProgramMenu, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.bannerHead = bannerHead;
    this.flSelector = flSelector;
    this.headerLayout = headerLayout;
    this.horiSelectView = horiSelectView;
    this.imgToprightLiving = imgToprightLiving;
    this.ivDecoration1 = ivDecoration1;
    this.ivDecoration2 = ivDecoration2;
    this.ivMainLogo = ivMainLogo;
    this.ivPlayIcon = ivPlayIcon;
    this.llDecoTopright = llDecoTopright;
    this.llIntroduce = llIntroduce;
    this.rlDecoration3 = rlDecoration3;
    this.tvIntroduce = tvIntroduce;
    this.tvPlaying = tvPlaying;
    this.tvProgramMenu = tvProgramMenu;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadiopeanutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadiopeanutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view keeps the return value the layout root. If
    // inflate were called with attach set to true, it would return the parent instead and bind
    // would cast the wrong view.
    View root = inflater.inflate(R.layout.layout_radiopeanut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadiopeanutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. For example, if bannerHead and fl_selector resolve but headerLayout is
    // absent, the break leaves id as R.id.headerLayout, and the exception names it.
    missingId: {
      id = R.id.bannerHead;
      XBanner bannerHead = rootView.findViewById(id);
      if (bannerHead == null) {
        break missingId;
      }

      id = R.id.fl_selector;
      FrameLayout flSelector = rootView.findViewById(id);
      if (flSelector == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.horiSelectView;
      // The view registered under horiSelectView must be a HorizontalselectedView. A different
      // class under that id throws ClassCastException here instead of reaching the missing-id
      // path.
      HorizontalselectedView horiSelectView = rootView.findViewById(id);
      if (horiSelectView == null) {
        break missingId;
      }

      // Field names follow the ids with underscores dropped and the following letter capitalised:
      // img_topright_living becomes imgToprightLiving and tv_title2 becomes tvTitle2. Ids already
      // in camel case, such as tvProgramMenu, keep their spelling.
      id = R.id.img_topright_living;
      MyImageView imgToprightLiving = rootView.findViewById(id);
      if (imgToprightLiving == null) {
        break missingId;
      }

      id = R.id.iv_decoration1;
      ImageView ivDecoration1 = rootView.findViewById(id);
      if (ivDecoration1 == null) {
        break missingId;
      }

      id = R.id.iv_decoration2;
      ImageView ivDecoration2 = rootView.findViewById(id);
      if (ivDecoration2 == null) {
        break missingId;
      }

      id = R.id.iv_main_logo;
      ImageView ivMainLogo = rootView.findViewById(id);
      if (ivMainLogo == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = rootView.findViewById(id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ll_deco_topright;
      LinearLayout llDecoTopright = rootView.findViewById(id);
      if (llDecoTopright == null) {
        break missingId;
      }

      id = R.id.ll_introduce;
      LinearLayout llIntroduce = rootView.findViewById(id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.rl_decoration3;
      RelativeLayout rlDecoration3 = rootView.findViewById(id);
      if (rlDecoration3 == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      TextView tvPlaying = rootView.findViewById(id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = R.id.tvProgramMenu;
      TextView tvProgramMenu = rootView.findViewById(id);
      if (tvProgramMenu == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast still requires the inflated
      // root to be a LinearLayout.
      return new LayoutRadiopeanutBinding((LinearLayout) rootView, bannerHead, flSelector,
          headerLayout, horiSelectView, imgToprightLiving, ivDecoration1, ivDecoration2, ivMainLogo,
          ivPlayIcon, llDecoTopright, llIntroduce, rlDecoration3, tvIntroduce, tvPlaying,
          tvProgramMenu, tvTitle2);
    }
    // Runs only after a break. getResourceName converts the last attempted id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
