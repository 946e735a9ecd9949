/*
 * Binds the views of the fragment_my layout to typed, final fields so callers reach each of its 47
 * required child views without repeated lookups. A caller either inflates the layout through one
 * of the two inflate overloads, which both end in bind, or passes an already inflated view
 * straight to bind. bind looks up every required id in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. Once
 * built, the binding only hands out these references and holds no other state.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

/**
 * Every public field is final and set once in the constructor, so a binding never changes which
 * view objects it points to. Reaching the views of a new inflation needs a new binding.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout. It is the very view passed to bind, after a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final MyImageView ivInvite;

  @NonNull
  public final MyImageView ivMall;

  @NonNull
  public final MyImageView ivScan;

  @NonNull
  public final MyImageView ivSetting;

  @NonNull
  public final ImageView ivUnreadMsg;

  @NonNull
  public final LinearLayout llAd0;

  @NonNull
  public final LinearLayout llAiService;

  @NonNull
  public final ConvenientBanner llBanner0;

  @NonNull
  public final LinearLayout llBannerTask;

  /**
   * Typed as TextView despite its ll prefix. bind assigns the findViewById result straight into
   * this type, so the view under ll_epaper must be a TextView or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final TextView llEpaper;

  @NonNull
  public final LinearLayout llEpaperCantainer;

  @NonNull
  public final LinearLayout llInteraction;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout llLogined;

  @NonNull
  public final LinearLayout llMyRoot;

  /**
   * Also a TextView despite the ll prefix, so the same type rule holds for the view under ll_task.
   */
  @NonNull
  public final TextView llTask;

  @NonNull
  public final LinearLayout llTaskCantainer;

  @NonNull
  public final LinearLayout llTestCantainer;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final LinearLayout lvInvite;

  @NonNull
  public final ImageView myTopBg;

  @NonNull
  public final LinearLayout rlLogin;

  @NonNull
  public final RelativeLayout rvTool;

  /**
   * From here on, most tv-prefixed fields are LinearLayout containers rather than TextViews, so
   * any text they show has to be set on their children.
   */
  @NonNull
  public final LinearLayout tvCollect;

  @NonNull
  public final LinearLayout tvFeedback;

  @NonNull
  public final LinearLayout tvFollow;

  @NonNull
  public final LinearLayout tvMessage;

  @NonNull
  public final TextView tvMyprize;

  @NonNull
  public final LinearLayout tvQuickEbook;

  @NonNull
  public final LinearLayout tvQuickEpaper;

  @NonNull
  public final LinearLayout tvQuickOrder;

  @NonNull
  public final LinearLayout tvQuickPrize;

  @NonNull
  public final LinearLayout tvServer;

  /**
   * tvShangbao and tvShibao are MyImageView instances bound from camelCase ids rather than
   * snake_case ones.
   */
  @NonNull
  public final MyImageView tvShangbao;

  @NonNull
  public final MyImageView tvShibao;

  @NonNull
  public final LinearLayout tvSubscribe;

  @NonNull
  public final LinearLayout tvSubscribe1;

  @NonNull
  public final LinearLayout tvSysMessage;

  @NonNull
  public final TextView tvTestContent;

  @NonNull
  public final TextView tvTestFeedback;

  @NonNull
  public final LinearLayout tvThread;

  @NonNull
  public final TextView tvUserModify;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout tvWallet;

  @NonNull
  public final LinearLayout vRibao;

  /**
   * Private, so a binding is only made by bind after every lookup has succeeded. Each argument has
   * therefore already been checked for null.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivHead, @NonNull MyImageView ivInvite, @NonNull MyImageView ivMall,
      @NonNull MyImageView ivScan, @NonNull MyImageView ivSetting, @NonNull ImageView ivUnreadMsg,
      @NonNull LinearLayout llAd0, @NonNull LinearLayout llAiService,
      @NonNull ConvenientBanner llBanner0, @NonNull LinearLayout llBannerTask,
      @NonNull TextView llEpaper, @NonNull LinearLayout llEpaperCantainer,
      @NonNull LinearLayout llInteraction, @NonNull LinearLayout llLogin,
      @NonNull RelativeLayout llLogined, @NonNull LinearLayout llMyRoot, @NonNull TextView llTask,
      @NonNull LinearLayout llTaskCantainer, @NonNull LinearLayout llTestCantainer,
      @NonNull LinearLayout llTitleBar, @NonNull LinearLayout lvInvite,
      @NonNull ImageView myTopBg, @NonNull LinearLayout rlLogin,
      @NonNull RelativeLayout rvTool, @NonNull LinearLayout tvCollect,
      @NonNull LinearLayout tvFeedback, @NonNull LinearLayout tvFollow,
      @NonNull LinearLayout tvMessage, @NonNull TextView tvMyprize,
      @NonNull LinearLayout tvQuickEbook, @NonNull LinearLayout tvQuickEpaper,
      @NonNull LinearLayout tvQuickOrder, @NonNull LinearLayout tvQuickPrize,
      @NonNull LinearLayout tvServer, @NonNull MyImageView tvShangbao,
      @NonNull MyImageView tvShibao, @NonNull LinearLayout tvSubscribe,
      @NonNull LinearLayout tvSubscribe1, @NonNull LinearLayout tvSysMessage,
      @NonNull TextView tvTestContent, @NonNull TextView tvTestFeedback,
      @NonNull LinearLayout tvThread, @NonNull TextView tvUserModify, @NonNull TextView tvUserName,
      @NonNull LinearLayout tvWallet, @NonNull LinearLayout vRibao) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivInvite = ivInvite;
    this.ivMall = ivMall;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.ivUnreadMsg = ivUnreadMsg;
    this.llAd0 = llAd0;
    this.llAiService = llAiService;
    this.llBanner0 = llBanner0;
    this.llBannerTask = llBannerTask;
    this.llEpaper = llEpaper;
    this.llEpaperCantainer = llEpaperCantainer;
    this.llInteraction = llInteraction;
    this.llLogin = llLogin;
    this.llLogined = llLogined;
    this.llMyRoot = llMyRoot;
    this.llTask = llTask;
    this.llTaskCantainer = llTaskCantainer;
    this.llTestCantainer = llTestCantainer;
    this.llTitleBar = llTitleBar;
    this.lvInvite = lvInvite;
    this.myTopBg = myTopBg;
    this.rlLogin = rlLogin;
    this.rvTool = rvTool;
    this.tvCollect = tvCollect;
    this.tvFeedback = tvFeedback;
    this.tvFollow = tvFollow;
    this.tvMessage = tvMessage;
    this.tvMyprize = tvMyprize;
    this.tvQuickEbook = tvQuickEbook;
    this.tvQuickEpaper = tvQuickEpaper;
    this.tvQuickOrder = tvQuickOrder;
    this.tvQuickPrize = tvQuickPrize;
    this.tvServer = tvServer;
    this.tvShangbao = tvShangbao;
    this.tvShibao = tvShibao;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribe1 = tvSubscribe1;
    this.tvSysMessage = tvSysMessage;
    this.tvTestContent = tvTestContent;
    this.tvTestFeedback = tvTestFeedback;
    this.tvThread = tvThread;
    this.tvUserModify = tvUserModify;
    this.tvUserName = tvUserName;
    this.tvWallet = tvWallet;
    this.vRibao = vRibao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call. For an inflate result with attachToParent false, this
    // view is not yet in any parent.
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. Here parent
    // only supplies layout params, and the attach happens separately below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // When true, parent must be non-null, because addView is called on it directly. The
    // one-argument overload passes false and never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same id checks whether the view came from here or from a caller.
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and tells the error
    // path which id failed. It is assigned before every break, which keeps it definitely assigned
    // after the block.
    int id;
    // This labeled block replaces a chain of nested ifs: any failed lookup jumps past the return
    // to the error code after the block. The label shares its name with the String below, which
    // Java allows because labels and variables live in separate namespaces.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing id is
      // reported even if several are absent. For example, if iv_head is missing, id holds
      // R.id.iv_head at the break, iv_invite and the later ids are never searched, and the message
      // names iv_head.
      id = R.id.ivBack;
      // findViewById searches rootView itself as well as its descendants, so a match on the root
      // would also count.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      MyImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_mall;
      MyImageView ivMall = rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      MyImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      MyImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_unread_msg;
      ImageView ivUnreadMsg = rootView.findViewById(id);
      if (ivUnreadMsg == null) {
        break missingId;
      }

      id = R.id.ll_ad0;
      LinearLayout llAd0 = rootView.findViewById(id);
      if (llAd0 == null) {
        break missingId;
      }

      id = R.id.ll_ai_service;
      LinearLayout llAiService = rootView.findViewById(id);
      if (llAiService == null) {
        break missingId;
      }

      id = R.id.ll_banner0;
      // The lookup assigns straight into ConvenientBanner, so the view under ll_banner0 must be
      // that class or a subclass.
      ConvenientBanner llBanner0 = rootView.findViewById(id);
      if (llBanner0 == null) {
        break missingId;
      }

      id = R.id.ll_banner_task;
      LinearLayout llBannerTask = rootView.findViewById(id);
      if (llBannerTask == null) {
        break missingId;
      }

      id = R.id.ll_epaper;
      TextView llEpaper = rootView.findViewById(id);
      if (llEpaper == null) {
        break missingId;
      }

      id = R.id.ll_epaper_cantainer;
      LinearLayout llEpaperCantainer = rootView.findViewById(id);
      if (llEpaperCantainer == null) {
        break missingId;
      }

      id = R.id.ll_interaction;
      LinearLayout llInteraction = rootView.findViewById(id);
      if (llInteraction == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_logined;
      // ll_logined resolves to a RelativeLayout and ll_login to a LinearLayout. Both are required,
      // so the layout has to contain both at once.
      RelativeLayout llLogined = rootView.findViewById(id);
      if (llLogined == null) {
        break missingId;
      }

      id = R.id.ll_my_root;
      LinearLayout llMyRoot = rootView.findViewById(id);
      if (llMyRoot == null) {
        break missingId;
      }

      id = R.id.ll_task;
      TextView llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.ll_task_cantainer;
      LinearLayout llTaskCantainer = rootView.findViewById(id);
      if (llTaskCantainer == null) {
        break missingId;
      }

      id = R.id.ll_test_cantainer;
      LinearLayout llTestCantainer = rootView.findViewById(id);
      if (llTestCantainer == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.lv_invite;
      LinearLayout lvInvite = rootView.findViewById(id);
      if (lvInvite == null) {
        break missingId;
      }

      // myTopBg, like ivBack, tvWallet and vRibao, uses a camelCase id. Renaming an id in the
      // layout changes the R.id constant this line refers to.
      id = R.id.myTopBg;
      ImageView myTopBg = rootView.findViewById(id);
      if (myTopBg == null) {
        break missingId;
      }

      id = R.id.rl_login;
      // rl_login is a LinearLayout despite the rl prefix, and rv_tool below is a RelativeLayout.
      LinearLayout rlLogin = rootView.findViewById(id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RelativeLayout rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      LinearLayout tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      LinearLayout tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      LinearLayout tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_message;
      LinearLayout tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_myprize;
      TextView tvMyprize = rootView.findViewById(id);
      if (tvMyprize == null) {
        break missingId;
      }

      id = R.id.tv_quick_ebook;
      LinearLayout tvQuickEbook = rootView.findViewById(id);
      if (tvQuickEbook == null) {
        break missingId;
      }

      id = R.id.tv_quick_epaper;
      LinearLayout tvQuickEpaper = rootView.findViewById(id);
      if (tvQuickEpaper == null) {
        break missingId;
      }

      id = R.id.tv_quick_order;
      LinearLayout tvQuickOrder = rootView.findViewById(id);
      if (tvQuickOrder == null) {
        break missingId;
      }

      id = R.id.tv_quick_prize;
      LinearLayout tvQuickPrize = rootView.findViewById(id);
      if (tvQuickPrize == null) {
        break missingId;
      }

      id = R.id.tv_server;
      LinearLayout tvServer = rootView.findViewById(id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tvShangbao;
      MyImageView tvShangbao = rootView.findViewById(id);
      if (tvShangbao == null) {
        break missingId;
      }

      id = R.id.tvShibao;
      MyImageView tvShibao = rootView.findViewById(id);
      if (tvShibao == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      LinearLayout tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_subscribe1;
      LinearLayout tvSubscribe1 = rootView.findViewById(id);
      if (tvSubscribe1 == null) {
        break missingId;
      }

      id = R.id.tv_sys_message;
      LinearLayout tvSysMessage = rootView.findViewById(id);
      if (tvSysMessage == null) {
        break missingId;
      }

      id = R.id.tv_test_content;
      TextView tvTestContent = rootView.findViewById(id);
      if (tvTestContent == null) {
        break missingId;
      }

      id = R.id.tv_test_feedback;
      TextView tvTestFeedback = rootView.findViewById(id);
      if (tvTestFeedback == null) {
        break missingId;
      }

      id = R.id.tv_thread;
      LinearLayout tvThread = rootView.findViewById(id);
      if (tvThread == null) {
        break missingId;
      }

      id = R.id.tv_user_modify;
      TextView tvUserModify = rootView.findViewById(id);
      if (tvUserModify == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      LinearLayout tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.vRibao;
      LinearLayout vRibao = rootView.findViewById(id);
      if (vRibao == null) {
        break missingId;
      }

      // Reached only when all 47 lookups found a view. The cast of rootView to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new FragmentMyBinding((LinearLayout) rootView, ivBack, ivHead, ivInvite, ivMall,
          ivScan, ivSetting, ivUnreadMsg, llAd0, llAiService, llBanner0, llBannerTask, llEpaper,
          llEpaperCantainer, llInteraction, llLogin, llLogined, llMyRoot, llTask, llTaskCantainer,
          llTestCantainer, llTitleBar, lvInvite, myTopBg, rlLogin, rvTool, tvCollect, tvFeedback,
          tvFollow, tvMessage, tvMyprize, tvQuickEbook, tvQuickEpaper, tvQuickOrder, tvQuickPrize,
          tvServer, tvShangbao, tvShibao, tvSubscribe, tvSubscribe1, tvSysMessage, tvTestContent,
          tvTestFeedback, tvThread, tvUserModify, tvUserName, tvWallet, vRibao);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never built half-filled: a missing view ends here with an unchecked exception
    // rather than leaving null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
