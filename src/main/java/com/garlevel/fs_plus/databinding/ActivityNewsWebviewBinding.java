/*
 * Holds typed references to the views of the news webview layout, so callers reach them without
 * repeated lookups. The two inflate methods build the view tree and hand its root to bind. bind
 * looks up each child by its layout id, casts it to the declared class, and calls the private
 * constructor only when no lookup came back null. The root must be a RelativeLayout and is shared
 * by the private rootView and the public clRoot. All fields are final, so a binding stays fixed to
 * the tree it was built from.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.baselib.view.MyScrollView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.NoScrollWebView;
import com.garlevel.fs_plus.view.TempSampleCoverVideo;

public final class ActivityNewsWebviewBinding implements ViewBinding {
  /**
   * Holds the same object as clRoot; getRoot returns it for the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Not looked up by id: bind stores the root itself here, so clRoot and getRoot() are always one
   * view.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView imgZan;

  /**
   * Declared as TextView, so the view under iv_add must be a TextView or a subclass of it. Any
   * other class makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivAdd;

  /**
   * Each MyImageView field requires the layout to declare that class, or a subclass, for its id. A
   * plain ImageView there would fail the cast in bind even though the lookup finds a view.
   */
  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivBackV;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final MyImageView ivComment;

  /**
   * ivIcon and ivIconTop are bound as CircleImageView, so both ids must use that class in the
   * layout.
   */
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final CircleImageView ivIconTop;

  @NonNull
  public final MyImageView ivPlayAudio;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final MyImageView ivShareWechat;

  @NonNull
  public final MyImageView ivTool;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBackV;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNewsInfos;

  @NonNull
  public final LinearLayout llNosubscriptionInfos;

  @NonNull
  public final LinearLayout llSubscriptionInfos;

  /**
   * llTopUtilBase and llVideo are RelativeLayout, unlike the other ll fields, which are
   * LinearLayout. Their layout elements must match, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTopUtilBase;

  @NonNull
  public final LinearLayout llTopUtilSub;

  @NonNull
  public final RelativeLayout llVideo;

  @NonNull
  public final LinearLayout llWebVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final MyImageView tipCard;

  @NonNull
  public final FrameLayout tipContainer;

  @NonNull
  public final ImageView tipGif;

  @NonNull
  public final MyImageView tipPraise;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAddTop;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleV;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final LinearLayout vHot;

  /**
   * Typed as plain View, so bind accepts any view class under videoHold and only checks that it
   * exists.
   */
  @NonNull
  public final View videoHold;

  @NonNull
  public final TempSampleCoverVideo videoView;

  @NonNull
  public final NoScrollWebView webView;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ActivityNewsWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull RelativeLayout clRoot,
      @NonNull GridView gridView, @NonNull ImageView imgZan, @NonNull TextView ivAdd,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivBackV, @NonNull MyImageView ivClose,
      @NonNull MyImageView ivComment, @NonNull CircleImageView ivIcon,
      @NonNull CircleImageView ivIconTop, @NonNull MyImageView ivPlayAudio,
      @NonNull MyImageView ivShare, @NonNull MyImageView ivShareWechat,
      @NonNull MyImageView ivTool, @NonNull LinearLayout llBack, @NonNull LinearLayout llBackV,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llName,
      @NonNull LinearLayout llNewsInfos, @NonNull LinearLayout llNosubscriptionInfos,
      @NonNull LinearLayout llSubscriptionInfos, @NonNull RelativeLayout llTopUtilBase,
      @NonNull LinearLayout llTopUtilSub, @NonNull RelativeLayout llVideo,
      @NonNull LinearLayout llWebVideo, @NonNull ProgressBar progressBar,
      @NonNull MyScrollView scrollView, @NonNull MyImageView tipCard,
      @NonNull FrameLayout tipContainer, @NonNull ImageView tipGif,
      @NonNull MyImageView tipPraise, @NonNull RelativeLayout toolbar, @NonNull TextView tvAddTop,
      @NonNull TextView tvComment, @NonNull TextView tvCommentNum, @NonNull TextView tvDescription,
      @NonNull TextView tvDescription1, @NonNull TextView tvName, @NonNull TextView tvName1,
      @NonNull TextView tvNameTop, @NonNull TextView tvNewsTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleV, @NonNull TextView tvTypeName, @NonNull TextView tvZan,
      @NonNull LinearLayout vHot, @NonNull View videoHold, @NonNull TempSampleCoverVideo videoView,
      @NonNull NoScrollWebView webView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.clRoot = clRoot;
    this.gridView = gridView;
    this.imgZan = imgZan;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivBackV = ivBackV;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivIcon = ivIcon;
    this.ivIconTop = ivIconTop;
    this.ivPlayAudio = ivPlayAudio;
    this.ivShare = ivShare;
    this.ivShareWechat = ivShareWechat;
    this.ivTool = ivTool;
    this.llBack = llBack;
    this.llBackV = llBackV;
    this.llClose = llClose;
    this.llName = llName;
    this.llNewsInfos = llNewsInfos;
    this.llNosubscriptionInfos = llNosubscriptionInfos;
    this.llSubscriptionInfos = llSubscriptionInfos;
    this.llTopUtilBase = llTopUtilBase;
    this.llTopUtilSub = llTopUtilSub;
    this.llVideo = llVideo;
    this.llWebVideo = llWebVideo;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tipCard = tipCard;
    this.tipContainer = tipContainer;
    this.tipGif = tipGif;
    this.tipPraise = tipPraise;
    this.toolbar = toolbar;
    this.tvAddTop = tvAddTop;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvDescription = tvDescription;
    this.tvDescription1 = tvDescription1;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvNameTop = tvNameTop;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTitle = tvTitle;
    this.tvTitleV = tvTitleV;
    this.tvTypeName = tvTypeName;
    this.tvZan = tvZan;
    this.vHot = vHot;
    this.videoHold = videoHold;
    this.videoView = videoView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root rather than
    // the parent. The parent still supplies layout params, and the view is attached by hand below
    // when asked.
    View root = inflater.inflate(R.layout.activity_news_webview, parent, false);
    // attachToParent true with a null parent fails at parent.addView with a NullPointerException;
    // callers that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before every lookup so a break leaves it naming the failed view. Lookups
      // run in field order, so only the first missing id in that order is reported, even if later
      // ones are missing too.
      id = R.id.bottom_container;
      // findViewById walks the root and all its descendants. A null result means no view in the
      // whole tree has this id; if several share it, the first one found in the walk is bound.
      FrameLayout bottomContainer = (FrameLayout) rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      // No lookup, so this step cannot break out. A root that is not a RelativeLayout throws
      // ClassCastException here, before any later view is checked.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.grid_view;
      // A view found under this id but of another class throws ClassCastException from the cast.
      // It never reaches the null check, so it does not produce the missing-view message.
      GridView gridView = (GridView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_zan;
      ImageView imgZan = (ImageView) rootView.findViewById(id);
      if (imgZan == null) {
        break missingId;
      }

      id = R.id.iv_add;
      TextView ivAdd = (TextView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = (MyImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_v;
      MyImageView ivBackV = (MyImageView) rootView.findViewById(id);
      if (ivBackV == null) {
        break missingId;
      }

      id = R.id.iv_close;
      MyImageView ivClose = (MyImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      MyImageView ivComment = (MyImageView) rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView ivIcon = (CircleImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_top;
      CircleImageView ivIconTop = (CircleImageView) rootView.findViewById(id);
      if (ivIconTop == null) {
        break missingId;
      }

      id = R.id.iv_play_audio;
      MyImageView ivPlayAudio = (MyImageView) rootView.findViewById(id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = (MyImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      MyImageView ivShareWechat = (MyImageView) rootView.findViewById(id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.iv_tool;
      MyImageView ivTool = (MyImageView) rootView.findViewById(id);
      if (ivTool == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_back_v;
      LinearLayout llBackV = (LinearLayout) rootView.findViewById(id);
      if (llBackV == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = (LinearLayout) rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_news_infos;
      LinearLayout llNewsInfos = (LinearLayout) rootView.findViewById(id);
      if (llNewsInfos == null) {
        break missingId;
      }

      id = R.id.ll_nosubscription_infos;
      LinearLayout llNosubscriptionInfos = (LinearLayout) rootView.findViewById(id);
      if (llNosubscriptionInfos == null) {
        break missingId;
      }

      id = R.id.ll_subscription_infos;
      LinearLayout llSubscriptionInfos = (LinearLayout) rootView.findViewById(id);
      if (llSubscriptionInfos == null) {
        break missingId;
      }

      // Cast to RelativeLayout although the neighbouring ll ids are cast to LinearLayout; changing
      // this element's class in the layout means changing this field's type too.
      id = R.id.ll_top_util_base;
      RelativeLayout llTopUtilBase = (RelativeLayout) rootView.findViewById(id);
      if (llTopUtilBase == null) {
        break missingId;
      }

      id = R.id.ll_top_util_sub;
      LinearLayout llTopUtilSub = (LinearLayout) rootView.findViewById(id);
      if (llTopUtilSub == null) {
        break missingId;
      }

      id = R.id.ll_video;
      RelativeLayout llVideo = (RelativeLayout) rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_web_video;
      LinearLayout llWebVideo = (LinearLayout) rootView.findViewById(id);
      if (llWebVideo == null) {
        break missingId;
      }

      // progressBar and scrollView use camelCase ids, unlike most ids in this layout, so a
      // missing-view message for them shows that spelling.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // MyScrollView must be the declared class of this id in the layout; a standard ScrollView
      // there fails the cast.
      MyScrollView scrollView = (MyScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tip_card;
      MyImageView tipCard = (MyImageView) rootView.findViewById(id);
      if (tipCard == null) {
        break missingId;
      }

      id = R.id.tip_container;
      FrameLayout tipContainer = (FrameLayout) rootView.findViewById(id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tip_gif;
      ImageView tipGif = (ImageView) rootView.findViewById(id);
      if (tipGif == null) {
        break missingId;
      }

      id = R.id.tip_praise;
      MyImageView tipPraise = (MyImageView) rootView.findViewById(id);
      if (tipPraise == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_top;
      TextView tvAddTop = (TextView) rootView.findViewById(id);
      if (tvAddTop == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = (TextView) rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description1;
      TextView tvDescription1 = (TextView) rootView.findViewById(id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = (TextView) rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_top;
      TextView tvNameTop = (TextView) rootView.findViewById(id);
      if (tvNameTop == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = (TextView) rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_v;
      TextView tvTitleV = (TextView) rootView.findViewById(id);
      if (tvTitleV == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = (TextView) rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = (TextView) rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.v_hot;
      LinearLayout vHot = (LinearLayout) rootView.findViewById(id);
      if (vHot == null) {
        break missingId;
      }

      // No cast, since the field is a plain View, but a missing videoHold still breaks out like
      // every other required view.
      id = R.id.videoHold;
      View videoHold = rootView.findViewById(id);
      if (videoHold == null) {
        break missingId;
      }

      id = R.id.video_view;
      // TempSampleCoverVideo and NoScrollWebView, below, are cast like the other project classes,
      // so the layout must declare those exact classes or subclasses.
      TempSampleCoverVideo videoView = (TempSampleCoverVideo) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.web_view;
      NoScrollWebView webView = (NoScrollWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed twice, once as rootView and
      // once as clRoot, and the argument order must match the constructor's parameter order one
      // for one.
      return new ActivityNewsWebviewBinding((RelativeLayout) rootView, bottomContainer, clRoot,
          gridView, imgZan, ivAdd, ivBack, ivBackV, ivClose, ivComment, ivIcon, ivIconTop,
          ivPlayAudio, ivShare, ivShareWechat, ivTool, llBack, llBackV, llClose, llName, llNewsInfos,
          llNosubscriptionInfos, llSubscriptionInfos, llTopUtilBase, llTopUtilSub, llVideo,
          llWebVideo, progressBar, scrollView, tipCard, tipContainer, tipGif, tipPraise, toolbar,
          tvAddTop, tvComment, tvCommentNum, tvDescription, tvDescription1, tvName, tvName1,
          tvNameTop, tvNewsTitle, tvTitle, tvTitleV, tvTypeName, tvZan, vHot, videoHold, videoView,
          webView);
    }
    // The ids here are snake_case while the fields are camelCase. The message therefore shows the
    // layout id, for example "com.garlevel.fs_plus:id/bottom_container", not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it. A layout lacking
    // any required id fails at bind time rather than later, when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
