/*
 * Gives typed access to the seventeen required views of the layout_timeline_tag_ask_info_head
 * layout under its LinearLayout root. These cover a head area with an image and mask, the tag name
 * and description, ordering text views, a post count, and one set of poster fields suffixed 0.
 * inflate creates the tree and passes it to bind, which resolves each child by ID in declaration
 * order and throws with the resource name of the first one missing. The resulting binding keeps
 * every view in a final, non-null field, so callers read them without further lookups.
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
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutTimelineTagAskInfoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTextMask;

  /**
   * Looked up by R.id.iv_img, not by an ivImg ID, so renaming the layout ID means changing the
   * lookup in bind, not just this field.
   */
  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final ImageView ivPosterAuthentication;

  @NonNull
  public final LinearLayout lvOrder;

  /**
   * Looked up by R.id.mask_view; as with ivImg, the field name and the layout ID are spelled
   * differently.
   */
  @NonNull
  public final RelativeLayout maskView;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvOrderHot;

  @NonNull
  public final TextView tvOrderNew;

  @NonNull
  public final TextView tvPostCount;

  @NonNull
  public final TextView tvPosterAnswer0;

  @NonNull
  public final TextView tvPosterDes0;

  /**
   * A CircleImageView from the baselib package although named with tv; bind casts the found view
   * to that type, so the layout element must be a CircleImageView or a subclass.
   */
  @NonNull
  public final CircleImageView tvPosterHead0;

  @NonNull
  public final TextView tvPosterName0;

  @NonNull
  public final TextView tvPosterTime0;

  @NonNull
  public final TextView tvTagDes;

  @NonNull
  public final TextView tvTagName;

  /**
   * Eighteen parameters in a fixed order; the call at the end of bind passes them by position, and
   * several share the TextView type, so a swapped argument there would still compile but bind
   * views to the wrong fields.
   */
  private LayoutTimelineTagAskInfoHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTextMask, @NonNull MyImageView ivImg,
      @NonNull ImageView ivPosterAuthentication, @NonNull LinearLayout lvOrder,
      @NonNull RelativeLayout maskView, @NonNull RelativeLayout rlHead, @NonNull TextView tvExpand,
      @NonNull TextView tvOrderHot, @NonNull TextView tvOrderNew, @NonNull TextView tvPostCount,
      @NonNull TextView tvPosterAnswer0, @NonNull TextView tvPosterDes0,
      @NonNull CircleImageView tvPosterHead0, @NonNull TextView tvPosterName0,
      @NonNull TextView tvPosterTime0, @NonNull TextView tvTagDes, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.imgTextMask = imgTextMask;
    this.ivImg = ivImg;
    this.ivPosterAuthentication = ivPosterAuthentication;
    this.lvOrder = lvOrder;
    this.maskView = maskView;
    this.rlHead = rlHead;
    this.tvExpand = tvExpand;
    this.tvOrderHot = tvOrderHot;
    this.tvOrderNew = tvOrderNew;
    this.tvPostCount = tvPostCount;
    this.tvPosterAnswer0 = tvPosterAnswer0;
    this.tvPosterDes0 = tvPosterDes0;
    this.tvPosterHead0 = tvPosterHead0;
    this.tvPosterName0 = tvPosterName0;
    this.tvPosterTime0 = tvPosterTime0;
    this.tvTagDes = tvTagDes;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineTagAskInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineTagAskInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true and then added with
    // addView, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_timeline_tag_ask_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineTagAskInfoHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields; if several children are absent, only the first
    // in this order is named in the exception.
    missingId: {
      id = R.id.imgTextMask;
      ImageView imgTextMask = rootView.findViewById(id);
      if (imgTextMask == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivPosterAuthentication;
      ImageView ivPosterAuthentication = rootView.findViewById(id);
      if (ivPosterAuthentication == null) {
        break missingId;
      }

      id = R.id.lvOrder;
      LinearLayout lvOrder = rootView.findViewById(id);
      if (lvOrder == null) {
        break missingId;
      }

      id = R.id.mask_view;
      RelativeLayout maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvOrderHot;
      TextView tvOrderHot = rootView.findViewById(id);
      if (tvOrderHot == null) {
        break missingId;
      }

      id = R.id.tvOrderNew;
      TextView tvOrderNew = rootView.findViewById(id);
      if (tvOrderNew == null) {
        break missingId;
      }

      id = R.id.tvPostCount;
      TextView tvPostCount = rootView.findViewById(id);
      if (tvPostCount == null) {
        break missingId;
      }

      id = R.id.tvPosterAnswer0;
      TextView tvPosterAnswer0 = rootView.findViewById(id);
      if (tvPosterAnswer0 == null) {
        break missingId;
      }

      id = R.id.tvPosterDes0;
      TextView tvPosterDes0 = rootView.findViewById(id);
      if (tvPosterDes0 == null) {
        break missingId;
      }

      // The assignment casts the found view to CircleImageView, so a view with this ID of another
      // type throws ClassCastException rather than taking the missing-view path.
      id = R.id.tvPosterHead0;
      CircleImageView tvPosterHead0 = rootView.findViewById(id);
      if (tvPosterHead0 == null) {
        break missingId;
      }

      id = R.id.tvPosterName0;
      TextView tvPosterName0 = rootView.findViewById(id);
      if (tvPosterName0 == null) {
        break missingId;
      }

      id = R.id.tvPosterTime0;
      TextView tvPosterTime0 = rootView.findViewById(id);
      if (tvPosterTime0 == null) {
        break missingId;
      }

      id = R.id.tvTagDes;
      TextView tvTagDes = rootView.findViewById(id);
      if (tvTagDes == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = rootView.findViewById(id);
      if (tvTagName == null) {
        break missingId;
      }

      return new LayoutTimelineTagAskInfoHeadBinding((LinearLayout) rootView, imgTextMask, ivImg,
          ivPosterAuthentication, lvOrder, maskView, rlHead, tvExpand, tvOrderHot, tvOrderNew,
          tvPostCount, tvPosterAnswer0, tvPosterDes0, tvPosterHead0, tvPosterName0, tvPosterTime0,
          tvTagDes, tvTagName);
    }
    // getResourceName gives the full package, type and entry name for the failing ID, so the
    // message names the view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
