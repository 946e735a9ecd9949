/*
 * Binds the views of the layout_new_live_item layout, a LinearLayout root with thirty required
 * child views, to typed final fields. The two inflate overloads create the view tree and pass it
 * to bind; bind can also take a tree inflated elsewhere. bind searches for every ID in a fixed
 * order and builds the binding only if all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing ID. The views are found once here, so callers read
 * these fields instead of searching the tree again for each item.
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
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutNewLiveItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five image fields are typed MyImageView, while ivLiveGif is a plain ImageView. The declared
   * type is what each lookup in bind casts the found view to, so changing a widget class in the
   * layout means changing its field here too.
   */
  @NonNull
  public final MyImageView imgHot;

  @NonNull
  public final MyImageView ivIcon;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final ImageView ivLiveGif;

  @NonNull
  public final MyImageView ivMask;

  @NonNull
  public final MyImageView ivVShare;

  @NonNull
  public final MyImageView ivVWechat;

  /**
   * llButtomInfo, llMidInfo, llRealBottom and llTopInfo are all held as LinearLayout; giving any
   * of them another ViewGroup type in the layout would make bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llButtomInfo;

  @NonNull
  public final LinearLayout llMidInfo;

  @NonNull
  public final LinearLayout llRealBottom;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvChannel1;

  @NonNull
  public final TextView tvClick1;

  /**
   * Despite its tv prefix this field is an ImageView, while tvLiveStates1 just below is a
   * TextView, so only the latter can take text.
   */
  @NonNull
  public final ImageView tvLiveStates;

  @NonNull
  public final TextView tvLiveStates1;

  @NonNull
  public final TextView tvNowlive;

  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvTag1;

  /**
   * tvTime, tvTime1 and tvTime2 are three separate views with their own IDs, and the same holds
   * for the tvTitle and tvChannel groups; bind checks each one on its own.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTop1;

  /**
   * Typed as plain View, so a widget of any class with this ID satisfies the lookup, but only View
   * methods are available without a cast.
   */
  @NonNull
  public final View vItemLiveLine;

  @NonNull
  public final View vItemLivePadding;

  /**
   * Takes 31 arguments in field order, and bind passes them by position. Most of them are
   * TextViews, so two swapped arguments would still compile; adding a view means updating the
   * field, this signature, the lookup and the call together.
   */
  private LayoutNewLiveItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgHot,
      @NonNull MyImageView ivIcon, @NonNull MyImageView ivImg, @NonNull ImageView ivLiveGif,
      @NonNull MyImageView ivMask, @NonNull MyImageView ivVShare, @NonNull MyImageView ivVWechat,
      @NonNull LinearLayout llButtomInfo, @NonNull LinearLayout llMidInfo,
      @NonNull LinearLayout llRealBottom, @NonNull LinearLayout llTopInfo,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvChannel, @NonNull TextView tvChannel1,
      @NonNull TextView tvClick1, @NonNull ImageView tvLiveStates,
      @NonNull TextView tvLiveStates1, @NonNull TextView tvNowlive, @NonNull TextView tvP1,
      @NonNull TextView tvP2, @NonNull TextView tvTag1, @NonNull TextView tvTime,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTop1,
      @NonNull View vItemLiveLine, @NonNull View vItemLivePadding) {
    this.rootView = rootView;
    this.imgHot = imgHot;
    this.ivIcon = ivIcon;
    this.ivImg = ivImg;
    this.ivLiveGif = ivLiveGif;
    this.ivMask = ivMask;
    this.ivVShare = ivVShare;
    this.ivVWechat = ivVWechat;
    this.llButtomInfo = llButtomInfo;
    this.llMidInfo = llMidInfo;
    this.llRealBottom = llRealBottom;
    this.llTopInfo = llTopInfo;
    this.rlVideo = rlVideo;
    this.tvChannel = tvChannel;
    this.tvChannel1 = tvChannel1;
    this.tvClick1 = tvClick1;
    this.tvLiveStates = tvLiveStates;
    this.tvLiveStates1 = tvLiveStates1;
    this.tvNowlive = tvNowlive;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.tvTag1 = tvTag1;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTop1 = tvTop1;
    this.vItemLiveLine = vItemLiveLine;
    this.vItemLivePadding = vItemLivePadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root to the parent's
    // layout parameters without adding it. The addView step then runs only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_new_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewLiveItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched at each step, so a break out of this labeled block carries
    // the missing ID to the error path after it.
    missingId: {
      id = R.id.img_hot;
      // findViewById is generic, so this assignment casts the result. A view with this ID but of
      // another class throws ClassCastException here rather than taking the null path.
      MyImageView imgHot = rootView.findViewById(id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      MyImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_live_gif;
      ImageView ivLiveGif = rootView.findViewById(id);
      if (ivLiveGif == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      MyImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_v_share;
      MyImageView ivVShare = rootView.findViewById(id);
      if (ivVShare == null) {
        break missingId;
      }

      id = R.id.iv_v_wechat;
      MyImageView ivVWechat = rootView.findViewById(id);
      if (ivVWechat == null) {
        break missingId;
      }

      id = R.id.ll_buttom_info;
      LinearLayout llButtomInfo = rootView.findViewById(id);
      if (llButtomInfo == null) {
        break missingId;
      }

      id = R.id.ll_mid_info;
      LinearLayout llMidInfo = rootView.findViewById(id);
      if (llMidInfo == null) {
        break missingId;
      }

      // This ID is camel-case unlike its neighbours, and the lookup uses the name exactly as
      // declared in R.
      id = R.id.llRealBottom;
      LinearLayout llRealBottom = rootView.findViewById(id);
      if (llRealBottom == null) {
        break missingId;
      }

      id = R.id.ll_top_info;
      LinearLayout llTopInfo = rootView.findViewById(id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_channel1;
      TextView tvChannel1 = rootView.findViewById(id);
      if (tvChannel1 == null) {
        break missingId;
      }

      id = R.id.tv_click1;
      TextView tvClick1 = rootView.findViewById(id);
      if (tvClick1 == null) {
        break missingId;
      }

      id = R.id.tv_live_states;
      // Looked up as an ImageView to match the field's type, whatever its name suggests.
      ImageView tvLiveStates = rootView.findViewById(id);
      if (tvLiveStates == null) {
        break missingId;
      }

      id = R.id.tv_live_states1;
      TextView tvLiveStates1 = rootView.findViewById(id);
      if (tvLiveStates1 == null) {
        break missingId;
      }

      id = R.id.tv_nowlive;
      TextView tvNowlive = rootView.findViewById(id);
      if (tvNowlive == null) {
        break missingId;
      }

      id = R.id.tv_p1;
      TextView tvP1 = rootView.findViewById(id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tv_p2;
      TextView tvP2 = rootView.findViewById(id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_top1;
      TextView tvTop1 = rootView.findViewById(id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.v_item_live_line;
      View vItemLiveLine = rootView.findViewById(id);
      if (vItemLiveLine == null) {
        break missingId;
      }

      id = R.id.v_item_live_padding;
      View vItemLivePadding = rootView.findViewById(id);
      if (vItemLivePadding == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast requires a LinearLayout root, and
      // the arguments must stay in constructor order.
      return new LayoutNewLiveItemBinding((LinearLayout) rootView, imgHot, ivIcon, ivImg, ivLiveGif,
          ivMask, ivVShare, ivVWechat, llButtomInfo, llMidInfo, llRealBottom, llTopInfo, rlVideo,
          tvChannel, tvChannel1, tvClick1, tvLiveStates, tvLiveStates1, tvNowlive, tvP1, tvP2,
          tvTag1, tvTime, tvTime1, tvTime2, tvTitle, tvTitle1, tvTitle2, tvTop1, vItemLiveLine,
          vItemLivePadding);
    }
    // Worked case: if iv_icon is missing, img_hot has already been found, id equals R.id.iv_icon,
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
