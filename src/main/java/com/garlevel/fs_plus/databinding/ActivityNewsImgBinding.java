/*
 * Collects eleven views of the R.layout.activity_news_img tree, rooted in a RelativeLayout, into
 * final fields. They are five MyImageView fields, a plain ImageView, a RelativeLayout, three
 * TextViews and a HackyViewPager. inflate builds the tree unattached, adds it to a parent when
 * asked and calls bind, which looks each id up in field order. The binding is built only after all
 * eleven lookups succeed. Otherwise bind throws NullPointerException naming the first id it
 * missed, and no later id is searched.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.HackyViewPager;
import com.garlevel.fs_plus.view.MyImageView;

public final class ActivityNewsImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivCollection;

  @NonNull
  public final MyImageView ivComment;

  /**
   * Plain ImageView, unlike the five MyImageView fields; it is found under R.id.ivRedPacket, the
   * one id here written without underscores.
   */
  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final MyImageView ivTool;

  /**
   * A RelativeLayout found under R.id.rv_tool; bind checks only its presence and type, not its
   * children.
   */
  @NonNull
  public final RelativeLayout rvTool;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  /**
   * Project class HackyViewPager found under R.id.vp_photo; the view there must be this class or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final HackyViewPager vpPhoto;

  private ActivityNewsImgBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivCollection, @NonNull MyImageView ivComment,
      @NonNull ImageView ivRedPacket, @NonNull MyImageView ivShare, @NonNull MyImageView ivTool,
      @NonNull RelativeLayout rvTool, @NonNull TextView tvComment, @NonNull TextView tvCommentNum,
      @NonNull TextView tvContent, @NonNull HackyViewPager vpPhoto) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.ivComment = ivComment;
    this.ivRedPacket = ivRedPacket;
    this.ivShare = ivShare;
    this.ivTool = ivTool;
    this.rvTool = rvTool;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.vpPhoto = vpPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_img, parent, false);
    // addView needs a non-null parent; the one-argument inflate avoids this branch by passing
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsImgBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      MyImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      MyImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      ImageView ivRedPacket = rootView.findViewById(id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_tool;
      MyImageView ivTool = rootView.findViewById(id);
      if (ivTool == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RelativeLayout rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vp_photo;
      HackyViewPager vpPhoto = rootView.findViewById(id);
      if (vpPhoto == null) {
        break missingId;
      }

      // Reached only with all eleven views found; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityNewsImgBinding((RelativeLayout) rootView, ivBack, ivCollection, ivComment,
          ivRedPacket, ivShare, ivTool, rvTool, tvComment, tvCommentNum, tvContent, vpPhoto);
    }
    // For example, with only tv_content missing, iv_back through tv_comment_num are found,
    // vp_photo is never searched, and the message carries the tv_content resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
