/*
 * Gives typed access to the six required views of layout_new_item2_rect: imgPlaySanjiao, ivImg,
 * rlInfos, tvBoCount, tvTitle and a RelativeLayout videoCantainer. inflate inflates the layout and
 * passes its root to bind. bind finds each view by ID in order and throws a NullPointerException
 * naming the first one absent.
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

public final class LayoutNewItem2RectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain ImageView, unlike ivImg, which uses MyImageView.
   */
  @NonNull
  public final ImageView imgPlaySanjiao;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout rlInfos;

  @NonNull
  public final TextView tvBoCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout videoCantainer;

  private LayoutNewItem2RectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPlaySanjiao, @NonNull MyImageView ivImg, @NonNull LinearLayout rlInfos,
      @NonNull TextView tvBoCount, @NonNull TextView tvTitle,
      @NonNull RelativeLayout videoCantainer) {
    this.rootView = rootView;
    this.imgPlaySanjiao = imgPlaySanjiao;
    this.ivImg = ivImg;
    this.rlInfos = rlInfos;
    this.tvBoCount = tvBoCount;
    this.tvTitle = tvTitle;
    this.videoCantainer = videoCantainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewItem2RectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewItem2RectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams for the root; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.layout_new_item2_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewItem2RectBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks matters only for the message. If both tv_title and video_cantainer are
    // missing, tv_title is checked first and is the one reported.
    missingId: {
      id = R.id.img_play_sanjiao;
      ImageView imgPlaySanjiao = rootView.findViewById(id);
      if (imgPlaySanjiao == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_infos;
      LinearLayout rlInfos = rootView.findViewById(id);
      if (rlInfos == null) {
        break missingId;
      }

      id = R.id.tv_bo_count;
      TextView tvBoCount = rootView.findViewById(id);
      if (tvBoCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_cantainer;
      // Typed RelativeLayout here, whereas LayoutNewItem2Binding expects a FrameLayout under the
      // same ID, so a view of another class fails with ClassCastException at this assignment.
      RelativeLayout videoCantainer = rootView.findViewById(id);
      if (videoCantainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayoutNewItem2RectBinding((LinearLayout) rootView, imgPlaySanjiao, ivImg, rlInfos,
          tvBoCount, tvTitle, videoCantainer);
    }
    // The name comes in package:id/entry form, for example com.garlevel.fs_plus:id/tv_bo_count
    // when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
