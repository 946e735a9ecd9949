/*
 * Binds the activity_start layout, whose root is a FrameLayout, to 11 typed child views, including
 * an androidx ViewPager and three RelativeLayouts. The inflate overloads build the tree and pass
 * the root to bind. bind resolves each child in order and builds the immutable holder only when
 * all are found. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, not a LinearLayout, so getRoot returns FrameLayout and bind
   * casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * ivAd is a MyImageView while the two fields below are plain ImageView, so the layout must
   * declare the matching class at each ID.
   */
  @NonNull
  public final MyImageView ivAd;

  @NonNull
  public final ImageView ivGotoDetail;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final RelativeLayout lay3;

  @NonNull
  public final RelativeLayout llSlogon;

  /**
   * Despite its lv prefix, this field is a FrameLayout, and that is the type the layout must
   * declare at lv_cancel.
   */
  @NonNull
  public final FrameLayout lvCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLogoName;

  @NonNull
  public final TextView tvVersion;

  /**
   * This is the androidx.viewpager ViewPager, so the layout must declare that class at view_pager,
   * not another pager class.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityStartBinding(@NonNull FrameLayout rootView, @NonNull MyImageView ivAd,
      @NonNull ImageView ivGotoDetail, @NonNull ImageView ivShadow, @NonNull RelativeLayout lay2,
      @NonNull RelativeLayout lay3, @NonNull RelativeLayout llSlogon, @NonNull FrameLayout lvCancel,
      @NonNull TextView tvCancel, @NonNull TextView tvLogoName, @NonNull TextView tvVersion,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivGotoDetail = ivGotoDetail;
    this.ivShadow = ivShadow;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.llSlogon = llSlogon;
    this.lvCancel = lvCancel;
    this.tvCancel = tvCancel;
    this.tvLogoName = tvLogoName;
    this.tvVersion = tvVersion;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only. The addView below attaches the root and
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_ad;
      MyImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      // The ID names ivGotoDetail, ivShadow and tvLogoName are camelCase among snake_case
      // neighbors, and they must match the layout exactly.
      id = R.id.ivGotoDetail;
      ImageView ivGotoDetail = rootView.findViewById(id);
      if (ivGotoDetail == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.lay2;
      RelativeLayout lay2 = rootView.findViewById(id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      RelativeLayout lay3 = rootView.findViewById(id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.ll_slogon;
      RelativeLayout llSlogon = rootView.findViewById(id);
      if (llSlogon == null) {
        break missingId;
      }

      id = R.id.lv_cancel;
      FrameLayout lvCancel = rootView.findViewById(id);
      if (lvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLogoName;
      TextView tvLogoName = rootView.findViewById(id);
      if (tvLogoName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // This is the last lookup, so a missing view_pager is reported only after every earlier ID
      // has been found.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a FrameLayout.
      return new ActivityStartBinding((FrameLayout) rootView, ivAd, ivGotoDetail, ivShadow, lay2,
          lay3, llSlogon, lvCancel, tvCancel, tvLogoName, tvVersion, viewPager);
    }
    // id is the ID whose lookup returned null, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
