/*
 * Shows a member's profile page: a collapsing header with background, avatar, pendant, counters
 * and a follow button, above a ViewPager of tabs listing that member's content. initData reads the
 * member id and tab hints from the Intent, and getInfo fetches the "timeline/poster" data into
 * posterModel. setInfoView then fills the header and builds the tab list from posterModel.
 * posterModel is shared by the click handlers and the follow request, and most of them return
 * early while it is still null. An AppBarLayout offset listener swaps the toolbar icons and shows
 * a compact name and avatar once the header is fully collapsed.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.BackgroundToast;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.ListDialogItem;
import com.garlevel.fs_plus.common.dialog.MBottomListDialog;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.fragment.MomentPosterAskFragment;
import com.garlevel.fs_plus.fragment.MomentPosterNewsFragment;
import com.garlevel.fs_plus.fragment.MomentPosterPostFragment;
import com.garlevel.fs_plus.fragment.NeighborPosterPostFragment;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PosterModel;
import com.garlevel.fs_plus.moment.activity.PostFindJournalistActivity;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.moment.fragment.MyTakePostsFragment;
import com.garlevel.fs_plus.moment.fragment.PosterFindJournalistFragment;
import com.garlevel.fs_plus.moment.fragment.TagJournalistFragment;
import com.garlevel.fs_plus.moment.util.TimelineEventTracker;
import com.garlevel.fs_plus.moment.widget.PosterLoadingCallback;
import com.garlevel.fs_plus.response.TimelinePosterResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.FolderTextView;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.PostTabLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户界面
 */
public class MomentPosterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views bound by ButterKnife from the activity layout; the unannotated header views below are
     * looked up by hand in initView from the header container.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_top_util)
    View llTopUtil;
    @BindView(R.id.iv_icon_top)
    ImageView ivIconTop;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.ivPosterAuthentication)
    ImageView ivPosterAuthentication;
    @BindView(R.id.iv_edit_top)
    ImageView ivEditTop;

    @BindView(R.id.ll_adcontent)
    LinearLayout ll_adcontent;
    @BindView(R.id.tv_add_introduction)
    TextView tv_add_introduction;

    @BindView(R.id.tv_add_top)
    ImageView tvAddTop;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    /**
     * Header container found in initView; every header child view is looked up inside it.
     */
    private View view;
    private ImageView ivImg;
    private ImageView ivIcon;
    private MyImageView ivDecoration;
    private View lvAdd;
    private TextView tvName;
    private TextView tvDistrict;
    @BindView(R.id.tv_content)
    FolderTextView tvContent;
    @BindView(R.id.tvComeFrom)
    TextView tvComeFrom;
    /**
     * Stays true until initView finishes; onResume refreshes the pendant only after that point.
     */
    private boolean isFirstin = true;
    private TextView tvFollowNum;
    private TextView tvFollowName;
    private TextView tvFansNum;
    private TextView tvPostNum;

    private ImageView ivEdit;
    private ImageView tvAdd;
    private View vAddCancel;
    private ImageView tvAddCancel;
    private ImageView ivGender;
    /**
     * Id of the member whose profile is shown. It is sent with every request and used in the
     * complaint text and the per-member fragments.
     */
    private long memberId;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Page-source labels for analytics. An Intent extra present under the same key replaces these
     * defaults.
     */
    String typeLv1 = "友趣";
    String typeLv2 = "帖子列表";
    /**
     * Ids given to bottom-dialog items and compared in the dialog listeners to find which entry
     * was tapped.
     */
    private static final String TAG_ADD_BLACK = "ADD_BLACK";
    private static final String TAG_ADD_CANCEL = "ADD_CANCEL";
    private static final String TAG_COMPLAINT = "COMPLAINT";

    /**
     * Optional tab title from the Intent. setInfoView preselects the tab whose title equals it.
     */
    private String type;
    @BindView(R.id.flBottom)
    FrameLayout mBottomFl;
    @BindView(R.id.btnFindJournalist)
    Button mBtnFindJournalist;

    /**
     * Each overload puts only the extras it takes, and initData reads back the same keys. Here the
     * member id comes from postModel.getMemberId().
     */
    public static void startActivity(Context context, PostModel postModel) {
        Intent intent = new Intent(context, MomentPosterActivity.class);
        intent.putExtra("postModel", postModel);
        context.startActivity(intent);
    }

    /**
     * A non-zero memberId extra wins over any postModel member id in initData.
     */
    public static void startActivity(Context context, long memberId) {
        Intent intent = new Intent(context, MomentPosterActivity.class);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    /**
     * type must equal a tab title exactly to preselect it, for example the string behind
     * R.string.moment_askName.
     */
    public static void startActivity(Context context, long memberId, String type) {
        Intent intent = new Intent(context, MomentPosterActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Carries both the post and the analytics labels; typeLv1 and typeLv2 feed
     * AliQtTracker.trackPersonalCommInfoPage after loading.
     */
    public static void startActivity(
            Context context,
            PostModel postModel,
            String type,
            String typeLv1,
            String typeLv2
    ) {
        Intent intent = new Intent(context, MomentPosterActivity.class);
        intent.putExtra("postModel", postModel);
        intent.putExtra("type", type);
        intent.putExtra("typeLv1", typeLv1);
        intent.putExtra("typeLv2", typeLv2);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, long memberId, String typeLv1, String typeLv2) {
        Intent intent = new Intent(context, MomentPosterActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("typeLv1", typeLv1);
        intent.putExtra("typeLv2", typeLv2);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, long memberId, String type, String typeLv1, String typeLv2) {
        Intent intent = new Intent(context, MomentPosterActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("type", type);
        intent.putExtra("typeLv1", typeLv1);
        intent.putExtra("typeLv2", typeLv2);
        context.startActivity(intent);
    }

    /**
     * Set only when launched with a "postModel" extra, and used only to derive memberId.
     */
    public PostModel postModel;
    /**
     * Profile data from the last successful "timeline/poster" response. It is null until then, and
     * handlers guard on that.
     */
    public PosterModel posterModel;
    @BindView(R.id.momentsViewPager)
    ViewPager viewPager;

    @BindView(R.id.momentsTab)
    PostTabLayout momentsTab;

    /**
     * Parallel lists: the fragment at index i has the tab title at index i in listTitle. Both are
     * cleared and refilled together in setInfoView.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();


    @Override
    protected void initLayout() {
        // The toolbar grows by the status bar height and is padded by the same amount, so its
        // icons sit below the transparent status bar set in onResume. Example: 48px plus 24px
        // gives 72px, with 24px of top padding.
        setContentView(R.layout.activity_timeline_poster_info);
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        rvTool.getLayoutParams().height = rvTool.getLayoutParams().height + statusBarHeight;
        rvTool.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void initView() {
        // Forces the header to full screen width, whether or not it already has layout params.
        view = findViewById(R.id.posterHeadCantainer);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }

        RelativeLayout maskView = view.findViewById(R.id.mask_view);

        ivImg = view.findViewById(R.id.iv_img);
        // Header image uses a 16:9 ratio of screen width. A 1080px-wide screen gives 1080 / 16 * 9
        // = 607.5, truncated to 607.
        int imgHeight = (int) (CommonUtils.getScreenSize(mContext)[0] / 16f * 9);
        if (ivImg.getLayoutParams() == null) {
            ivImg.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], imgHeight));
        } else {
            ivImg.getLayoutParams().height = imgHeight;
        }
        // The mask covers the image plus an extra dip2px(68/3 ≈ 22.67dp), so it reaches a little
        // below the image.
        if (maskView.getLayoutParams() == null) {
            maskView.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0],
                    imgHeight + CommonUtils.dip2px(mContext, 68 / 3f)));
        } else {
            maskView.getLayoutParams().height = imgHeight + CommonUtils.dip2px(mContext, 68 / 3f);
        }

        // Toggles the toolbar between its expanded look (white icons, compact header hidden) and
        // its collapsed look (dark icons, name and avatar shown).
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            // -1 means not yet measured; the range is read once on the first callback and then
            // cached.
            int scrollRange = -1;//AppBarLayout可滚动的总距离
            // Tracks whether the collapsed look is applied, so the expanded look is restored once
            // per transition and not on every scroll callback.
            boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and -scrollRange when fully collapsed.
                // With a range of 500, an offset of -500 gives 0 and takes the collapsed branch.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                //已完全折叠
                if (scrollRange + verticalOffset <= 0) {
                    isShow = true;
                    ivBack.setImageResource(R.drawable.icon_moment_back_b);
                    ivShare.setImageResource(R.drawable.icon_moment_more_b);
                    llTopUtil.setVisibility(View.VISIBLE);
                    tvNameTop.setVisibility(View.VISIBLE);
                    ivIconTop.setVisibility(View.VISIBLE);
                    // Both branches hide the top follow and edit buttons, so after scrolling those
                    // two stay hidden in either state.
                    tvAddTop.setVisibility(View.GONE);
                    ivEditTop.setVisibility(View.GONE);
                } else if (isShow) {
                    isShow = false;
                    ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                    ivShare.setImageResource(R.drawable.icon_timeline_more_w);
                    llTopUtil.setVisibility(View.GONE);
                    tvNameTop.setVisibility(View.GONE);
                    ivIconTop.setVisibility(View.GONE);
                    tvAddTop.setVisibility(View.GONE);
                    ivEditTop.setVisibility(View.GONE);
                }
            }
        });

        ivIcon = view.findViewById(R.id.iv_icon);
        ivDecoration = view.findViewById(R.id.ivDecoration);
        lvAdd = view.findViewById(R.id.lv_add);
        tvAdd = view.findViewById(R.id.tv_add);
        vAddCancel = view.findViewById(R.id.v_add_cancel);
        tvAddCancel = view.findViewById(R.id.tv_add_cancel);
        tvName = view.findViewById(R.id.tv_name);
        tvDistrict = view.findViewById(R.id.tv_district);
        // Re-resolved inside the header container, replacing the ButterKnife binding of the same
        // id.
        tvContent = view.findViewById(R.id.tv_content);
        ivGender = view.findViewById(R.id.iv_gender);
        tvFollowNum = view.findViewById(R.id.tv_follow_num);
        tvFollowName = view.findViewById(R.id.tv_follow_name);
        tvFansNum = view.findViewById(R.id.tv_fans_num);
        tvPostNum = view.findViewById(R.id.tv_post_num);

        ivEdit = view.findViewById(R.id.iv_edit);
        // Edit icons and avatar route to onClick. The follow, back and share buttons are wired in
        // initListener.
        ivEdit.setOnClickListener(this);
        ivEditTop.setOnClickListener(this);
        ivIcon.setOnClickListener(this);

        // LoadSir wraps ll_adcontent and shows PosterLoadingCallback at once. getInfo swaps it for
        // the real content with showSuccess() on success.
        loadService = new LoadSir.Builder()
                .addCallback(new PosterLoadingCallback())
                .setDefaultCallback(PosterLoadingCallback.class)
                .build()
                .register(ll_adcontent)
                .setCallBack(PosterLoadingCallback.class, (context, view) -> {
                    ImageView img_bg_loading = view.findViewById(R.id.img_bg_loading);
                    if (img_bg_loading != null) {
                        FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) img_bg_loading.getLayoutParams());
                        // The loading placeholder is stretched to 2.17 times the screen width. For
                        // example, 1080px gives 2343px tall.
                        layoutParams.height = (int) (CommonUtils.getScreenSize(mContext)[0] * 2.17);
                    }
                });

        // Marks setup as done, so later onResume calls refresh the pendant.
        isFirstin = false;
    }

    @Override
    protected void initData() {
        // The postModel extra sets memberId first. A non-zero memberId extra then overrides it,
        // and if neither is given memberId stays 0 and is still sent to the server.
        if (getIntent().getSerializableExtra("postModel") != null) {
            postModel = (PostModel) getIntent().getSerializableExtra("postModel");
            memberId = postModel.getMemberId();
        }
        if (getIntent().getLongExtra("memberId", 0) != 0) {
            memberId = getIntent().getLongExtra("memberId", 0);
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // hasExtra is used rather than a null check, so a present extra replaces the default label
        // even when its value is null.
        if (getIntent().hasExtra("typeLv1")) {
            typeLv1 = getIntent().getStringExtra("typeLv1");
        }
        if (getIntent().hasExtra("typeLv2")) {
            typeLv2 = getIntent().getStringExtra("typeLv2");
        }
        // Starts the profile request; all header and tab content depends on its response.
        getInfo();
    }


    LoadService loadService;


    @Override
    protected void initListener() {
        tvAdd.setOnClickListener(this);
        tvAddCancel.setOnClickListener(this);
        tvAddTop.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);

        // The find-journalist button needs loaded profile data and a logged-in user;
        // ClickUtils.isNoLogin returns true when the user must log in first.
        mBtnFindJournalist.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (null == posterModel
                    || ClickUtils.isNoLogin(mContext, true)
            ) {
                return;
            }

            PostFindJournalistActivity.startActivity(this, posterModel);
        });
    }

    @Override
    public void onResume() {
        // Transparent status bar; the toolbar padding added in initLayout keeps the icons clear of
        // it.
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        AliQtTracker.onPageStart("personal_comm_info_page");
        try {
            // Hides any soft keyboard left open when returning to this page.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            // On the user's own profile, reapplies the current head decoration from App. This
            // picks up a pendant changed on another screen.
            if (!isFirstin) {
                if (("" + posterModel.getMemberId()).equals(App.getUid())) {
                    HCUtils.loadWebImg(mContext, ivDecoration, App.getHeadDecoration(), R.drawable.trans_bg, R.drawable.trans_bg);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page timing opened with onPageStart in onResume.
        AliQtTracker.onPageEnd("personal_comm_info_page");
    }


    @Override
    public void onClick(View v) {

        Tracker.onClick(v);

        // A standalone if rather than part of the chain below. After it runs, the else-if chain
        // matches nothing for this view.
        if (v == tv_add_introduction) {
            if (ClickUtils.isNoLogin(mContext, true)) {
                return;
            }

            UserSettingActivity.startActivity(mContext, 1);
        }
        // The header button and the collapsed-toolbar button share the same follow toggle.
        if (v == tvAdd || v == tvAddTop) {
            if (posterModel == null || ClickUtils.isNoLogin(mContext, true)) {
                return;
            }

            subscription();
        } else if (v == tvAddCancel) {

            // Unfollowing goes through a one-item bottom dialog. Only choosing that item calls
            // subscription(), which flips the current state.
            ArrayList<ListDialogItem> items = new ArrayList<>();
            items.add(new ListDialogItem(TAG_ADD_CANCEL, R.drawable.icon_dialog_notice, getString(R.string.common_cancelFollow)));
            MBottomListDialog.Builder.with(this).
                    setListItems(items)
                    .setOnListDialogListener((position, item) -> {
                        String tag = item.getId();
                        if (TAG_ADD_CANCEL.equals(tag)) {
                            if (ClickUtils.isNoLogin(mContext, true)) {
                                return true;
                            }
                            subscription();
                        }
                        return true;
                    })
                    .show();
        } else if (v == ivBack) {
            finish();
        } else if (v == ivShare) {
            // The more menu offers only a complaint entry; the complaint text carries the member
            // id.
            ArrayList<ListDialogItem> items = new ArrayList<>();
            items.add(new ListDialogItem(TAG_COMPLAINT, R.drawable.icon_dialog_notice, getString(R.string.common_complaint)));
            MBottomListDialog.Builder.with(this)
                    .setListItems(items)
                    .setOnListDialogListener((position, item) -> {
                        if (TAG_COMPLAINT.equals(item.getId())) {
                            ComplaintActivity.startActivity(mContext, " 来自朋友圈用户：id=" + memberId);
                            return true;
                        }

                        return true;
                    })
                    .show();
        } else if (v == ivEdit || v == ivEditTop) {
            if (ClickUtils.isNoLogin(mContext, true)) {
                return;
            }
            UserSettingActivity.startActivity(mContext, 1);
        } else if (v == ivIcon) {
            // Avatar source uses the same precedence as setInfoView: author face, then professor
            // face, then the plain user photo.
            if (posterModel == null) {
                return;
            }
            ArrayList<String> imgs = new ArrayList<>();
            if (posterModel.getAuthor() != null) {
                imgs.add(posterModel.getAuthor().getFaceImgPath());
            } else if (posterModel.getProfessor() != null) {
                imgs.add(posterModel.getProfessor().getFace());
            } else {
                imgs.add(posterModel.getPhoto());
            }
            // The list holds exactly one image, so preview starts at index 0, with the default
            // head drawable as placeholder.
            setImgs(imgs);
            showImg(0, v, R.drawable.icon_my_head_default);


        }
    }

    //关注逻辑
    private void subscription() {

        // Needs loaded data, because the request sends the negation of the current subscribe
        // state.
        if (posterModel == null) {
            return;
        }

        TimelineEventTracker.trackFollowUserClick(posterModel, 4, "");

        // isSubscribe is the opposite of the current state. An unfollowed poster is sent true
        // (follow) and a followed one false (unfollow).
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/poster/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !posterModel.isSubscribeState())
                .addParam("posterMemberId", memberId)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The local state flips only after the server succeeds, so a failed
                        // request leaves the button and state unchanged.
                        posterModel.setSubscribeState(!posterModel.isSubscribeState());
                        BackgroundToast mtoast = new BackgroundToast(mContext);
                        if (posterModel.isSubscribeState()) {
                            // The APNG follow animation plays once (loop limit 1). When it ends,
                            // the follow button is hidden and the cancel view shown, matching the
                            // followed layout in setInfoView.
                            AssetStreamLoader assetStreamLoader = new AssetStreamLoader(mContext, "icon_subsribe_a.png");
                            APNGDrawable apngDrawable = new APNGDrawable(assetStreamLoader);
                            apngDrawable.setLoopLimit(1);
                            tvAdd.setImageDrawable(apngDrawable);
                            apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationStart(Drawable drawable) {
                                    super.onAnimationStart(drawable);
                                }

                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    tvAdd.setVisibility(View.GONE);
                                    vAddCancel.setVisibility(View.VISIBLE);
                                }
                            });
                            apngDrawable.start();
                            tvAddTop.setImageResource(R.drawable.icon_timeline_poster_follow);
                            //关注提示
                            tvAdd.postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            mtoast.show("关注成功");
                                        }
                                    }, 1100);
                            // Analytics event for a successful follow; any JSON or logging error
                            // is only printed.
                            try {
                                JSONObject modelName = new JSONObject();
                                modelName.put("module_source", "个人中心");
                                modelName.put("module_name", "个人中心"); //模块名称
                                AppLog.onEventV3("foshanfun_click_follow", modelName);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // The unfollow result resets both buttons to the unfollowed icon and
                            // shows the follow button again.
                            tvAdd.setImageResource(R.drawable.icon_timeline_poster_unfollow0);
                            tvAddTop.setImageResource(R.drawable.icon_timeline_poster_unfollow0);
                            tvAdd.setVisibility(View.VISIBLE);
                            vAddCancel.setVisibility(View.GONE);
                            mtoast.show("已取消关注");
                        }

                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                    }
                })
                .post(new DefaultResponse());
    }

    //个人中心
    private void getInfo() {
        // The loading dialog is dismissed on both success and failure. On failure LoadSir stays on
        // its loading placeholder, because showSuccess() is never called.
        showLoadingDialog();
        HttpRequest<TimelinePosterResponse> request = new HttpRequest<TimelinePosterResponse>();
        request.with(mContext)
                .addParam("posterMemberId", memberId)
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/poster")
                .setListener(new HttpRequest.OnNetworkListener<TimelinePosterResponse>() {
                    @Override
                    public void onSuccess(TimelinePosterResponse response) {
                        // setInfoView returns at once for a null model, so it is safe to call
                        // before the null check that finishes the page.
                        posterModel = response.posterModel;
                        loadService.showSuccess();
                        setInfoView();
                        dissmissLoadingDialog();

                        if (posterModel == null) {
                            finish();
                            return;
                        }

                        // Self-check compares the member id, as a string, with the logged-in uid;
                        // the same comparison appears in setInfoView and onResume.
                        boolean self = ("" + posterModel.getMemberId()).equals(App.getUid());

                        String type = posterModel.getType();
                        if (type != null) {
                            switch (type) {
                                default:
                                    break;
                            }
                        }

                        // User type follows the same author, then professor, then plain precedence
                        // used for the header.
                        String userType;
                        if (posterModel.getAuthor() != null) {
                            userType = "记者";
                        } else if (posterModel.getProfessor() != null) {
                            userType = "专家";
                        } else {
                            userType = "普通用户";
                        }

                        AliQtTracker.trackPersonalCommInfoPage(
                                typeLv1,
                                typeLv1,
                                typeLv2,
                                self ? "是" : "否",
                                posterModel.getNickname(),
                                userType,
                                ""
                        );

                        // Own-profile only: sex 1 maps to male and 2 to female, and any other
                        // value leaves it empty.
                        if (self) {
                            String sex = "";
                            if (posterModel.getSex() == 1) {
                                sex = "男";
                            } else if (posterModel.getSex() == 2) {
                                sex = "女";
                            }
                            //注册状态
                            AliQtTracker.trackUserInfo("注册用户",
                                    posterModel.getNickname() + "",
                                    "", "" + sex,
                                    0,
                                    App.province + "",
                                    App.City + "",
                                    App.region + "",
                                    posterModel.getSubscribeCount() + "",
                                    posterModel.getFansCount() + "",
                                    posterModel.getPostCount() + "",
                                    0, 0, 0);
                        }
                    }

                    @Override
                    public void onFail(TimelinePosterResponse response, String message) {

                        // Shows the failure through HCUtils and removes the dialog; the page stays
                        // open with whatever was already loaded.
                        HCUtils.loadFail(mContext, response, message);
                        dissmissLoadingDialog();
                    }
                }).get(new TimelinePosterResponse());
    }


    /**
     * Fills the header from posterModel, picks the follow and edit controls, and rebuilds the
     * tabs. It has three header branches: author, professor, or plain user.
     */
    private void setInfoView() {
        if (posterModel == null) {
            return;
        }
        // Lets link spans in the signature or introduction respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvDistrict.setVisibility(View.GONE);
        String background = "";
        // Author branch: background falls back from the author's own background image to the
        // poster background when empty.
        if (posterModel.getAuthor() != null) {
            setText(tvNameTop, posterModel.getAuthor().getName());
            loadImg(ivIconTop, posterModel.getAuthor().getFaceImgPath());
            if (!(posterModel.getAuthenticationIcon() == null || posterModel.getAuthenticationIcon().equals(""))) {
                ivPosterAuthentication.setVisibility(View.VISIBLE);
                loadImg(ivPosterAuthentication, posterModel.getAuthenticationIcon());
            }
            setText(tvName, posterModel.getAuthor().getName());
            setText(tvContent, posterModel.getAuthor().getPersonalSignature());
            // Hides the text when the signature is empty. A later step sets it visible again
            // regardless.
            if (tvContent.getText().toString().equals("")) {
                tvContent.setVisibility(View.GONE);
            }
            ImageHelper.loadCircleImg(mContext, ivIcon, posterModel.getAuthor().getFaceImgPath(),
                    R.drawable.trans_bg, R.drawable.trans_bg);
            background = posterModel.getAuthor().getBackgroundImgPath();
            if (TextUtils.isEmpty(background)) {
                background = posterModel.getBackground();
            }
            tvDistrict.setVisibility(View.VISIBLE);
            // IP location is shown only when non-empty, and the same check repeats in every
            // branch.
            if (!(posterModel.getIpAddress() == null || posterModel.getIpAddress().equals(""))) {
                tvComeFrom.setText("IP属地：" + posterModel.getIpAddress());
                tvComeFrom.setVisibility(View.VISIBLE);
            } else {
                tvComeFrom.setVisibility(View.GONE);
            }
            setText(tvDistrict, posterModel.getAuthor().getBelong() + "");
        } else if (posterModel.getProfessor() != null) {
            setText(tvNameTop, posterModel.getProfessor().getName());
            loadImg(ivIconTop, posterModel.getProfessor().getFace());
            setText(tvName, posterModel.getProfessor().getName());
            setText(tvContent, posterModel.getProfessor().getIntroduction());
            if (tvContent.getText().toString().equals("")) {
                tvContent.setVisibility(View.GONE);
            }
            if (!(posterModel.getIpAddress() == null || posterModel.getIpAddress().equals(""))) {
                tvComeFrom.setText("IP属地：" + posterModel.getIpAddress());
                tvComeFrom.setVisibility(View.VISIBLE);
            } else {
                tvComeFrom.setVisibility(View.GONE);
            }
            loadImg(ivIcon, posterModel.getProfessor().getFace());
            if (!(posterModel.getAuthenticationIcon() == null || posterModel.getAuthenticationIcon().equals(""))) {
                ivPosterAuthentication.setVisibility(View.VISIBLE);
                loadImg(ivPosterAuthentication, posterModel.getAuthenticationIcon());
            }
            background = posterModel.getProfessor().getBackground();
            if (TextUtils.isEmpty(background)) {
                background = posterModel.getBackground();
            }
            tvDistrict.setVisibility(View.VISIBLE);
            setText(tvDistrict, posterModel.getProfessor().getAppellation());
        } else {
            setText(tvNameTop, posterModel.getNickname());
            HCUtils.loadWebImg(mContext, ivIconTop, posterModel.getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);

            if (!(posterModel.getIpAddress() == null || posterModel.getIpAddress().equals(""))) {
                tvComeFrom.setText("IP属地：" + posterModel.getIpAddress());
                tvComeFrom.setVisibility(View.VISIBLE);
            } else {
                tvComeFrom.setVisibility(View.GONE);
            }
            setText(tvName, posterModel.getNickname());
            HCUtils.loadWebImg(mContext, ivIcon, posterModel.getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
            if (!(posterModel.getAuthenticationIcon() == null || posterModel.getAuthenticationIcon().equals(""))) {
                ivPosterAuthentication.setVisibility(View.VISIBLE);
                loadImg(ivPosterAuthentication, posterModel.getAuthenticationIcon());
            }
            // District is shown only when non-empty and isShowDistrict() is true.
            if (!(posterModel.getDistrict() == null || posterModel.getDistrict().equals("")) && posterModel.isShowDistrict()) {
                tvDistrict.setVisibility(View.VISIBLE);
                setText(tvDistrict, posterModel.getDistrict() + "");
                String disstrict = posterModel.getDistrict() + "";
                try {
                    // Keeps the text from the first space onward, space included. For example "A
                    // B" becomes " B", and text without a space is shown whole.
                    if (disstrict.indexOf(" ") != -1) {
                        disstrict = disstrict.substring(disstrict.indexOf(" "), disstrict.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setText(tvDistrict, disstrict);
            }
            background = posterModel.getBackground();
        }
        // The pendant loads for every user type, with a transparent drawable as placeholder and
        // error image.
        HCUtils.loadWebImg(mContext, ivDecoration, posterModel.getHeadPortraitPendantPath(), R.drawable.trans_bg, R.drawable.trans_bg);

        // With no background URL, the bundled default image is used and no network load is
        // started.
        if (TextUtils.isEmpty(background)) {
            ivImg.setImageResource(R.drawable.bg_user_default);
        } else {
            HCUtils.loadWebImg(mContext, ivImg, background, R.drawable.shape_tag_tran, R.drawable.bg_user_default);
        }

        // Sex 1 shows the male icon and 2 the female icon; anything else hides the gender icon.
        if (posterModel.getSex() == 1) {
            ivGender.setImageResource(R.drawable.icon_timeline_male);
        } else if (posterModel.getSex() == 2) {
            ivGender.setImageResource(R.drawable.icon_timeline_female);

        } else {
            ivGender.setVisibility(View.GONE);
        }
        setText(tvFansNum, posterModel.getFansCount() + "");
        // The follow state decides which of the follow button or the cancel view is visible, and
        // the icon on both follow buttons.
        if (posterModel.isSubscribeState()) {
            tvAdd.setImageResource(R.drawable.icon_timeline_poster_follow);
            tvAddTop.setImageResource(R.drawable.icon_timeline_poster_follow);

            tvAdd.setVisibility(View.GONE);
            vAddCancel.setVisibility(View.VISIBLE);
        } else {
            tvAdd.setImageResource(R.drawable.icon_timeline_poster_unfollow0);
            tvAddTop.setImageResource(R.drawable.icon_timeline_poster_unfollow0);
            tvAdd.setVisibility(View.VISIBLE);
            vAddCancel.setVisibility(View.GONE);
        }

        boolean self = ("" + posterModel.getMemberId()).equals(App.getUid());
        // On your own profile the follow controls are replaced by edit controls and the
        // add-introduction entry.
        if (self) {
            lvAdd.setVisibility(View.GONE);
            tvAddTop.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
            ivEditTop.setVisibility(View.VISIBLE);
            tv_add_introduction.setVisibility(View.VISIBLE);
        } else {
            lvAdd.setVisibility(View.VISIBLE);
            tvAddTop.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.GONE);
            ivEditTop.setVisibility(View.GONE);
            tv_add_introduction.setVisibility(View.GONE);
        }


        // Forces the content visible again after the branches above may have hidden it. A
        // non-empty introduction replaces the signature text.
        tvContent.setVisibility(View.VISIBLE);
        if (posterModel.getIntroduction() != null && !posterModel.getIntroduction().equals("")) {
            tv_add_introduction.setVisibility(View.GONE);
            ivPosterAuthentication.setVisibility(View.VISIBLE);
            setText(tvContent, posterModel.getIntroduction());
        } else if (("" + memberId).equals(App.getUid())) {
            setText(tvContent, "添加简介，让更多人了解您");
            tv_add_introduction.setOnClickListener(this);
            tv_add_introduction.setVisibility(View.VISIBLE);
        }

        // Cleared first, so a repeat call rebuilds the tabs instead of appending duplicates.
        fragmentList.clear();
        listTitle.clear();

        // When type is empty, the follow and post counters are not set here; only the fan count
        // above is.
        if (!TextUtils.isEmpty(posterModel.getType())) {
            if ("REPORT".equals(posterModel.getType()) && posterModel.getAuthor() != null) {
                int UserID;
                if (TextUtils.isEmpty(App.getUid())) {
                    UserID = 0;
                } else {
                    // An empty uid maps to 0, which no real member id matches, so a logged-out
                    // viewer gets the visitor tabs.
                    UserID = Integer.parseInt(App.getUid());
                }
                // The journalist viewing their own page gets the user-report tab first. Visitors
                // get articles and "@我" tabs plus the bottom bar with the find-journalist button.
                if (UserID == posterModel.getMemberId()) {
                    fragmentList.add(PosterFindJournalistFragment.newInstance(posterModel));
                    listTitle.add("用户报料");
                    fragmentList.add(new MomentPosterNewsFragment(posterModel.getAuthor().getId()));
                    listTitle.add("文章");
                } else {
                    fragmentList.add(new MomentPosterNewsFragment(posterModel.getAuthor().getId()));
                    listTitle.add("文章");
                    fragmentList.add(TagJournalistFragment.newInstance(posterModel));
                    listTitle.add("@我");
                    mBottomFl.setVisibility(View.VISIBLE);
                }
                setText(tvFollowName, "人气值");
                // Hot counts above 10000 are shown in units of 万 with one decimal. For example
                // 12345 gives 1.2345, formatted "1.2万", while exactly 10000 stays "10000".
                int quantity = posterModel.getAuthor().getHotCount();
                String numberString = quantity + "";
                if (quantity > 10000) {
                    float num = quantity / (float) 10000;
                    DecimalFormat df = new DecimalFormat("0.0");
                    numberString = df.format(num) + "万";
                }
                setText(tvFollowNum, numberString);
                // For journalists the post counter adds timeline posts and news articles, for
                // example 3 + 12 = 15.
                setText(tvPostNum, (posterModel.getPostCount() + posterModel.getAuthor().getNewsCount()) + "");

            } else {
                setText(tvFollowName, "关注");
                setText(tvFollowNum, posterModel.getSubscribeCount() + "");
                setText(tvPostNum, posterModel.getPostCount() + "");
            }
        }

        // These tabs are added for every profile, after any journalist tabs.
        fragmentList.add(new MomentPosterPostFragment(memberId));
        listTitle.add(getString(R.string.moment_momentSimpleName));
        fragmentList.add(new MomentPosterAskFragment(memberId));
        listTitle.add(getString(R.string.moment_askName));
        fragmentList.add(MyTakePostsFragment.Companion.newInstance(posterModel));
        listTitle.add(getString(R.string.moment_12345Name));
        // The neighbor tab appears only when the profile has neighbor data.
        if (posterModel.getNeighbor() != null) {
            fragmentList.add(new NeighborPosterPostFragment(memberId));
            listTitle.add("友邻");
        }


        // A new adapter is built on each call; setupWithViewPager then creates the tab strip from
        // listTitle.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),
                listTitle, fragmentList);
        viewPager.setAdapter(adapter);
        momentsTab.setupWithViewPager(viewPager);
        // Preselection runs only for non-author profiles. The first title equal to type wins, and
        // with no match index 0 is selected. It runs 100 ms later, after the tab layout has its
        // tabs.
        if (type != null) {
            if (posterModel.getAuthor() == null) {
                int w = 0;
                //选中标题与type相同的标签页
                for (int i = 0; i < listTitle.size(); i++) {
                    if (type.equals(listTitle.get(i))) {
                        w = i;
                        break;
                    }
                }
                final int finalW = w;
                momentsTab.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        momentsTab.setItem(finalW);
                    }
                }, 100);

            }
        }
    }


    /**
     * 仅刷新头像挂件部分
     */
    private void doRefreshDecorationFromH5() {
        // Re-requests the same profile endpoint but updates only the pendant. It replaces
        // posterModel, saves the pendant path to preferences and broadcasts "CHANGEHEADDECORATION"
        // so other screens refresh.
        HttpRequest<TimelinePosterResponse> request = new HttpRequest<>();
        request.with(mContext)
                .addParam("posterMemberId", memberId)
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/poster")
                .setListener(new HttpRequest.OnNetworkListener<TimelinePosterResponse>() {
                    @Override
                    public void onSuccess(TimelinePosterResponse response) {
                        posterModel = response.posterModel;

                        // posterModel is dereferenced directly here, with no null check like the
                        // one in getInfo.
                        HCUtils.loadWebImg(mContext, ivDecoration, posterModel.getHeadPortraitPendantPath(), R.drawable.trans_bg, R.drawable.trans_bg);
                        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginHeadPortraitPendantPath, "" + posterModel.getHeadPortraitPendantPath());
                        //广播刷新头像装饰
                        BroadcastManagerUtil.getInstance(mContext).sendBroadcast("CHANGEHEADDECORATION");
                    }

                    @Override
                    public void onFail(TimelinePosterResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                        dissmissLoadingDialog();
                    }
                }).get(new TimelinePosterResponse());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results with no data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        if (2001 == requestCode) {
            // Collects file paths from the media picker result; a null or empty picker list leaves
            // the path list empty.
            List<String> strPathList = new ArrayList<>();
            List<FileItem> fileItems = MediaPickHelper.getPickerResult(data);

            if (fileItems != null && fileItems.size() > 0) {
                for (FileItem fileItem : fileItems) {
                    strPathList.add(fileItem.getFilePath());
                }
            }

            // Proceeds only when the first path is non-empty. Each non-empty path is then
            // compressed and sent as an "IMGBACK" broadcast, one broadcast per image.
            if (strPathList.size() > 0 && !TextUtils.isEmpty(strPathList.get(0))) {
                for (String imgPath : strPathList) {
                    if (!TextUtils.isEmpty(imgPath)) {
                        BroadcastManagerUtil.getInstance(mContext).sendBroadcast(
                                "IMGBACK",
                                CommonUtils.getCompressImgPath(mContext, imgPath)
                        );
                    }
                }
            }

        }

    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        // Only delegates to the superclass; this class does nothing extra with permission results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
