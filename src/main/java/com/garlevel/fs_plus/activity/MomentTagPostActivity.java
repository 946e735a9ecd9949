/*
 * Shows one topic tag's page, with a header of tag details and a paged feed of posts carrying that
 * tag, plus subscribe, share, report, publish and comment-reply actions. The screen is launched
 * with either a PostTagModel or a bare tagId extra. initData settles on one tagId, then getInfo
 * fetches the tag and its category into postTagModel and postCategoryModel, which the header,
 * share, publish and subscribe paths read. The feed loads through onRefresh and onLoadMore into
 * getNewsList, which shares the page, pageSize and orderIndex fields with the sort tabs. Scroll
 * deltas build up in totalDy, which switches the toolbar between a transparent style and an opaque
 * one.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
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

public class MomentTagPostActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener, EdtCommentDialogListener, OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.v_share)
    View vShare;
    @BindView(R.id.v_more)
    View vMore;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.btnPublish)
    View btnPublish;
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.ll_top_util)
    View llTopUtil;

    /**
     * The two sort tabs inside the list header. initOrderTab restyles them, and their click
     * listeners reload the feed.
     */
    TextView tvOrderHot0, tvOrderNew0;
    private MomentAdapter adapter;
    private XRecyclerView recyclerView;
    private View view;
    /**
     * Zero-based page counter kept in this class. getNewsList sends page + 1, so page 0 asks the
     * server for page 1.
     */
    private int page = 0;
    private int pageSize = 20;
    //最小消息时间戳
    private long createTimeBefore = -1;
    /**
     * Running total of the negated scroll deltas, so scrolling down the list drives it negative.
     * Only its absolute value is compared against the 65dp toolbar threshold.
     */
    private int totalDy = 0;
    private EdtPostCommentDialog edtCommentDialog;
    /**
     * The comment the user last tapped, set by OnItem and read by onSendComment to pick the reply
     * target. It is not cleared after sending.
     */
    private PostCommentModel postCommentModel;
    private PostTagModel postTagModel;
    private TimelineCategoryModel postCategoryModel;
    /**
     * Stays 0 when neither a tag model nor a nonzero tagId extra was passed.
     */
    private int tagId;

    private ImageView ivImg;
    private RelativeLayout maskView;

    private TextView tvName, tvContent, tvCategoryName, tvCount;
    private ImageView tvTagSubscribe;

    /**
     * Puts the tag model in the "postTagModel" extra, which initData reads back with
     * getSerializableExtra.
     */
    public static void startActivity(Context context, PostTagModel postTagModel1) {
        Intent intent = new Intent(context, MomentTagPostActivity.class);
        intent.putExtra("postTagModel", postTagModel1);
        context.startActivity(intent);
    }

    /**
     * initData treats a tagId of 0 as absent, so this overload needs a nonzero id.
     */
    public static void startActivity(Context context, int tagId) {
        Intent intent = new Intent(context, MomentTagPostActivity.class);
        intent.putExtra("tagId", tagId);
        context.startActivity(intent);
    }

    /**
     * 统计需求
     */
    public static void startActivity(Context context, PostTagModel postTagModel1, String refererPage) {
        Intent intent = new Intent(context, MomentTagPostActivity.class);
        intent.putExtra("postTagModel", postTagModel1);
        // refererPage replaces the default source label that getInfo passes to
        // AliQtTracker.trackTagPage.
        intent.putExtra("refererPage", refererPage);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int tagId, String refererPage) {
        Intent intent = new Intent(context, MomentTagPostActivity.class);
        intent.putExtra("tagId", tagId);
        intent.putExtra("refererPage", refererPage);
        context.startActivity(intent);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_timeline_tag_info);
        // The status bar height is added both to the toolbar height and as top padding, so the
        // icons sit below the translucent status bar that onResume sets. For example, a 150px
        // toolbar with a 60px status bar becomes 210px tall with 60px of top padding.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        rvTool.getLayoutParams().height = rvTool.getLayoutParams().height + statusBarHeight;
        rvTool.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Default source label, used when the launch intent has no "refererPage" extra.
     */
    private String refererPage = "佛山街页";

    @Override
    protected void initView() {
        if (this.getIntent().hasExtra("refererPage")) {
            refererPage = this.getIntent().getStringExtra("refererPage");
        }
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new MomentAdapter(MomentTagPostActivity.this, recyclerView);
        adapter.setTypeLv1("话题");
        adapter.setTypeOrder("最热");
        adapter.setOnItemClickListener(this);
        // Each comment image carries its URL in the view tag. It is wrapped in a one-item list and
        // shown from index 0, with the tapped view passed along.
        adapter.setCommentImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ArrayList<String> list = new ArrayList<>();
                String url = (String) v.getTag();
                list.add(url);
                setImgs(list);
                showImg(0, v);
            }
        });
        // The tapped view's tag must be a PostModel. It is handed to a fresh PostCommentFragment
        // that shows that post's comments.
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                PostModel model = (PostModel) view.getTag();
                PostCommentFragment fragment = new PostCommentFragment();
                fragment.setData(model, 0);
                fragment.show(getSupportFragmentManager(), "");
            }
        });
        // The header is inflated with no parent, so it may have no layout params yet. Both
        // branches force its width to the screen width so it spans the list.
        view = View.inflate(mContext, R.layout.layout_timeline_tag_info_head, null);
        recyclerView.addHeaderView(view);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }
        maskView = view.findViewById(R.id.mask_view);
        ivImg = view.findViewById(R.id.iv_img);

        // The cover height keeps a 375:241 ratio to the screen width. For example, a width of 1080
        // gives 1080 / 375 * 241 = 694.08, truncated to 694. The mask overlay gets the same height
        // so it covers the image exactly.
        int Himg = (int) (CommonUtils.getScreenSize(mContext)[0] / 375f * 241);
        if (ivImg.getLayoutParams() == null) {
            ivImg.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], Himg));
        } else {
            ivImg.getLayoutParams().height = Himg;
        }
        maskView.getLayoutParams().height = Himg;
        tvName = view.findViewById(R.id.tv_name);
        tvContent = view.findViewById(R.id.tv_content);
        tvOrderHot0 = view.findViewById(R.id.tvOrderHot0);
        tvOrderNew0 = view.findViewById(R.id.tvOrderNew0);
        tvCategoryName = view.findViewById(R.id.tvCategoryName);
        tvTagSubscribe = view.findViewById(R.id.tvTagSubscribe);
        tvCount = view.findViewById(R.id.tvCount);


        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off. Loads start from the recyclerView.refresh() calls and the sort
        // tabs instead.
        recyclerView.setPullRefreshEnabled(false);

        WidgetHelper.bindPlayVideoViewHolder(recyclerView);

        //标签
        tvOrderHot0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Tapping the tab that is already selected does nothing, which avoids a needless
                // reload. Otherwise the list is cleared and reset and refetched from page 0 with
                // the new order.
                if (orderIndex == 0) return;
                initOrderTab(0);
                adapter.setTypeOrder("最热");
                adapter.clear();
                recyclerView.reset();
                onRefresh();
            }
        });
        tvOrderNew0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (orderIndex == 1) return;
                initOrderTab(1);
                adapter.setTypeOrder("最新");
                adapter.clear();
                recyclerView.reset();
                onRefresh();
            }
        });
        // Applies the starting style from orderIndex, whose default is 1.
        initOrderTab(orderIndex);
    }

    @Override
    protected void initData() {
        // A model extra wins over a tagId extra, because its id overwrites tagId after both have
        // been read.
        if (getIntent().getSerializableExtra("postTagModel") != null) {
            postTagModel = (PostTagModel) getIntent().getSerializableExtra("postTagModel");
        }
        if (getIntent().getIntExtra("tagId", 0) != 0) {
            tagId = getIntent().getIntExtra("tagId", 0);
        }
        if (postTagModel != null) {
            tagId = postTagModel.getId();
        }
        // getInfo loads the header while recyclerView.refresh() starts the feed. The two requests
        // run independently.
        getInfo();
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        // Registering this class routes XRecyclerView's refresh and load-more callbacks to
        // onRefresh and onLoadMore.
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();

        ivBack.setOnClickListener(this);
        vShare.setOnClickListener(this);
        vMore.setOnClickListener(this);
        btnPublish.setOnClickListener(this);

        recyclerView.setScrollListener(new XRecyclerView.ScrollListener() {
            @Override
            public void scrollUp() {
                // Near the top, meaning at most 65dp scrolled, the compact title bar is hidden and
                // the toolbar turns transparent with white icons. Further down it gets an opaque
                // white background and dark icons. The visibility checks stop the icons from being
                // swapped again on every callback. For example, at density 3 the threshold is
                // 195px, so a totalDy of -200 selects the opaque style.
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                        ivShare.setImageResource(R.drawable.icon_timeline_cat_share_w);
                        ivMore.setImageResource(R.drawable.icon_timeline_more_w);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        ivBack.setImageResource(R.drawable.icon_moment_back_b);
                        ivShare.setImageResource(R.drawable.icon_moment_share_b);
                        ivMore.setImageResource(R.drawable.icon_moment_more_b);
                    }
                }
            }

            @Override
            public void scrollDown() {
                // Applies the same threshold rule as scrollUp, so the toolbar style depends only
                // on totalDy and not on the scroll direction.
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                        ivShare.setImageResource(R.drawable.icon_timeline_cat_share_w);
                        ivMore.setImageResource(R.drawable.icon_timeline_more_w);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        ivBack.setImageResource(R.drawable.icon_moment_back_b);
                        ivShare.setImageResource(R.drawable.icon_moment_share_b);
                        ivMore.setImageResource(R.drawable.icon_moment_more_b);
                    }
                }
            }

            @Override
            public void scrollStop() {
                // Applies the same rule again when scrolling settles, so the final position
                // decides the style.
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                        ivShare.setImageResource(R.drawable.icon_timeline_cat_share_w);
                        ivMore.setImageResource(R.drawable.icon_timeline_more_w);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        ivBack.setImageResource(R.drawable.icon_moment_back_b);
                        ivShare.setImageResource(R.drawable.icon_moment_share_b);
                        ivMore.setImageResource(R.drawable.icon_moment_more_b);
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView reports a positive dy when the list moves down. Subtracting it
                // keeps a signed running offset, and only its magnitude matters.
                totalDy -= dy;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    private int orderIndex = 1;
    /**
     * Indexed by orderIndex. Index 0 sends "hotCount" and index 1 sends a null order parameter.
     */
    private String[] orders = {"hotCount", null, "distance"};

    /**
     * Only indexes 0 and 1 restyle the tabs. The selected tab gets 0xff333333 at 18sp and the
     * other gets 0xff666666 at 16sp. Any other index only updates orderIndex.
     */
    public void initOrderTab(int index) {
        orderIndex = index;
        if (orderIndex == 0) {
            tvOrderHot0.setTextColor(0xff333333);
            tvOrderNew0.setTextColor(0xff666666);
            tvOrderHot0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvOrderNew0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        if (orderIndex == 1) {
            tvOrderHot0.setTextColor(0xff666666);
            tvOrderNew0.setTextColor(0xff333333);
            tvOrderHot0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvOrderNew0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    @Override
    public void onResume() {
        // The transparent, translucent status bar lets the header image show beneath it, which is
        // why initLayout pads the toolbar. The "topic_page" start here pairs with the end in
        // onPause.
        StatusBarUtils.setStatusBarTranslucent(this.getWindow(), true);
        StatusBarUtils.setStatusBarColor(this.getWindow(), Color.TRANSPARENT, false);
        AliQtTracker.onPageStart("topic_page");
        super.onResume();

    }

    @Override
    public void onPause() {
        AliQtTracker.onPageEnd("topic_page");
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Dispatches by the identity of the clicked view against the bound fields.
        if (view == ivBack) {
            finish();

        } else if (view == vShare) {
            // Shares whatever postTagModel holds at the time of the click.
            TimelinePostHelper.shareTag(this, postTagModel, null);

        } else if (view == vMore) {
            PostReportDialog dialog = new PostReportDialog(this);
            dialog.setItemOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    String title = ((TextView) v).getText().toString();
                    // Only the item titled "举报该信息" opens the complaint screen, and the current
                    // tagId is embedded in its text.
                    if ("举报该信息".equals(title)) {
                        ComplaintActivity.startActivity(mContext, " 来自朋友圈话题：id=" + tagId);
                    }
                }
            });
            dialog.show();

        } else if (view == btnPublish) {
            // Stops here when ClickUtils.isNoLogin reports that no user is logged in.
            if (ClickUtils.isNoLogin(mContext, true)) return;
            try {
                // Any exception thrown while building or sending this analytics event is caught
                // and printed, so the publish screen still opens.
                JSONObject pp = new JSONObject();
                pp.put("type", "友圈");
                pp.put("from_position", "底部发帖按钮");
                pp.put("from_name", "" + postTagModel.getType());
                AppLog.onEventV3("foshanfun_click_to_post", pp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Passes the category and tag that getInfo fetched on to the publish screen.
            MomentPostActivity.startActivity(mContext, postCategoryModel, postTagModel);
        }
    }

    @Override
    public void OnItem(View view, int position) {
        // Only taps whose view tag is a PostCommentModel start a reply. The ids are turned into
        // strings for the dialog.
        if (view.getTag() == null) return;
        if (!(view.getTag() instanceof PostCommentModel)) return;
        postCommentModel = (PostCommentModel) view.getTag();
        String postId = postCommentModel.getPostId() + "";
        String nickname = postCommentModel.getMemberNickname();
        String parentId = postCommentModel.getId() + "";
        postReplay(postId, nickname, parentId);
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    @Override
    public void onSendComment(String str, String tweetId, String replyId, String imgUrl, Object extra) {
        // The dialog is dismissed before the request and shown again on failure. The same instance
        // is reused, so the user can retry.
        edtCommentDialog.dismiss();
        long toMemberId = 0;
        int postId = 0;
        int parentId = 0;
        // Replying to a top-level comment (parentId 0) threads under that comment and sets no
        // target member. Replying to a nested comment threads under its parent and targets the
        // author of the tapped reply. For example, tapped id 7 with parent 0 gives parentId 7.
        // Tapped id 9 with parent 7 and member 42 gives parentId 7 and toMemberId 42. With no
        // tapped comment, all three values stay 0.
        if (postCommentModel != null) {
            postId = postCommentModel.getPostId();
            if (postCommentModel.getParentId() == 0) {
                parentId = postCommentModel.getId();
            } else {
                toMemberId = postCommentModel.getMemberId();
                parentId = postCommentModel.getParentId();
            }
        }
        new HttpRequest().with(mContext)
                .setActivityApiCode("timeline/post/comment")
                .addParam("token", App.getToken())
                .addParam("content", str).addParam("imgPath", imgUrl)
                .addParam("toMemberId", toMemberId == 0 ? null : toMemberId)
                .addParam("parentId", parentId).addParam("postId", postId)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse entity) {
                        dissmissLoadingDialog();
                        toast(getString(R.string.moment_commentSuccess));
                    }

                    @Override
                    public void onFail(DefaultResponse entity, String errMsg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, entity, errMsg);
                        edtCommentDialog.show();
                    }
                }).post(new DefaultResponse());
    }

    private void getInfo() {
        // On success the tag and category are stored before anything else. A null tag leaves the
        // header unfilled and skips tracking. On failure the error is reported and the loading
        // dialog is hidden.
        showLoadingDialog();
        new HttpRequest().with(mContext)
                .addParam("id", tagId)
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/tag")
                .setListener(new HttpRequest.OnNetworkListener<TimelineTagResponse>() {
                    @Override
                    public void onSuccess(TimelineTagResponse entity) {
                        postTagModel = entity.model.getData();
                        postCategoryModel = entity.model.getCategory();
                        dissmissLoadingDialog();
                        if (postTagModel == null) return;
                        setInfoView();
                        // Records the page view with the source label and the tag's type and name.
                        AliQtTracker.trackTagPage(refererPage + "",postTagModel.getType(),postTagModel.getName());
                    }

                    @Override
                    public void onFail(TimelineTagResponse entity, String errMsg) {
                        HCUtils.loadFail(mContext, entity, errMsg);
                        dissmissLoadingDialog();
                    }
                }).get(new TimelineTagResponse());
    }

    private void setInfoView() {
        setText(tvName, postTagModel.getName());
        setText(tvContent, postTagModel.getDescription());
        setText(tvNameTop, postTagModel.getName());
        loadImg(ivImg, postTagModel.getBackground());
        tvCount.setText(postTagModel.getAllCount() + "");
        // The category label is shown only when the response included a category. Tapping it opens
        // that category's page with a fixed source label.
        if (postCategoryModel != null) {
            tvCategoryName.setVisibility(View.VISIBLE);
            setText(tvCategoryName, postCategoryModel.getName());
            tvCategoryName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    MomentCategoryPostActivity.startActivity(mContext, postCategoryModel, "佛山街页");
                }
            });
        } else {
            tvCategoryName.setVisibility(View.GONE);
        }
        // The icon reflects the current state, and each tap sends a toggle request.
        initSubscribeState();
        tvTagSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                subscription();
            }
        });
    }

    /**
     * Chooses the followed or not-followed icon from the model's subscribeState.
     */
    public void initSubscribeState() {
        if (postTagModel.isSubscribeState()) {
            tvTagSubscribe.setImageResource(R.drawable.icon_timeline_poster_follow);
        } else {
            tvTagSubscribe.setImageResource(R.drawable.icon_timeline_poster_follow0);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 0, so the next request asks the server for page 1.
        createTimeBefore = -1;
        page = 0;
        getNewsList();
    }

    @Override
    public void onLoadMore() {
        // The counter moves forward before the request. On failure, page is replaced by the value
        // that HCUtils.refreshFail returns.
        page++;
        getNewsList();
    }


    private void getNewsList() {
        // Fetches posts for tagId, with type MOMENT and the order chosen by orderIndex. The server
        // page is page + 1, so a first load-more after a refresh, with page at 1, requests page 2.
        new HttpRequest().with(mContext)
                .setActivityApiCode("timeline/posts")
                .addParam("tagId", tagId)
                .addParam("page", page + 1).addParam("pageSize", pageSize)
                .addParam("order", orders[orderIndex])
                .addParam("type", "MOMENT")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse entity) {
                        try {
                            // The list update and the list-view analytics event share one try
                            // block. An exception in either is caught and printed, and nothing
                            // after it in the block runs.
                            HCUtils.refreshListForPage(recyclerView, adapter, entity.list, page, pageSize);
                            // 上报列表页浏览事件
                            JSONObject pp = new JSONObject();
                            pp.put("page", page);
                            pp.put("module_source", "话题");
                            pp.put("module_name", postCategoryModel.getName());
                            AppLog.onEventV3("ab_foshanfun_list_page", pp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(TimelinePostResponse entity, String errMsg) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, entity, errMsg);
                    }
                }).get(new TimelinePostResponse());
    }

    public void postReplay(String postId, String nickname, String parentId) {
        // The dialog is created once and reused. The listener and reply target are set again on
        // every call, so each reply uses the latest tap.
        if (edtCommentDialog == null) {
            edtCommentDialog = new EdtPostCommentDialog(this);
        }
        edtCommentDialog.setEdtCommentDialogListener(this);
        edtCommentDialog.setUserInfoIdNickName(postId, nickname, parentId);
        edtCommentDialog.show();
    }

    private void subscription() {
        // Does nothing until getInfo has supplied a tag model.
        if (postTagModel == null) {
            return;
        }
        showLoadingDialog();
        TimelineEventTracker.trackSubscribeTagClick(postTagModel, 2);
        new HttpRequest().with(mContext)
                .setActivityApiCode("timeline/tag/subscribe")
                .addParam("token", App.getToken())
                .addParam("isSubscribe", !postTagModel.isSubscribeState())
                .addParam("tagId", postTagModel.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse entity) {
                        dissmissLoadingDialog();
                        postTagModel.setSubscribeState(!postTagModel.isSubscribeState());
                        initSubscribeState();
                    }

                    @Override
                    public void onFail(DefaultResponse entity, String errMsg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, entity, errMsg);
                    }
                }).post(new DefaultResponse());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful results that carry data, and only request code 2001 from the
        // media picker.
        if (resultCode == RESULT_OK && data != null) {
            if (2001 == requestCode) {
                List<String> imgPathString = new ArrayList<>();
                List<FileItem> imgPaths = MediaPickHelper.getPickerResult(data);
                if (imgPaths != null && imgPaths.size() > 0) {
                    for (FileItem datum : imgPaths) {
                        imgPathString.add(datum.getFilePath());
                    }
                }
                // Broadcasting runs only if the first path is non-empty. Each non-empty path is
                // compressed and sent under the "IMGBACK" action.
                if (imgPathString.size() > 0 && !TextUtils.isEmpty(imgPathString.get(0))) {
                    for (String imgPath : imgPathString) {
                        if (!TextUtils.isEmpty(imgPath)) {
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("IMGBACK", CommonUtils.getCompressImgPath(mContext, imgPath));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
