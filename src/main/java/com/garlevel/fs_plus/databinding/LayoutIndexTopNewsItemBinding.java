/*
 * Holds typed references to the thirteen child views of the top news item layout, mixing
 * MyImageView, TextView, LinearLayout and plain View types. The inflate overloads create the tree
 * and pass its root to bind, which checks each id in turn and calls the private constructor only
 * when none is missing. The binding therefore never carries a null field, and getRoot returns the
 * same LinearLayout that bind was given.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutIndexTopNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView adDel;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final MyImageView imgHot;

  /**
   * Typed as a plain View, so it offers only View methods without a cast.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout llInfos;

  @NonNull
  public final LinearLayout rlInfos;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final MyImageView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * The argument order here must match the call at the end of bind, since several parameters share
   * a type and a swapped pair would still compile.
   */
  private LayoutIndexTopNewsItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView adDel,
      @NonNull TextView adTag, @NonNull MyImageView imgHot, @NonNull View itemLine,
      @NonNull MyImageView ivImg, @NonNull LinearLayout llInfos, @NonNull LinearLayout rlInfos,
      @NonNull TextView tvChannel, @NonNull TextView tvClick, @NonNull MyImageView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTop) {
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
  public static LayoutIndexTopNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, nothing is attached and the root's layout attributes are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexTopNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attaching here, so bind always receives
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_index_top_news_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexTopNewsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With thirteen lookups, the first missing view wins. If both ll_infos and tv_time are absent,
    // the break after ll_infos fires with id equal to R.id.ll_infos, and tv_time is never checked.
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
      // Looked up as a LinearLayout, so a view of a different type with this id makes this
      // assignment throw ClassCastException.
      LinearLayout rlInfos = rootView.findViewById(id);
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

      // Only reached when every lookup above returned non-null. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutIndexTopNewsItemBinding((LinearLayout) rootView, adDel, adTag, imgHot,
          itemLine, ivImg, llInfos, rlInfos, tvChannel, tvClick, tvTag, tvTime, tvTitle, tvTop);
    }
    // id still holds the failing lookup's id here, because no assignment follows the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
