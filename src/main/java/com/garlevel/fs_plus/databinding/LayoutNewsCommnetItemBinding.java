/*
 * Binds one comment list item: a LinearLayout root holding a CircleImageView, an ImageView, two
 * LinearLayouts, a RelativeLayout and seven TextViews. inflate creates the item view and delegates
 * to bind, which looks up twelve children in a fixed order and keeps them in final fields through
 * the private constructor. A missing child stops the lookups at once and becomes a
 * NullPointerException naming its resource id, so a half-filled binding is never returned.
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

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class LayoutNewsCommnetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgContent;

  /**
   * Typed as CircleImageView from the base library, so a plain ImageView under iv_head would fail
   * with ClassCastException at the lookup's assignment rather than return null.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOtherContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopHint;

  @NonNull
  public final RelativeLayout vHead;

  private LayoutNewsCommnetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgContent, @NonNull CircleImageView ivHead, @NonNull LinearLayout llName,
      @NonNull LinearLayout llOtherContent, @NonNull TextView tvContent, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull TextView tvRegion, @NonNull TextView tvReply,
      @NonNull TextView tvTime, @NonNull TextView tvTopHint, @NonNull RelativeLayout vHead) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.ivHead = ivHead;
    this.llName = llName;
    this.llOtherContent = llOtherContent;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvRegion = tvRegion;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvTopHint = tvTopHint;
    this.vHead = vHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCommnetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCommnetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only shapes layout params. A true attachToParent
    // then adds the view, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_news_commnet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCommnetItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_other_content;
      LinearLayout llOtherContent = rootView.findViewById(id);
      if (llOtherContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      // The id is tvReply as written, not tv_reply; renaming it in the layout means changing this
      // lookup too, and the same holds for tvTopHint below.
      id = R.id.tvReply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTopHint;
      TextView tvTopHint = rootView.findViewById(id);
      if (tvTopHint == null) {
        break missingId;
      }

      id = R.id.v_head;
      RelativeLayout vHead = rootView.findViewById(id);
      if (vHead == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since seven of the
      // arguments share the TextView type and a swap would still compile.
      return new LayoutNewsCommnetItemBinding((LinearLayout) rootView, imgContent, ivHead, llName,
          llOtherContent, tvContent, tvLike, tvName, tvRegion, tvReply, tvTime, tvTopHint, vHead);
    }
    // id still holds the value set just before the failed lookup. If only v_head is absent, all
    // eleven earlier views are found and the message names v_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
