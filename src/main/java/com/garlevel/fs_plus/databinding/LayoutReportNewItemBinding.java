/*
 * Gives typed access to the seven children of layout_report_new_item, with the LinearLayout root
 * behind getRoot(). The children are two TextView labels, a title text view, two MyImageView
 * instances, a plain View and a RelativeLayout. Both inflate overloads produce the root and pass
 * it to bind. bind checks each id in a fixed order and returns a holder only when all are present;
 * otherwise it throws, naming the first absent id.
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

public final class LayoutReportNewItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final MyImageView imgHot;

  /**
   * itemLine is typed as a bare View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final RelativeLayout rlInfos;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvTitle;

  private LayoutReportNewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView adTag,
      @NonNull MyImageView imgHot, @NonNull View itemLine, @NonNull MyImageView ivImg,
      @NonNull RelativeLayout rlInfos, @NonNull TextView tvClick, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.imgHot = imgHot;
    this.itemLine = itemLine;
    this.ivImg = ivImg;
    this.rlInfos = rlInfos;
    this.tvClick = tvClick;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately ensures bind receives this layout's root. It also means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_report_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportNewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with ad_tag and proceed in declaration order. For example, if ad_tag and
      // img_hot resolve but itemLine does not, id holds R.id.itemLine at the break and that name
      // is reported.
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

      id = R.id.rl_infos;
      RelativeLayout rlInfos = rootView.findViewById(id);
      if (rlInfos == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all seven lookups returned non-null. The root cast requires the layout's
      // root element to be a LinearLayout.
      return new LayoutReportNewItemBinding((LinearLayout) rootView, adTag, imgHot, itemLine, ivImg,
          rlInfos, tvClick, tvTitle);
    }
    // getResourceName resolves the failing numeric id to its full name through the view's
    // resources, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
