/*
 * Shows one neighbourhood topic tag: a header with the tag's name, description, background image,
 * post count, category link and subscribe toggle, above a paged list of the tag's posts. The tag
 * arrives in the launch intent either as an id or as a model. initData turns it into tagId,
 * fetches the tag details through getInfo, and triggers a refresh that runs onRefresh and
 * getNewsList. page, orderIndex, tagId, postTagModel and postCategoryModel are shared between the
 * order tabs, the loading callbacks and the click handlers. A reply goes through OnItem, which
 * stores the clicked comment, and then onSendComment, which reads it back.
 */
package com.garlevel.fs_plus.activity;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.dialog.EdtPostCommentDialog;
import com.garlevel.fs_plus.dialog.PostReportDialog;
import com.garlevel.fs_plus.fragment.PostCommentFragment;
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.moment.util.TimelineEventTracker;
import com.garlevel.fs_plus.moment.util.TimelinePostHelper;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.response.TimelineTagResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 话题贴列表
 */
public class NeighborTagPostActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener, EdtCommentDialogListener, OnItemClickListener {
    /**
     * Butter Knife binds these toolbar views, so they can be used only after setContentView in
     * initLayout.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.v_share)
    View vShare;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.v_more)
    View vMore;
    @BindView(R.id.btnPublish)
    View btnPublish;
    @BindView(R.id.ll_top_util)
    View llTopUtil;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    /**
     * The views from here to ivImg and the ones further down belong to the inflated list header,
     * not the activity layout, so they are looked up on that header view.
     */
    private XRecyclerView recyclerView;
    private MomentAdapter adapter;
    private View view;
    private RelativeLayout maskView;
    private TextView tvName, tvContent;
    private ImageView ivImg;
    /**
     * First comes from the intent, then is replaced by the server copy in getInfo. Share, publish
     * and subscribe all read it.
     */
    private PostTagModel postTagModel;
    /**
     * Set only by getInfo. If the response has no category, it stays null and the category label
     * is hidden.
     */
    private TimelineCategoryModel postCategoryModel;
    private EdtPostCommentDialog edtCommentDialog;
    /**
     * The comment last tapped in the list. onSendComment reads it later to decide which post and
     * thread the reply goes to.
     */
    private PostCommentModel postCommentModel;
    /**
     * Zero-based page index. getNewsList sends page + 1, so page 0 requests page 1 from the
     * server.
     */
    private int page = 0;
    private int pageSize = 20;
    private long createTimeBefore = -1;
    /**
     * A value of 0 means no tag id was given, because initData treats a zero int extra as absent.
     */
    private int tagId;
    private TextView tvOrderHot0, tvOrderNew0;
    private TextView tvCategoryName;
    private ImageView tvTagSubscribe;
    /**
     * Running total of vertical scroll, used as a distance from the top of the list. Only its
     * absolute value is compared against the 65 dp threshold.
     */
    private int totalDy = 0;
    private TextView tvCount;
    /**
     * Server sort keys indexed by orderIndex: 0 is hot, 1 sends a null order, and 2 exists here
     * although no tab in this class selects it.
     */
    private String[] orders = new String[]{"hotCount", null, "distance"};
    /**
     * Starts at 1, so the first load uses the null order at orders[1] and highlights the second
     * tab.
     */
    private int orderIndex = 1;
    /**
     * Source page sent with the tag page-view tracking event. It is replaced when the intent
     * carries a "refererPage" extra.
     */
    private String refererPage = "佛山街页";
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_timeline_tag_info);
        // The status bar is made translucent in onResume, so the toolbar grows by its height and
        // is padded down by the same amount to keep the buttons below it.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        rvTool.getLayoutParams().height += statusBarHeight;
        rvTool.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void initView() {
        // Only overrides the default source page when the caller passed one.
        if(getIntent().hasExtra("refererPage")){
            refererPage = getIntent().getStringExtra("refererPage");
        }
        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        adapter = new MomentAdapter(this, recyclerView);
        adapter.setOnItemClickListener(this);
        // A tapped comment image carries its path as its view tag and opens the image viewer at
        // index 0 of a one-item list.
        adapter.setCommentImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imgPaths = new ArrayList<>();
                imgPaths.add((String) v.getTag());
                setImgs(imgPaths);
                showImg(0, v);
            }
        });
        //评论点击事件
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostModel postModel = (PostModel) v.getTag();
                PostCommentFragment postCommentFragment = new PostCommentFragment();
                postCommentFragment.setData(postModel, 0);
                postCommentFragment.show(getSupportFragmentManager(), "");
            }
        });
        // Inflated without a parent, so it may have no layout params. Width is forced to the
        // screen width in both branches so the header spans the list.
        view = View.inflate(mContext, R.layout.layout_timeline_tag_info_head, null);
        recyclerView.addHeaderView(view);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));//指定(宽,高)
        } else {
            view.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }
        maskView = view.findViewById(R.id.mask_view);
        ivImg = view.findViewById(R.id.iv_img);
        // The background keeps a 375:241 aspect ratio relative to screen width. For a 1080 px
        // screen, 241 × 2.88 = 694.08, which becomes 694 px. The mask uses the same height so it
        // covers the image exactly.
        int height = (int) (241 * (CommonUtils.getScreenSize(mContext)[0] / 375f));
        if (ivImg.getLayoutParams() == null) {
            ivImg.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], height));//指定(宽,高)
        } else {
            ivImg.getLayoutParams().height = height;
        }
        maskView.getLayoutParams().height = height;
        tvName = view.findViewById(R.id.tv_name);
        tvContent = view.findViewById(R.id.tv_content);
        tvOrderHot0 = view.findViewById(R.id.tvOrderHot0);
        tvOrderNew0 = view.findViewById(R.id.tvOrderNew0);
        tvCategoryName = view.findViewById(R.id.tvCategoryName);
        tvTagSubscribe = view.findViewById(R.id.tvTagSubscribe);
        tvCount = view.findViewById(R.id.tvCount);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The pull-down gesture is off. Refreshes happen only from code, such as the refresh calls
        // or a change of order tab.
        recyclerView.setPullRefreshEnabled(false);
        WidgetHelper.bindPlayVideoViewHolder(recyclerView);

        // Tapping the tab that is already selected does nothing. Otherwise the list is emptied and
        // reset, and onRefresh reloads from page 0 with the new sort key.
        tvOrderHot0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderIndex == 0) {
                    return;
                }
                initOrderTab(0);
                adapter.clear();
                recyclerView.reset();
                onRefresh();
            }
        });
        tvOrderNew0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderIndex == 1) {
                    return;
                }
                initOrderTab(1);
                adapter.clear();
                recyclerView.reset();
                onRefresh();
            }
        });
        // Applies the highlight for the starting order before any data arrives.
        initOrderTab(this.orderIndex);
    }

    @Override
    protected void initData() {
        // Both extras are read. If a model is present, its id wins over any "tagId" extra.
        if (getIntent().getSerializableExtra("postTagModel") != null) {
            this.postTagModel = (PostTagModel) getIntent().getSerializableExtra("postTagModel");
        }
        if (getIntent().getIntExtra("tagId", 0) != 0) {
            tagId = getIntent().getIntExtra("tagId", 0);
        }
        if (postTagModel != null) {
            tagId = postTagModel.getId();
        }
        // Header details and the first page of posts are requested separately, so either one can
        // come back first.
        getInfo();
        // 刷新
        recyclerView.refresh();
    }

    /**
     * The int parameter is the tag id and is stored under "tagId". The header is then filled
     * entirely from getInfo.
     */
    public static void startActivity(Context mContext, int postTagModel) {
        Intent intent = new Intent(mContext, NeighborTagPostActivity.class);
        intent.putExtra("tagId", postTagModel);
        mContext.startActivity(intent);
    }
    /**
     * Passes the whole tag model, so initData takes tagId from its id.
     */
    public static void startActivity(Context mContext, PostTagModel postTagModel) {
        Intent intent = new Intent(mContext, NeighborTagPostActivity.class);
        intent.putExtra("postTagModel", postTagModel);
        mContext.startActivity(intent);
    }
    public static void startActivity(Context mContext, int postTagModel,String refererWhere) {
        Intent intent = new Intent(mContext, NeighborTagPostActivity.class);
        intent.putExtra("tagId", postTagModel);
        intent.putExtra("refererPage", refererWhere);
        mContext.startActivity(intent);
    }
    public static void startActivity(Context mContext, PostTagModel postTagModel,String refererWhere) {
        Intent intent = new Intent(mContext, NeighborTagPostActivity.class);
        intent.putExtra("postTagModel", postTagModel);
        intent.putExtra("refererPage", refererWhere);
        mContext.startActivity(intent);
    }
    @Override
    protected void initListener() {
        // Makes this activity receive the list's onRefresh and onLoadMore callbacks.
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
        ivBack.setOnClickListener(this);
        vShare.setOnClickListener(this);
        vMore.setOnClickListener(this);
        btnPublish.setOnClickListener(this);
        // All three callbacks share one rule. Within 65 dp of the top, the top title bar is hidden
        // and the toolbar turns transparent with light icons; past that, the bar shows on an
        // opaque white background with dark icons. Visibility checks mean each switch happens only
        // once per crossing.
        recyclerView.setScrollListener(new XRecyclerView.ScrollListener() {
            @Override
            public void scrollUp() {
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, (float) 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        //隐藏
                        llTopUtil.setVisibility(View.GONE);
                        // 0xffffff has a zero alpha byte, so the toolbar is fully transparent
                        // white over the header image.
                        rvTool.setBackgroundColor(0xffffff);
                        ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                        ivShare.setImageResource(R.drawable.icon_timeline_cat_share_w);
                        ivMore.setImageResource(R.drawable.icon_timeline_more_w);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        //显示
                        llTopUtil.setVisibility(View.VISIBLE);
                        // 0xffffffff includes full alpha, giving opaque white.
                        rvTool.setBackgroundColor(0xffffffff);
                        ivBack.setImageResource(R.drawable.icon_moment_back_b);
                        ivShare.setImageResource(R.drawable.icon_moment_share_b);
                        ivMore.setImageResource(R.drawable.icon_moment_more_b);
                    }
                }

            }

            @Override
            public void scrollDown() {
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, (float) 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        //隐藏
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(0xffffff);
                        ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                        ivShare.setImageResource(R.drawable.icon_timeline_cat_share_w);
                        ivMore.setImageResource(R.drawable.icon_timeline_more_w);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        //显示
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(0xffffffff);
                        ivBack.setImageResource(R.drawable.icon_moment_back_b);
                        ivShare.setImageResource(R.drawable.icon_moment_share_b);
                        ivMore.setImageResource(R.drawable.icon_moment_more_b);
                    }
                }

            }

            @Override
            public void scrollStop() {
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, (float) 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        //隐藏
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(0xffffff);
                        ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                        ivShare.setImageResource(R.drawable.icon_timeline_cat_share_w);
                        ivMore.setImageResource(R.drawable.icon_timeline_more_w);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        //显示
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(0xffffffff);
                        ivBack.setImageResource(R.drawable.icon_moment_back_b);
                        ivShare.setImageResource(R.drawable.icon_moment_share_b);
                        ivMore.setImageResource(R.drawable.icon_moment_more_b);
                    }
                }

            }

        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds the negated scroll delta. Only the magnitude matters because the callbacks
                // take Math.abs.
                totalDy -= dy;
            }

        });
    }

    /**
     * Records the chosen order and styles the selected tab at 18 sp in the darker colour, with the
     * other tab at 16 sp. Only values 0 and 1 change the styling.
     */
    public void initOrderTab(int type) {
        orderIndex = type;
        if (orderIndex == 0) {
            tvOrderHot0.setTextColor(0xff333333);
            tvOrderNew0.setTextColor(0xff666666);
            tvOrderHot0.setTextSize(COMPLEX_UNIT_SP, 18);
            tvOrderNew0.setTextSize(COMPLEX_UNIT_SP, 16);
        }
        if (orderIndex == 1) {
            tvOrderHot0.setTextColor(0xff666666);
            tvOrderNew0.setTextColor(0xff333333);
            tvOrderHot0.setTextSize(COMPLEX_UNIT_SP, 16);
            tvOrderNew0.setTextSize(COMPLEX_UNIT_SP, 18);
        }
    }


    @Override
    public void onResume() {
        // Runs before super.onResume so the transparent status bar is in place each time the
        // screen returns, which the toolbar padding from initLayout depends on.
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == vShare) {
            // Shares whatever tag model is currently held, which is the intent copy until getInfo
            // replaces it.
            TimelinePostHelper.shareTag(this, postTagModel, null);
        } else if (v == vMore) {
            PostReportDialog dialog = new PostReportDialog(NeighborTagPostActivity.this);
            dialog.setItemOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String sureTxt = ((TextView) view).getText().toString();
                    // Matches the tapped dialog item by its label text. Only the report entry
                    // opens the complaint screen, with the tag id inside the message.
                    if ("举报该信息".equals(sureTxt)) {
                        ComplaintActivity.startActivity(mContext, " 来自朋友圈话题：id=" + tagId);
                    }
                }
            });
            dialog.show();

        }else if(v==btnPublish){
            // Not being logged in ends the click here. The true argument is passed through to
            // ClickUtils.
            if (ClickUtils.isNoLogin(mContext,true)) return;
            {
                // Any exception while building the tracking params is caught and printed, so the
                // publish screen below still opens.
                try {
                    JSONObject params = new JSONObject();
                    params.put("type", "友圈");
                    params.put("from_position", "底部发帖按钮");
                    params.put("from_name", postTagModel.getType()+"");
                    AppLog.onEventV3("foshanfun_click_to_post", params);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // Passes both the category and the tag so the new post can be linked to them. Either
            // may still be null if getInfo has not returned.
            NeighborPostActivity.startActivity(mContext, postCategoryModel, postTagModel);
        }
    }

    //评论监听事件
    @Override
    public void OnItem(View v, int position) {
        // Only clicks whose view tag is a comment start a reply. The comment is kept in
        // postCommentModel for onSendComment.
        if (v.getTag() == null) return;
        if (!(v.getTag() instanceof PostCommentModel)) return;
        postCommentModel = (PostCommentModel) v.getTag();
        // The dialog is given the post id, the comment author's nickname and the comment id.
        postReplay(postCommentModel.getPostId() + "", postCommentModel.getMemberNickname(), postCommentModel.getId() + "");
    }

    @Override
    public void OnLongItem(View v, int position) {

    }

    // 写评论
    @Override
    public void onSendComment(final String strContent, final String userId, final String nickName, final String commentImgPath, Object extData) {
        // The dialog closes before the request starts. On failure it is shown again.
        edtCommentDialog.dismiss();
        long toMemberId = 0;
        int parentId = 0;
        int postId = 0;
        // With no stored comment, postId, parentId and toMemberId all stay 0.
        if (postCommentModel != null) {
            postId = postCommentModel.getPostId();
            // A top-level comment (parentId 0) becomes the parent. For example, replying to
            // comment 50 sends parentId 50 and no member. Replying to comment 61 under 50, written
            // by member 7, sends parentId 50 and toMemberId 7, so the reply stays in thread 50.
            if (postCommentModel != null && postCommentModel.getParentId() == 0) {
                //回复主贴
                parentId = postCommentModel.getId();
            } else {
                //回复子贴
                toMemberId = postCommentModel.getMemberId();
                parentId = postCommentModel.getParentId();
            }
        }
        // A toMemberId of 0 is passed as null rather than 0.
        new HttpRequest<DefaultResponse>().with(mContext)
                .setActivityApiCode("timeline/post/comment")
                .addParam("token", App.getToken())
                .addParam("content", strContent)
                .addParam("imgPath", commentImgPath)
                .addParam("toMemberId", toMemberId != 0 ? toMemberId : null)
                .addParam("parentId", parentId)
                .addParam("postId", postId)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dissmissLoadingDialog();
                        toast(getString(R.string.moment_commentSuccess));
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        dissmissLoadingDialog();
                        // After showing the error, the dialog is reopened so the user can try
                        // again.
                        HCUtils.loadFail(mContext, response, message);
                        edtCommentDialog.show();
                    }
                })
                .post(new DefaultResponse());
    }


    // 获取话题详情
    private void getInfo() {
        // The loading dialog opened here is closed in both callbacks below.
        showLoadingDialog();
        new HttpRequest<TimelineTagResponse>().with(mContext)
                .addParam("id", tagId)
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/tag")
                .setListener(new HttpRequest.OnNetworkListener<TimelineTagResponse>() {
                    @Override
                    public void onSuccess(TimelineTagResponse response) {
                        // Replaces the intent's tag model with the server copy, which also
                        // supplies the category used by the publish button and the list tracking.
                        postTagModel = response.model.getData();
                        postCategoryModel = response.model.getCategory();
                        setInfoView();
                        dissmissLoadingDialog();
                        // Page-view tracking runs only after the details load and uses the source
                        // page chosen in initView.
                        AliQtTracker.trackTagPage(refererPage, postTagModel.getType(), postTagModel.getName());
                    }

                    @Override
                    public void onFail(TimelineTagResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                        dissmissLoadingDialog();
                    }
                })
                .get(new TimelineTagResponse());
    }

    /**
     * Called only after getInfo succeeds, so postTagModel here is the server copy.
     */
    private void setInfoView() {
        setText(tvName, postTagModel.getName());
        setText(tvContent, postTagModel.getDescription());
        setText(tvNameTop, postTagModel.getName());
        loadImg(ivImg, postTagModel.getBackground());
        tvCount.setText(postTagModel.getAllCount() + "");
        // The category label and its link are shown only when the tag has a category.
        if (postCategoryModel != null) {
            tvCategoryName.setVisibility(View.VISIBLE);
            setText(tvCategoryName, postCategoryModel.getName());
            tvCategoryName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MomentCategoryPostActivity.startActivity(mContext, postCategoryModel,"佛山街页");
                }
            });
        } else {
            tvCategoryName.setVisibility(View.GONE);
        }
        initSubscribeState();
        // The listener is set again each time the header is filled, replacing the previous one.
        tvTagSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscription();
            }
        });
    }

    /**
     * Shows the followed icon when the tag is subscribed, and the unfollowed icon otherwise.
     */
    public void initSubscribeState() {
        if (postTagModel.isSubscribeState()) {
            tvTagSubscribe.setImageResource(R.drawable.icon_timeline_poster_follow);
        } else {
            tvTagSubscribe.setImageResource(R.drawable.icon_timeline_poster_follow0);
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        createTimeBefore = -1;
        // Restarting at page 0 makes getNewsList request server page 1.
        page = 0;
        getNewsList();
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // The index moves forward before the request. After a failure, page becomes whatever
        // HCUtils.refreshFail returns.
        page++;
        getNewsList();
    }

    private void getNewsList() {
        new HttpRequest<TimelinePostResponse>().with(mContext)
                .setActivityApiCode("timeline/posts")
                .addParam("tagId", tagId)
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("order", orders[orderIndex])
                .addParam("type", "NEIGHBOR")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse response) {
                        try {
                            // The list is updated first. If building the tracking event throws,
                            // for example with no category loaded, the catch only prints it and
                            // the new items stay.
                            HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                            JSONObject params = new JSONObject();
                            params.put("page", page);
                            params.put("module_source", "话题");
                            params.put("module_name", postCategoryModel.getName());
                            AppLog.onEventV3("ab_foshanfun_list_page", params);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse response, String message) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, message);
                    }
                })
                .get(new TimelinePostResponse());

    }

    /**
     * 写回复评论
     */
    public void postReplay(String id, String nickName, String parentId) {
        // One dialog is created lazily and reused. The listener and target are set again on every
        // call so they match the latest tapped comment.
        if (null == edtCommentDialog) {
            edtCommentDialog = new EdtPostCommentDialog(this);
        }
        edtCommentDialog.setEdtCommentDialogListener(this);
        edtCommentDialog.setUserInfoIdNickName(id, nickName, parentId);
        edtCommentDialog.show();
    }

    //话题订阅功能
    private void subscription() {
        // Returns when no tag model has been loaded yet, so nothing is sent and the icon stays as
        // it is.
        if (postTagModel == null) return;
        showLoadingDialog();
        TimelineEventTracker.trackSubscribeTagClick(postTagModel, 2);
        new HttpRequest<DefaultResponse>().with(mContext)
                .setActivityApiCode("timeline/tag/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !postTagModel.isSubscribeState())
                .addParam("tagId", postTagModel.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dissmissLoadingDialog();
                        // The local flag flips only after the server accepts. On failure the flag
                        // and icon keep their old state.
                        postTagModel.setSubscribeState(!postTagModel.isSubscribeState());
                        initSubscribeState();
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, message);
                    }
                })
                .post(new DefaultResponse());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results with no data, are ignored.
        if (resultCode != RESULT_OK || null == data) {
            return;
        }
        List<String> selectPaths = new ArrayList<>();
        // Only request code 2001 is handled. Each picked file contributes its path in order.
        if (2001 == requestCode) {
            List<FileItem> file = MediaPickHelper.getPickerResult(data);
            if (file != null && file.size() > 0) {
                for (FileItem item : file) {
                    selectPaths.add(item.getFilePath());
                }
            }
            // Nothing is sent if the first path is empty. Otherwise each non-empty path is
            // compressed and broadcast separately under "IMGBACK", so picking three images sends
            // three broadcasts.
            if (selectPaths.size() > 0 && !TextUtils.isEmpty(selectPaths.get(0))) {
                for (String imgPath : selectPaths) {
                    if (!TextUtils.isEmpty(imgPath)) {
                        // 压缩图片
                        BroadcastManagerUtil.getInstance(mContext).
                                sendBroadcast("IMGBACK", CommonUtils.getCompressImgPath(mContext, imgPath));
                    }
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // No permission handling is added here beyond the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
