/*
 * Binds the layout_new_subscription_item layout, a LinearLayout root with thirteen required child
 * views, to typed final fields. Both inflate overloads create the tree and call bind, and bind can
 * also wrap a tree inflated elsewhere. bind searches the IDs in a fixed order and stops at the
 * first missing one, throwing a NullPointerException with that ID's resource name. Otherwise it
 * passes every found view to the private constructor.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutNewSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * adDel is a MyImageView, but adTag just below is a TextView, so the two ad fields take
   * different setters.
   */
  @NonNull
  public final MyImageView adDel;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final MyImageView imgHot;

  /**
   * Plain View, so only View methods such as visibility changes are available on it without a
   * cast.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final MyImageView ivImg;

  /**
   * llInfos is a LinearLayout and rlInfos a RelativeLayout, each found by its own ID.
   */
  @NonNull
  public final LinearLayout llInfos;

  @NonNull
  public final RelativeLayout rlInfos;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvClick;

  /**
   * Typed MyImageView despite the tv prefix, so it shows an image rather than text; the lookup in
   * bind casts to this type.
   */
  @NonNull
  public final MyImageView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, with fourteen positional parameters that bind fills in field order; several share the
   * TextView or MyImageView type, so a swap would still compile.
   */
  private LayoutNewSubscriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView adDel, @NonNull TextView adTag, @NonNull MyImageView imgHot,
      @NonNull View itemLine, @NonNull MyImageView ivImg, @NonNull LinearLayout llInfos,
      @NonNull RelativeLayout rlInfos, @NonNull TextView tvChannel, @NonNull TextView tvClick,
      @NonNull MyImageView tvTag, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.adDel = adDel;
    this.adTag = adTag;
    this.imgHot = imgHot;
    this.itemLine = itemLine;
    this.ivImg = ivImg;
    this.llInfos = llInfos;
    this.rlInfos = rlInfos;
    this.tvChannel = tvChannel;
    this.tvClick = tvClick;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attaching and no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it. Passing
    // false to inflate leaves attaching to that step.
    View root = inflater.inflate(R.layout.layout_new_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewSubscriptionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call with id
    // still set to the ID that failed.
    missingId: {
      id = R.id.ad_del;
      MyImageView adDel = rootView.findViewById(id);
      if (adDel == null) {
        break missingId;
      }

      id = R.id.ad_tag;
      TextView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.img_hot;
      MyImageView imgHot = rootView.findViewById(id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.itemLine;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_infos;
      LinearLayout llInfos = rootView.findViewById(id);
      if (llInfos == null) {
        break missingId;
      }

      id = R.id.rl_infos;
      RelativeLayout rlInfos = rootView.findViewById(id);
      if (rlInfos == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // findViewById's generic result is cast to MyImageView here. A view with this ID of another
      // class throws ClassCastException instead of breaking out.
      MyImageView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // Only reached when all thirteen views were found. The LinearLayout cast fixes the type of
      // the layout's root.
      return new LayoutNewSubscriptionItemBinding((LinearLayout) rootView, adDel, adTag, imgHot,
          itemLine, ivImg, llInfos, rlInfos, tvChannel, tvClick, tvTag, tvTime, tvTitle, tvTop);
    }
    // Worked case: if tv_click is absent, the first eight lookups have succeeded, id equals
    // R.id.tv_click, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
