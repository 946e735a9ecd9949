/*
 * Gives typed handles to the ten child views of the layout_author_news_item layout, which is
 * rooted in a LinearLayout. The single-argument inflate calls the three-argument one, which
 * inflates detached, optionally attaches, then hands the root to bind. bind resolves each id in
 * turn and builds the binding only when all are present. Otherwise it throws with the resource
 * name of the first missing id.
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

public final class LayoutAuthorNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adDel;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final ImageView ivImg;

  /**
   * The only RelativeLayout among the fields; its type must match the view declared under
   * rl_infos, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlInfos;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  private LayoutAuthorNewsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView adDel,
      @NonNull TextView adTag, @NonNull ImageView ivImg, @NonNull RelativeLayout rlInfos,
      @NonNull TextView tvChannel, @NonNull TextView tvClick, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.adDel = adDel;
    this.adTag = adTag;
    this.ivImg = ivImg;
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
  public static LayoutAuthorNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root itself; with true it would return parent,
    // and bind would then search and cast parent instead.
    View root = inflater.inflate(R.layout.layout_author_news_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the root keeps
      // the LayoutParams built from parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthorNewsItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id the error reports: with both tv_time and tv_top absent, id
    // still holds tv_time when the block is left.
    missingId: {
      id = R.id.ad_del;
      ImageView adDel = rootView.findViewById(id);
      if (adDel == null) {
        break missingId;
      }

      id = R.id.ad_tag;
      TextView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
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
      TextView tvTag = rootView.findViewById(id);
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

      // The root cast needs the passed view to be a LinearLayout; any other type throws
      // ClassCastException here, after all ten lookups have passed.
      return new LayoutAuthorNewsItemBinding((LinearLayout) rootView, adDel, adTag, ivImg, rlInfos,
          tvChannel, tvClick, tvTag, tvTime, tvTitle, tvTop);
    }
    // getResourceName yields a package:type/entry string, for example one ending in id/tv_top when
    // only tv_top is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
