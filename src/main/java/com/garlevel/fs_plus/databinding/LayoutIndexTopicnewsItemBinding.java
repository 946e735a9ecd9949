/*
 * Binds the topic news item layout, exposing ten child views plus the LinearLayout root. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so an
 * instance exists only after all ten ids were found under the root. Unlike the top news binding,
 * rl_infos is fetched as a RelativeLayout and tv_tag as a TextView, so the two bindings are not
 * interchangeable even where field names match.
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

public final class LayoutIndexTopicnewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView adDel;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final MyImageView ivImg;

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

  /**
   * Many parameters are TextViews, so order matters: the call at the end of bind must list them in
   * exactly this sequence.
   */
  private LayoutIndexTopicnewsItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView adDel, @NonNull TextView adTag, @NonNull MyImageView ivImg,
      @NonNull RelativeLayout rlInfos, @NonNull TextView tvChannel, @NonNull TextView tvClick,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTop) {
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
  public static LayoutIndexTopicnewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexTopicnewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root itself, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.layout_index_topicnews_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if called with attachToParent true and a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexTopicnewsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every break lands after this block. For example, a missing tv_click stops the scan with id
    // set to R.id.tv_click, after the five lookups before it have succeeded.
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

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_infos;
      // A view with this id that is not a RelativeLayout makes this assignment throw
      // ClassCastException rather than break.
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

      return new LayoutIndexTopicnewsItemBinding((LinearLayout) rootView, adDel, adTag, ivImg,
          rlInfos, tvChannel, tvClick, tvTag, tvTime, tvTitle, tvTop);
    }
    // Produces a readable name such as package:id/tv_title for the message instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
