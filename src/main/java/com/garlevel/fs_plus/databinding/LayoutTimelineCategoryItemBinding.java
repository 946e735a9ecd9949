/*
 * Binds the views of the layout_timeline_category_item layout to typed fields for a timeline
 * category entry. inflate builds the view tree and passes its root to bind. bind resolves each
 * required view by ID in field order and builds the binding through the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming the first absent ID. One
 * container field is not looked up at all: it is the root view itself.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.MomentAdFlashView;
import com.stx.xhb.androidx.XBanner;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so the
 * view references stay fixed for the life of the binding.
 */
public final class LayoutTimelineCategoryItemBinding implements ViewBinding {
  /**
   * The root of the inflated layout, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An XBanner from the com.stx.xhb library. bind only locates it and sets no data or listeners on
   * it.
   */
  @NonNull
  public final XBanner bannerAd;

  @NonNull
  public final ImageView btnCategorySubscribe;

  /**
   * Typed as the project's MomentAdFlashView. The view under R.id.flashView must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MomentAdFlashView flashView;

  @NonNull
  public final ImageView imgBglogoBottom;

  @NonNull
  public final ImageView imgCategoryBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout lvTopic0;

  @NonNull
  public final LinearLayout lvTopic1;

  @NonNull
  public final LinearLayout lvTopic2;

  @NonNull
  public final LinearLayout lvTopic3;

  @NonNull
  public final LinearLayout momentAdCantainer;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout momentCategoryCantainer;

  /**
   * The only FrameLayout among the container fields, so the layout must declare this ID on a
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout momentCategoryInfoCantainer;

  @NonNull
  public final LinearLayout momentTopicCantainer;

  /**
   * A RecyclerView that bind only finds. No adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rvTopAds;

  @NonNull
  public final TextView tvChangeTag;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumTip;

  @NonNull
  public final TextView tvQuanYouNum;

  @NonNull
  public final TextView tvQuanYouNumTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicDes0;

  @NonNull
  public final TextView tvTopicDes1;

  @NonNull
  public final TextView tvTopicDes2;

  @NonNull
  public final TextView tvTopicDes3;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicTitle0;

  @NonNull
  public final TextView tvTopicTitle1;

  @NonNull
  public final TextView tvTopicTitle2;

  @NonNull
  public final TextView tvTopicTitle3;

  /**
   * Receives views that bind has already resolved, in the same order as the fields. It performs no
   * checks of its own.
   */
  private LayoutTimelineCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull XBanner bannerAd, @NonNull ImageView btnCategorySubscribe,
      @NonNull MomentAdFlashView flashView, @NonNull ImageView imgBglogoBottom,
      @NonNull ImageView imgCategoryBg, @NonNull ImageView ivImg, @NonNull LinearLayout lvTopic0,
      @NonNull LinearLayout lvTopic1, @NonNull LinearLayout lvTopic2, @NonNull LinearLayout lvTopic3,
      @NonNull LinearLayout momentAdCantainer, @NonNull LinearLayout momentCategoryCantainer,
      @NonNull FrameLayout momentCategoryInfoCantainer, @NonNull LinearLayout momentTopicCantainer,
      @NonNull RecyclerView rvTopAds, @NonNull TextView tvChangeTag, @NonNull TextView tvNum,
      @NonNull TextView tvNumTip, @NonNull TextView tvQuanYouNum, @NonNull TextView tvQuanYouNumTip,
      @NonNull TextView tvTitle, @NonNull TextView tvTopicDes0, @NonNull TextView tvTopicDes1,
      @NonNull TextView tvTopicDes2, @NonNull TextView tvTopicDes3, @NonNull TextView tvTopicName,
      @NonNull TextView tvTopicTitle0, @NonNull TextView tvTopicTitle1,
      @NonNull TextView tvTopicTitle2, @NonNull TextView tvTopicTitle3) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.btnCategorySubscribe = btnCategorySubscribe;
    this.flashView = flashView;
    this.imgBglogoBottom = imgBglogoBottom;
    this.imgCategoryBg = imgCategoryBg;
    this.ivImg = ivImg;
    this.lvTopic0 = lvTopic0;
    this.lvTopic1 = lvTopic1;
    this.lvTopic2 = lvTopic2;
    this.lvTopic3 = lvTopic3;
    this.momentAdCantainer = momentAdCantainer;
    this.momentCategoryCantainer = momentCategoryCantainer;
    this.momentCategoryInfoCantainer = momentCategoryInfoCantainer;
    this.momentTopicCantainer = momentTopicCantainer;
    this.rvTopAds = rvTopAds;
    this.tvChangeTag = tvChangeTag;
    this.tvNum = tvNum;
    this.tvNumTip = tvNumTip;
    this.tvQuanYouNum = tvQuanYouNum;
    this.tvQuanYouNumTip = tvQuanYouNumTip;
    this.tvTitle = tvTitle;
    this.tvTopicDes0 = tvTopicDes0;
    this.tvTopicDes1 = tvTopicDes1;
    this.tvTopicDes2 = tvTopicDes2;
    this.tvTopicDes3 = tvTopicDes3;
    this.tvTopicName = tvTopicName;
    this.tvTopicTitle0 = tvTopicTitle0;
    this.tvTopicTitle1 = tvTopicTitle1;
    this.tvTopicTitle2 = tvTopicTitle2;
    this.tvTopicTitle3 = tvTopicTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root's layout attributes become
    // layout params without adding it twice. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_timeline_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out of this labelled block to the throw below.
    // If tvNum and tvTitle were both missing, tvNum would be reported because it is checked first.
    missingId: {
      // findViewById searches the root and its descendants and casts the result to the declared
      // type. A view of the wrong class under a matching ID throws ClassCastException instead of
      // being reported as missing.
      XBanner bannerAd = rootView.findViewById(R.id.bannerAd);
      if (bannerAd == null) {
        id = R.id.bannerAd;
        break missingId;
      }
      ImageView btnCategorySubscribe = rootView.findViewById(R.id.btnCategorySubscribe);
      if (btnCategorySubscribe == null) {
        id = R.id.btnCategorySubscribe;
        break missingId;
      }
      MomentAdFlashView flashView = rootView.findViewById(R.id.flashView);
      if (flashView == null) {
        id = R.id.flashView;
        break missingId;
      }
      // The field name and the ID differ here: the view is found under img_bglogo_bottom.
      ImageView imgBglogoBottom = rootView.findViewById(R.id.img_bglogo_bottom);
      if (imgBglogoBottom == null) {
        id = R.id.img_bglogo_bottom;
        break missingId;
      }
      ImageView imgCategoryBg = rootView.findViewById(R.id.imgCategoryBg);
      if (imgCategoryBg == null) {
        id = R.id.imgCategoryBg;
        break missingId;
      }
      ImageView ivImg = rootView.findViewById(R.id.ivImg);
      if (ivImg == null) {
        id = R.id.ivImg;
        break missingId;
      }
      LinearLayout lvTopic0 = rootView.findViewById(R.id.lvTopic0);
      if (lvTopic0 == null) {
        id = R.id.lvTopic0;
        break missingId;
      }
      LinearLayout lvTopic1 = rootView.findViewById(R.id.lvTopic1);
      if (lvTopic1 == null) {
        id = R.id.lvTopic1;
        break missingId;
      }
      LinearLayout lvTopic2 = rootView.findViewById(R.id.lvTopic2);
      if (lvTopic2 == null) {
        id = R.id.lvTopic2;
        break missingId;
      }
      LinearLayout lvTopic3 = rootView.findViewById(R.id.lvTopic3);
      if (lvTopic3 == null) {
        id = R.id.lvTopic3;
        break missingId;
      }
      LinearLayout momentAdCantainer = rootView.findViewById(R.id.momentAdCantainer);
      if (momentAdCantainer == null) {
        id = R.id.momentAdCantainer;
        break missingId;
      }
      // This step has no lookup and no null check. The root itself serves as the container, so it
      // can never be reported missing. If the root is not a LinearLayout, the cast throws before
      // the remaining lookups run.
      LinearLayout momentCategoryCantainer = (LinearLayout) rootView;
      FrameLayout momentCategoryInfoCantainer = rootView.findViewById(R.id.momentCategoryInfoCantainer);
      if (momentCategoryInfoCantainer == null) {
        id = R.id.momentCategoryInfoCantainer;
        break missingId;
      }
      LinearLayout momentTopicCantainer = rootView.findViewById(R.id.momentTopicCantainer);
      if (momentTopicCantainer == null) {
        id = R.id.momentTopicCantainer;
        break missingId;
      }
      RecyclerView rvTopAds = rootView.findViewById(R.id.rvTopAds);
      if (rvTopAds == null) {
        id = R.id.rvTopAds;
        break missingId;
      }
      TextView tvChangeTag = rootView.findViewById(R.id.tvChangeTag);
      if (tvChangeTag == null) {
        id = R.id.tvChangeTag;
        break missingId;
      }
      TextView tvNum = rootView.findViewById(R.id.tvNum);
      if (tvNum == null) {
        id = R.id.tvNum;
        break missingId;
      }
      TextView tvNumTip = rootView.findViewById(R.id.tvNumTip);
      if (tvNumTip == null) {
        id = R.id.tvNumTip;
        break missingId;
      }
      TextView tvQuanYouNum = rootView.findViewById(R.id.tvQuanYouNum);
      if (tvQuanYouNum == null) {
        id = R.id.tvQuanYouNum;
        break missingId;
      }
      TextView tvQuanYouNumTip = rootView.findViewById(R.id.tvQuanYouNumTip);
      if (tvQuanYouNumTip == null) {
        id = R.id.tvQuanYouNumTip;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      TextView tvTopicDes0 = rootView.findViewById(R.id.tvTopicDes0);
      if (tvTopicDes0 == null) {
        id = R.id.tvTopicDes0;
        break missingId;
      }
      TextView tvTopicDes1 = rootView.findViewById(R.id.tvTopicDes1);
      if (tvTopicDes1 == null) {
        id = R.id.tvTopicDes1;
        break missingId;
      }
      TextView tvTopicDes2 = rootView.findViewById(R.id.tvTopicDes2);
      if (tvTopicDes2 == null) {
        id = R.id.tvTopicDes2;
        break missingId;
      }
      TextView tvTopicDes3 = rootView.findViewById(R.id.tvTopicDes3);
      if (tvTopicDes3 == null) {
        id = R.id.tvTopicDes3;
        break missingId;
      }
      TextView tvTopicName = rootView.findViewById(R.id.tvTopicName);
      if (tvTopicName == null) {
        id = R.id.tvTopicName;
        break missingId;
      }
      TextView tvTopicTitle0 = rootView.findViewById(R.id.tvTopicTitle0);
      if (tvTopicTitle0 == null) {
        id = R.id.tvTopicTitle0;
        break missingId;
      }
      TextView tvTopicTitle1 = rootView.findViewById(R.id.tvTopicTitle1);
      if (tvTopicTitle1 == null) {
        id = R.id.tvTopicTitle1;
        break missingId;
      }
      TextView tvTopicTitle2 = rootView.findViewById(R.id.tvTopicTitle2);
      if (tvTopicTitle2 == null) {
        id = R.id.tvTopicTitle2;
        break missingId;
      }
      TextView tvTopicTitle3 = rootView.findViewById(R.id.tvTopicTitle3);
      if (tvTopicTitle3 == null) {
        id = R.id.tvTopicTitle3;
        break missingId;
      }
      // Reached only when every lookup above returned a non-null view. The root is passed twice:
      // once as rootView and once as momentCategoryCantainer.
      return new LayoutTimelineCategoryItemBinding((LinearLayout) rootView, bannerAd,
          btnCategorySubscribe, flashView, imgBglogoBottom, imgCategoryBg, ivImg, lvTopic0, lvTopic1,
          lvTopic2, lvTopic3, momentAdCantainer, momentCategoryCantainer, momentCategoryInfoCantainer,
          momentTopicCantainer, rvTopAds, tvChangeTag, tvNum, tvNumTip, tvQuanYouNum,
          tvQuanYouNumTip, tvTitle, tvTopicDes0, tvTopicDes1, tvTopicDes2, tvTopicDes3, tvTopicName,
          tvTopicTitle0, tvTopicTitle1, tvTopicTitle2, tvTopicTitle3);
    }
    // getResourceName converts the stored ID into its package:type/entry name, which forms the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
