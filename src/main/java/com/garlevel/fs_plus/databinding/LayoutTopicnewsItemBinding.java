/*
 * Gives typed access to the twelve child views of the layout_topicnews_item layout, whose root is
 * a LinearLayout. Callers use an inflate overload, which inflates the layout and passes the new
 * root to bind, or call bind on a view already inflated from this layout. bind looks up each ID in
 * a fixed order, from ad_del to tv_top, and throws, naming the first view it cannot find, so a
 * binding it returns holds only non-null references.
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

public final class LayoutTopicnewsItemBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * adDel, imgHot and ivImg are all MyImageView; bind casts each lookup to that type.
   */
  @NonNull
  public final MyImageView adDel;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final MyImageView imgHot;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout newsCantainer;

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

  private LayoutTopicnewsItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView adDel,
      @NonNull TextView adTag, @NonNull MyImageView imgHot, @NonNull MyImageView ivImg,
      @NonNull LinearLayout newsCantainer, @NonNull RelativeLayout rlInfos,
      @NonNull TextView tvChannel, @NonNull TextView tvClick, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.adDel = adDel;
    this.adTag = adTag;
    this.imgHot = imgHot;
    this.ivImg = ivImg;
    this.newsCantainer = newsCantainer;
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
  public static LayoutTopicnewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicnewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_topicnews_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicnewsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor, leaving id set
    // to the ID that was not found; only the first absent view is reported even when several are
    // absent.
    missingId: {
      id = R.id.ad_del;
      // findViewById searches rootView and its descendants; a view of another class under this ID
      // throws ClassCastException instead of returning null.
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

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The ID is spelled newsCantainer in the layout, and the lookup must use that exact spelling
      // to find the view.
      id = R.id.newsCantainer;
      LinearLayout newsCantainer = rootView.findViewById(id);
      if (newsCantainer == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // twelve lookups succeed.
      return new LayoutTopicnewsItemBinding((LinearLayout) rootView, adDel, adTag, imgHot, ivImg,
          newsCantainer, rlInfos, tvChannel, tvClick, tvTag, tvTime, tvTitle, tvTop);
    }
    // The int ID is turned into its full resource name; if, say, rl_infos is the first absent
    // view, the message ends in id/rl_infos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
