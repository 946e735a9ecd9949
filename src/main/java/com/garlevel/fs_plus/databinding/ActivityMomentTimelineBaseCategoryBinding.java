/*
 * Binds the views of the activity_moment_timeline_base_category layout to typed final fields,
 * rooted in a FrameLayout. The two inflate overloads create the tree and then call bind. bind
 * looks up twenty-nine ids in a fixed order and returns an instance only when all of them are
 * present. The first missing id stops the search and is thrown as a NullPointerException naming
 * that resource, so every field of a returned instance is non-null. Several fields are typed with
 * widgets from outside the platform, so each id must map to a view of exactly the declared class.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.MomentAdFlashView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public final class ActivityMomentTimelineBaseCategoryBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a FrameLayout; bind casts the inflated root to this
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed with a class from the com.stx.xhb.androidx package, so the view under bannerAd must be
   * that class or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final XBanner bannerAd;

  @NonNull
  public final Button btnChangeTag;

  @NonNull
  public final Button btnHottest;

  @NonNull
  public final Button btnNewest;

  @NonNull
  public final CardView cvBanner;

  /**
   * A project widget type. Here it is only found and stored; none of its setup happens in this
   * class.
   */
  @NonNull
  public final MomentAdFlashView flashAd;

  @NonNull
  public final ImageButton ibAddPost;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibFollow;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageButton ibMsg;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivBgImg;

  @NonNull
  public final ImageView ivCategoryImg;

  @NonNull
  public final LinearLayout llTagLine1;

  @NonNull
  public final LinearLayout llTagLine2;

  /**
   * Typed as the SmartRefreshLayout from com.scwang, so the same exact-class rule applies to the
   * view under refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIconList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvHotTagTitle;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  /**
   * Declared as a plain View, so a view of any class under vBgMask satisfies its lookup.
   */
  @NonNull
  public final View vBgMask;

  /**
   * Private; bind is its only caller, so all twenty-nine view fields are non-null on every
   * instance.
   */
  private ActivityMomentTimelineBaseCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull XBanner bannerAd, @NonNull Button btnChangeTag,
      @NonNull Button btnHottest, @NonNull Button btnNewest, @NonNull CardView cvBanner,
      @NonNull MomentAdFlashView flashAd, @NonNull ImageButton ibAddPost,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibFollow, @NonNull ImageButton ibMore,
      @NonNull ImageButton ibMsg, @NonNull ImageButton ibSearch, @NonNull ImageButton ibShare,
      @NonNull ImageView ivBgImg, @NonNull ImageView ivCategoryImg,
      @NonNull LinearLayout llTagLine1, @NonNull LinearLayout llTagLine2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvIconList,
      @NonNull RecyclerView rvList, @NonNull Toolbar toolbar, @NonNull TextView tvCategoryName,
      @NonNull TextView tvHotTagTitle, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTag3, @NonNull TextView tvTag4, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerAd = bannerAd;
    this.btnChangeTag = btnChangeTag;
    this.btnHottest = btnHottest;
    this.btnNewest = btnNewest;
    this.cvBanner = cvBanner;
    this.flashAd = flashAd;
    this.ibAddPost = ibAddPost;
    this.ibBack = ibBack;
    this.ibFollow = ibFollow;
    this.ibMore = ibMore;
    this.ibMsg = ibMsg;
    this.ibSearch = ibSearch;
    this.ibShare = ibShare;
    this.ivBgImg = ivBgImg;
    this.ivCategoryImg = ivCategoryImg;
    this.llTagLine1 = llTagLine1;
    this.llTagLine2 = llTagLine2;
    this.refreshLayout = refreshLayout;
    this.rvIconList = rvIconList;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvCategoryName = tvCategoryName;
    this.tvHotTagTitle = tvHotTagTitle;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.vBgMask = vBgMask;
  }

  /**
   * Returns the FrameLayout directly, so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so LayoutInflater builds no LayoutParams for the root, and the root's layout_
   * attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityMomentTimelineBaseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it.
   */
  @NonNull
  public static ActivityMomentTimelineBaseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create LayoutParams suited to the
    // parent, while the separate addView call below decides whether the view is actually attached.
    View root = inflater.inflate(R.layout.activity_moment_timeline_base_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and every descendant, so these ids can sit anywhere in the
   * tree, including inside the toolbar or the app bar.
   */
  @NonNull
  public static ActivityMomentTimelineBaseCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id that failed. Because
      // lookups run in the order written, only the earliest missing id is ever reported.
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      // findViewById returns the declared type through an unchecked generic cast, so a view of the
      // wrong class here raises ClassCastException rather than the missing-view exception.
      XBanner bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btnChangeTag;
      Button btnChangeTag = rootView.findViewById(id);
      if (btnChangeTag == null) {
        break missingId;
      }

      id = R.id.btnHottest;
      Button btnHottest = rootView.findViewById(id);
      if (btnHottest == null) {
        break missingId;
      }

      id = R.id.btnNewest;
      Button btnNewest = rootView.findViewById(id);
      if (btnNewest == null) {
        break missingId;
      }

      id = R.id.cvBanner;
      CardView cvBanner = rootView.findViewById(id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.flashAd;
      MomentAdFlashView flashAd = rootView.findViewById(id);
      if (flashAd == null) {
        break missingId;
      }

      id = R.id.ibAddPost;
      ImageButton ibAddPost = rootView.findViewById(id);
      if (ibAddPost == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibFollow;
      ImageButton ibFollow = rootView.findViewById(id);
      if (ibFollow == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = rootView.findViewById(id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ibMsg;
      ImageButton ibMsg = rootView.findViewById(id);
      if (ibMsg == null) {
        break missingId;
      }

      id = R.id.ibSearch;
      ImageButton ibSearch = rootView.findViewById(id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = rootView.findViewById(id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ivBgImg;
      ImageView ivBgImg = rootView.findViewById(id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.id.ivCategoryImg;
      ImageView ivCategoryImg = rootView.findViewById(id);
      if (ivCategoryImg == null) {
        break missingId;
      }

      id = R.id.llTagLine1;
      LinearLayout llTagLine1 = rootView.findViewById(id);
      if (llTagLine1 == null) {
        break missingId;
      }

      id = R.id.llTagLine2;
      LinearLayout llTagLine2 = rootView.findViewById(id);
      if (llTagLine2 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvIconList;
      RecyclerView rvIconList = rootView.findViewById(id);
      if (rvIconList == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvHotTagTitle;
      TextView tvHotTagTitle = rootView.findViewById(id);
      if (tvHotTagTitle == null) {
        break missingId;
      }

      // With four tag lookups in a row, if tvTag3 and tvTag4 are both missing, the exception names
      // tvTag3 only; tvTag4's absence appears only after tvTag3 is restored.
      id = R.id.tvTag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextView tvTag3 = rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tvTag4;
      TextView tvTag4 = rootView.findViewById(id);
      if (tvTag4 == null) {
        break missingId;
      }

      // The last lookup; a miss here means every earlier id was found, since any earlier miss
      // breaks out before reaching this point.
      id = R.id.vBgMask;
      View vBgMask = rootView.findViewById(id);
      if (vBgMask == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed; the root must be a FrameLayout or this
      // cast throws ClassCastException.
      return new ActivityMomentTimelineBaseCategoryBinding((FrameLayout) rootView, appBar,
          bannerAd, btnChangeTag, btnHottest, btnNewest, cvBanner, flashAd, ibAddPost, ibBack,
          ibFollow, ibMore, ibMsg, ibSearch, ibShare, ivBgImg, ivCategoryImg, llTagLine1,
          llTagLine2, refreshLayout, rvIconList, rvList, toolbar, tvCategoryName, tvHotTagTitle,
          tvTag1, tvTag2, tvTag3, tvTag4, vBgMask);
    }
    // getResourceName converts the failing id into its full resource name, so the exception
    // message identifies the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
