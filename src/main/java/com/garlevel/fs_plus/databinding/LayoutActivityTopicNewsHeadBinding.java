/*
 * Exposes thirteen views of a LinearLayout-rooted tree, among them a Banner from an external
 * banner library, a FlowLayout, a horizontal scroll container, a RecyclerView and several text and
 * image views. The inflate overloads create the tree from layout_activity_topic_news_head and
 * delegate to bind. bind resolves every id in a fixed order and constructs the binding only when
 * none is missing. A failure stops at the first absent id and reports it by resource name through
 * a NullPointerException.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;
import com.garlevel.fs_plus.view.MyImageView;
import com.to.aboomy.banner.Banner;

public final class LayoutActivityTopicNewsHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final HorizontalScrollView hsData;

  @NonNull
  public final ImageView imgYin;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout llTps;

  @NonNull
  public final RelativeLayout maskView;

  /**
   * Typed as RelativeLayout, so the view with id rv_content must be a RelativeLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rvContent;

  @NonNull
  public final RecyclerView rvTopAds;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under vHeadLine is accepted.
   */
  @NonNull
  public final View vHeadLine;

  /**
   * Private constructor; only bind calls it, after all thirteen lookups succeed.
   */
  private LayoutActivityTopicNewsHeadBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerAd, @NonNull FlowLayout flowLayout,
      @NonNull HorizontalScrollView hsData, @NonNull ImageView imgYin, @NonNull MyImageView ivImg,
      @NonNull LinearLayout llTps, @NonNull RelativeLayout maskView,
      @NonNull RelativeLayout rvContent, @NonNull RecyclerView rvTopAds, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vHeadLine) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.flowLayout = flowLayout;
    this.hsData = hsData;
    this.imgYin = imgYin;
    this.ivImg = ivImg;
    this.llTps = llTps;
    this.maskView = maskView;
    this.rvContent = rvContent;
    this.rvTopAds = rvTopAds;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vHeadLine = vHeadLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityTopicNewsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityTopicNewsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation. Attaching waits for
    // addView, so the view is added once and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_activity_topic_news_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityTopicNewsHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup is reported below.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so when the check breaks out, id names the
      // view that was not found. With bannerAd present and flow_layout missing, the error names
      // flow_layout and no later id is tried.
      id = R.id.bannerAd;
      Banner bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.hs_data;
      HorizontalScrollView hsData = rootView.findViewById(id);
      if (hsData == null) {
        break missingId;
      }

      id = R.id.imgYin;
      ImageView imgYin = rootView.findViewById(id);
      if (imgYin == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_tps;
      LinearLayout llTps = rootView.findViewById(id);
      if (llTps == null) {
        break missingId;
      }

      id = R.id.mask_view;
      RelativeLayout maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RelativeLayout rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvTopAds;
      RecyclerView rvTopAds = rootView.findViewById(id);
      if (rvTopAds == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      id = R.id.vHeadLine;
      // vHeadLine is the last lookup; reaching the constructor means all thirteen ids resolved.
      View vHeadLine = rootView.findViewById(id);
      if (vHeadLine == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top element is one; bind does not
      // check this before the cast.
      return new LayoutActivityTopicNewsHeadBinding((LinearLayout) rootView, bannerAd, flowLayout,
          hsData, imgYin, ivImg, llTps, maskView, rvContent, rvTopAds, tvContent, tvTime, tvTitle,
          vHeadLine);
    }
    // Only a break reaches here; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
