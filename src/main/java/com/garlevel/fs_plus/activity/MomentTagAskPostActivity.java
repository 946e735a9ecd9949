/*
 * Shows one question-and-answer topic: a header with the topic's image, poster and description,
 * followed by a paged list of its answer posts that can be ordered by popularity or by the default
 * server order. The topic id comes from the launching intent, and getInfo loads the topic header
 * while getNewsList fetches pages of posts through a PageInfoHolder that carries the ids already
 * shown. Tapping a post's comment button or an existing comment opens one shared
 * EdtPostCommentDialog, and onSendComment reads postCommentModel to decide whether the new comment
 * answers the post, a top-level comment or a nested reply. Scroll distance is summed in totalDy,
 * and the toolbar switches between a transparent style and a solid style as the list moves past
 * 65dp.
 */
package com.garlevel.fs_plus.activity;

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
import com.bytedance.applog.tracker.Tracker;
import com.google.common.base.Joiner;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.PageInfoHolder;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.dialog.EdtPostCommentDialog;
import com.garlevel.fs_plus.dialog.PostReportDialog;
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.moment.activity.PostAskExpertActivity;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.moment.data.entity.PageItem;
import com.garlevel.fs_plus.moment.util.TimelineEventTracker;
import com.garlevel.fs_plus.moment.util.TimelinePostHelper;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.response.TimelineTagResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.TextViewLinesUtil;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen for a single question-type topic. It is its own list loading listener, button click
 * handler, comment dialog listener and adapter item listener, so the callbacks below all share the
 * same fields.
 */
public class MomentTagAskPostActivity extends
        BaseActivity implements XRecyclerView.LoadingListener,
        View.OnClickListener,
        EdtCommentDialogListener,
        OnItemClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.v_share)
    View vShare;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.v_more)
    View vMore;
    @BindView(R.id.btnPublish)
    View btnPublish;

    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.ll_top_util)
    View llTopUtil;
    private XRecyclerView recyclerView;
    private MomentAdapter adapter;
    private View view;
    private ImageView tvPosterHead0;
    private TextView tvPosterName0;

    private TextView tvPosterAnswer0;
    private TextView tvPosterDes0;
    private TextView tvPosterTime0;
    private View tvExpand;
    private View imgTextMask;
    private ImageView ivPosterAuthentication;
    /**
     * Zero-based counter for the page loaded last; getNewsList sends page + 1 to the server, so
     * page 0 requests page 1.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Total post count reported by the first successful list response. It stays 0 until then, so
     * any tracking in onResume that runs earlier reports 0.
     */
    private int mTotalTagCount = 0;

    private String excludeIds = "";
    private ImageView ivImg;
    private RelativeLayout maskView;
    private TextView tvTagName;
    private TextView tvTagDes;
    private TextView tvPostCount;
    private EdtPostCommentDialog edtCommentDialog;
    private PostCommentModel postCommentModel;
    /**
     * Reset to -1 on every refresh.
     */
    private long createTimeBefore = -1;
    private PostTagModel postTagModel;
    private TimelineCategoryModel postCategoryModel;
    /**
     * Running sum of the negated vertical scroll deltas. Scrolling the content down makes it
     * negative, so Math.abs gives the distance from the top of the list.
     */
    private int totalDy = 0;
    /**
     * Topic id sent with both the topic request and the post list request. initData takes it from
     * the intent, and a passed PostTagModel overrides the plain "tagId" extra.
     */
    private int tagId;
    /**
     * Sort keys sent as the "order" parameter, indexed by orderIndex. The hot tab selects index 0
     * and the other tab selects index 1, which sends a null order.
     */
    private String[] orders = {"hotCount", null, "distance"};
    private int orderIndex = 1;// 默认 NULL

    /**
     * Holds paging state between calls: onRefresh resets it, onLoadMore advances it, and each
     * successful response records its post ids, which then come back as the comma-joined
     * excludeIds parameter.
     */
    private PageInfoHolder pageHolder = new PageInfoHolder();


    /**
     * Opens the screen with a full topic model. initData then takes the tag id from it, though
     * getInfo still replaces the model with the server's copy.
     */
    public static void startActivity(Context mContext,
                                      PostTagModel postTagModel){
        Intent intent = new Intent(mContext,
                MomentTagAskPostActivity.class);
        intent.putExtra("postTagModel", postTagModel);
        mContext.startActivity(intent);
    }

    /**
     * Opens the screen with only a topic id. A value of 0 counts as missing in initData, so 0
     * never reaches the requests as an explicit id.
     */
    public static void startActivity(Context mContext,
                                     int tagId){
        Intent intent = new Intent(mContext,
                MomentTagAskPostActivity.class);
        intent.putExtra("tagId", tagId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_timeline_tag_ask_info);
        // The toolbar is drawn under a translucent status bar, so its height grows by the status
        // bar height and that same amount becomes top padding. This keeps the icons below the
        // system bar.
        int statusHeight = CommonUtils.getStatusBarHeight(this);
        rvTool.getLayoutParams().height += statusHeight;
        rvTool.setPadding(0, statusHeight, 0, 0);

    }

    /**
     * Builds the list, wires adapter callbacks, inflates the topic header that is added as the
     * list's first row, and sizes the header image. The order tabs must be found before
     * initOrderTab runs at the end, because it styles them.
     */
    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new MomentAdapter(this, recyclerView);
        adapter.setOnItemClickListener(this);

        // Tapping an image inside a comment shows it full screen as a one-element gallery. This
        // relies on the adapter having stored the image URL as the view's tag.
        adapter.setCommentImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ArrayList<String> imgs = new ArrayList<>();
                // The cast assumes the tag is a String. Any other tag type throws a
                // ClassCastException here.
                imgs.add((String) v.getTag());
                setImgs(imgs);
                showImg(0, v);
            }
        });

        // Comment button on a post: it requires login, then opens the comment dialog for the post
        // itself. Clearing postCommentModel first makes onSendComment treat the text as a
        // top-level comment rather than a reply to an earlier selection.
        adapter.setCommentListClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        final PostModel item = (PostModel) v.getTag();
                        if (ClickUtils.isNoLogin(mContext, true)) return;
                        if(item == null) return;
                        postCommentModel = null;
                        // The last argument "0" is the comment id passed to the dialog, meaning no
                        // particular comment is being answered.
                        postReplay(item.getId() + "", item.getPoster().getNickname(),"0");
                    }
                });

        View view = View.inflate(mContext, R.layout.layout_timeline_tag_ask_info_head, null);
        this.view = view;
        recyclerView.addHeaderView(view);

        // An inflated view with a null parent has no layout params, so the header is given full
        // screen width here. Without this it could measure at wrap-content width inside the list.
        if (this.view.getLayoutParams() == null) {
            this.view.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0],
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            this.view.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }

        maskView = view.findViewById(R.id.mask_view);

        ivImg = view.findViewById(R.id.iv_img);
        tvPosterHead0 = view.findViewById(R.id.tvPosterHead0);
        ivPosterAuthentication = view.findViewById(R.id.ivPosterAuthentication);
        tvPosterName0 = view.findViewById(R.id.tvPosterName0);
        tvPosterAnswer0 = view.findViewById(R.id.tvPosterAnswer0);

        tvPosterDes0 = view.findViewById(R.id.tvPosterDes0);
        tvPosterTime0 = view.findViewById(R.id.tvPosterTime0);

        tvTagName = view.findViewById(R.id.tvTagName);

        tvTagDes = view.findViewById(R.id.tvTagDes);

        tvPostCount = view.findViewById(R.id.tvPostCount);

        imgTextMask = view.findViewById(R.id.imgTextMask);
        tvExpand = view.findViewById(R.id.tvExpand);
        // Expanding the description lifts the five-line cap set by setInfoView by allowing up to
        // 500 lines. It also hides the fade mask and the expand button itself.
        tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                tvTagDes.setMaxLines(500);
                imgTextMask.setVisibility(View.GONE);
                tvExpand.setVisibility(View.GONE);
            }
        });

        // Keeps the header image at a 375:241 width-to-height ratio of the screen width. On a
        // 1080px-wide screen, 1080 / 375 * 241 = 694.08, so the height is truncated to 694px.
        int h = (int) (CommonUtils.getScreenSize(mContext)[0]
                / 375f * 241);
        if (ivImg.getLayoutParams() == null) {
            ivImg.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0],
                    h));
        } else {
            ivImg.getLayoutParams().height = h;
        }

        // The mask over the image takes the same height so it covers the image exactly. This line
        // assumes the mask already has layout params from the header layout.
        maskView.getLayoutParams().height = h;

        tvOrderHot = view.findViewById(R.id.tvOrderHot);
        tvOrderNew = view.findViewById(R.id.tvOrderNew);


        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);
        WidgetHelper.bindPlayVideoViewHolder(recyclerView);

        // Changing the order clears the adapter, resets the list's load state, then reloads from
        // the first page. Tapping the tab that is already active returns early, so no duplicate
        // request is made.
        tvOrderHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if(orderIndex == 0) return;
                initOrderTab(0);
                adapter.clear();
                recyclerView.reset();
                onRefresh();
            }
        });

        tvOrderNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if(orderIndex == 1) return;
                initOrderTab(1);
                adapter.clear();
                recyclerView.reset();
                onRefresh();
            }
        });

        initOrderTab(orderIndex);
    }

    TextView tvOrderHot;
    TextView tvOrderNew;


    /**
     * Stores the chosen order and gives only the active tab the rounded white background. Both
     * tabs keep the same text color, so the background is the only visible cue.
     */
    public void initOrderTab(int order){
        orderIndex = order;
        if(orderIndex == 1) {
            tvOrderNew.setBackgroundResource(
                    R.drawable.shape_round_14dp_white);
        }else {
            tvOrderNew.setBackground(null);
        }
        tvOrderNew.setTextColor(0xff333333);

        if(orderIndex == 0) {
            tvOrderHot.setBackgroundResource(
                    R.drawable.shape_round_14dp_white);
        }else {
            tvOrderHot.setBackground(null);
        }
        tvOrderHot.setTextColor(0xff333333);
    }

    /**
     * Resolves tagId from the intent extras, then starts the topic header request and a list
     * refresh.
     */
    @Override
    protected void initData() {

        if (getIntent().getSerializableExtra("postTagModel") != null) {
            postTagModel = (PostTagModel) getIntent().getSerializableExtra("postTagModel");
        }

        if (getIntent().getIntExtra("tagId", 0) != 0) {
            tagId = getIntent().getIntExtra("tagId", 0);
        }

        // A passed PostTagModel takes priority over the plain "tagId" extra when both are present.
        if(postTagModel != null) {
            tagId = postTagModel.getId();
        }

        getInfo();
        recyclerView.refresh();
    }

    /**
     * Registers this activity for list refresh and load-more callbacks, wires the toolbar buttons,
     * and installs the scroll handlers that restyle the toolbar.
     */
    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();

        ivBack.setOnClickListener(this);
        vShare.setOnClickListener(this);
        vMore.setOnClickListener(this);

        btnPublish.setOnClickListener(this);

        recyclerView.setScrollListener(new XRecyclerView.ScrollListener() {
            @Override
            public void scrollUp() {
                // The same 65dp test runs in scrollUp, scrollDown and scrollStop. Within 65dp of
                // the top, the toolbar is transparent with light icons and the title row hidden;
                // past it, the toolbar turns white with dark icons. The visibility checks make
                // each switch happen only once per crossing, because repeated callbacks do not
                // reassign the drawables. For example, at density 3 the threshold is 195px, so
                // after 300px of scrolling the white style shows.
                if (Math.abs(totalDy) <=
                        CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(0x00ffffff);
                        ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                        ivShare.setImageResource(R.drawable.icon_timeline_cat_share_w);
                        ivMore.setImageResource(R.drawable.icon_timeline_more_w);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(0xffffffff);

                        ivBack.setImageResource(R.drawable.icon_moment_back_b);
                        ivShare.setImageResource(R.drawable.icon_moment_share_b);
                        ivMore.setImageResource(R.drawable.icon_moment_more_b);
                    }
                }
            }

            @Override
            public void scrollDown() {
                if (Math.abs(totalDy) <=
                        CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(0x00ffffff);
                        ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                        ivShare.setImageResource(R.drawable.icon_timeline_cat_share_w);
                        ivMore.setImageResource(R.drawable.icon_timeline_more_w);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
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
                if (Math.abs(totalDy) <=
                        CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(0x00ffffff);
                        ivBack.setImageResource(R.drawable.icon_timeline_cat_close_w);
                        ivShare.setImageResource(R.drawable.icon_timeline_cat_share_w);
                        ivMore.setImageResource(R.drawable.icon_timeline_more_w);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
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
                // dy is positive when the content scrolls toward later rows, so subtracting it
                // makes totalDy negative the further the list moves down. The scroll handlers
                // above compare only its absolute value.
                totalDy -= dy;
            }
        });
    }

    /**
     * The status bar is made translucent and transparent before super.onResume. A view event is
     * then tracked with the current topic model and total count, either of which may still be
     * empty on the first resume.
     */
    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);

        super.onResume();
        TimelineEventTracker.trackViewTag(
                8,
                postTagModel,
                "ASK",
                mTotalTagCount);
    }

    /**
     * Closes the timing of the view event that onResume and the loaders open.
     */
    @Override
    public void onPause() {
        super.onPause();
        TimelineEventTracker.trackViewTagEnd(
                "ASK");
    }

    /**
     * One handler serves all four toolbar buttons and tells them apart by identity. The back
     * button finishes the activity, share shares the current topic, more opens the report dialog,
     * and publish opens the answer editor.
     */
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view == ivBack) {
            finish();
        } else if (view == vShare) {
            TimelinePostHelper.shareTag(this, postTagModel, null);
        } else if (view == vMore) {
            PostReportDialog postReportDialog = new PostReportDialog(this);
            postReportDialog.setItemOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    TextView tv = (TextView) v;
                    CharSequence text = tv.getText();
                    // Only the dialog item whose label equals this text opens the complaint
                    // screen, with the topic id included in the complaint description; other items
                    // do nothing here.
                    if ("举报该信息".equals(text.toString())) {
                        ComplaintActivity.startActivity(mContext,
                                " 来自朋友圈话题：id=" + tagId);
                    }
                }
            });
            postReportDialog.show();
        } else if (view == btnPublish) {
            // Publishing needs the topic model, which can be null when getInfo has not yet
            // succeeded or returned no topic. A logged-out user is sent to login by isNoLogin
            // instead.
            if(postTagModel == null) return;
            if (ClickUtils.isNoLogin(mContext, true)) return;

            // Opens the answer editor with request code 100.
            PostAskExpertActivity.startActivityForResult(
                    this, 100, postTagModel);
        }
    }


    /**
     * Adapter item taps only matter when the tapped view carries a PostCommentModel. That comment
     * is remembered so onSendComment can address the reply, and the dialog is opened with the
     * comment's own id.
     */
    @Override
    public void OnItem(View view, int position) {
        if(view.getTag() == null) return;
        if(!(view.getTag() instanceof PostCommentModel)) return;
        postCommentModel = (PostCommentModel) view.getTag();
        postReplay(postCommentModel.getPostId() + "",
                postCommentModel.getMemberNickname(),
                postCommentModel.getId() + "");
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    /**
     * Sends the text typed in the comment dialog. The dialog is dismissed first and shown again on
     * failure, so the typed text can be resent.
     */
    @Override
    public void onSendComment(
            String msg,
            String postId,
            String userName,
            String photo,
            Object data) {
        edtCommentDialog.dismiss();

        long toUserId = 0;
        int parentId = 0;
        // Throws NumberFormatException if postId is not a decimal integer. When a comment is
        // selected, the comment's own post id replaces this value.
        int postIdInt = Integer.parseInt(postId);

        // Reply targeting: with no selected comment, parentId 0 and no target member means a plain
        // comment on the post. For a top-level comment with id 42, parentId becomes 42. For a
        // nested reply whose parent is 42, parentId stays 42 and toMemberId is that reply's
        // author, so the thread stays two levels deep.
        if (postCommentModel != null) {
            postIdInt = postCommentModel.getPostId();
            if (postCommentModel.getParentId() != 0) {
                toUserId = postCommentModel.getMemberId();
                parentId = postCommentModel.getParentId();
            } else {
                parentId = postCommentModel.getId();
            }
        }
        // Posts the comment; a target member id of 0 is sent as null rather than 0.
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/post/comment")
                .addParam("token", App.getToken())
                .addParam("content", msg)
                .addParam("imgPath", photo)
                .addParam("toMemberId", toUserId == 0
                        ? null : toUserId)
                .addParam("parentId", parentId)
                .addParam("postId", postIdInt)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dissmissLoadingDialog();
                        toast(getString(R.string.moment_commentSuccess));
                    }

                    @Override
                    public void onFail(DefaultResponse response,
                                       String e) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext,response,
                                e);
                        edtCommentDialog.show();
                    }
                }).post(new DefaultResponse());

    }

    /**
     * Loads the topic header by tagId. On success it replaces postTagModel and postCategoryModel
     * with the server's values.
     */
    private void getInfo(){
        showLoadingDialog();
        new HttpRequest<TimelineTagResponse>().with(mContext)
                .addParam("id", tagId)
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/tag")
                .setListener(new HttpRequest.OnNetworkListener<TimelineTagResponse>() {
                    @Override
                    public void onSuccess(TimelineTagResponse response) {
                        dissmissLoadingDialog();
                        postTagModel = response.model.getData();
                        postCategoryModel = response.model.getCategory();
                        // A null topic in a successful response shows a notice and hides the
                        // publish button, leaving the header unfilled. Otherwise the view event is
                        // tracked again with the loaded model and the header is filled.
                        if(postTagModel == null){
                            toast("该话题审核未通过");
                            btnPublish.setVisibility(View.GONE);
                        }else {
                            TimelineEventTracker.trackViewTag(
                                    8,
                                    postTagModel,
                                    "ASK",
                                    mTotalTagCount);
                            setInfoView();
                        }
                    }

                    @Override
                    public void onFail(TimelineTagResponse response, String e) {
                        HCUtils.loadFail(mContext,
                                response, e);
                        dissmissLoadingDialog();
                    }
                }).get(new TimelineTagResponse());
    }

    /**
     * Fills the header from postTagModel, whose poster must be non-null. A poster with a professor
     * profile shows that profile's name, title and face; otherwise the nickname and personal photo
     * are used and the title is cleared. The toolbar title follows the same choice.
     */
    private void setInfoView(){

        setText(tvPosterName0, postTagModel.getPoster().getNickname());

        if (postTagModel.getPoster().getProfessor() != null) {
            setText(tvPosterName0, postTagModel.getPoster().getProfessor().getName());
            setText(tvPosterDes0, postTagModel.getPoster().getProfessor().getAppellation());
            HCUtils.loadWebImg(
                    mContext,
                    tvPosterHead0,
                    postTagModel.getPoster().getProfessor().getFace(),
                    R.drawable.icon_my_head_default,
                    R.drawable.icon_my_head_default);
            HCUtils.loadWebImg(
                    mContext,
                    ivPosterAuthentication,
                    postTagModel.getPoster().getAuthenticationIcon(),
                    R.drawable.trans_bg,
                    R.drawable.trans_bg);

            setText(tvNameTop, postTagModel.getPoster().getProfessor().getName());
        }else {
            setText(tvPosterDes0, "");

            HCUtils.loadWebImg(
                    mContext,
                    tvPosterHead0,
                    postTagModel.getPoster().getPhoto(),
                    R.drawable.icon_my_head_default,
                    R.drawable.icon_my_head_default);


            HCUtils.loadWebImg(
                    mContext,
                    ivPosterAuthentication,
                    postTagModel.getPoster().getAuthenticationIcon(),
                    R.drawable.trans_bg,
                    R.drawable.trans_bg);

            setText(tvNameTop, postTagModel.getPoster().getNickname());
        }


        String times = TimeUtils.getTimeStr2(postTagModel.getUpdateTime());

        setText(tvPosterTime0, times);
        setText(tvPosterAnswer0, postTagModel.getPoster().getHandleCount() + "回答");
        // Stores a corner radius as a view tag on the avatar, under the image_radius key.
        tvPosterHead0.setTag(R.id.image_radius, 20);

        loadImg(ivImg, postTagModel.getBackground());
        setText(tvTagName, postTagModel.getName());

        if(App.getUid().equals(postTagModel.getPoster().getMemberId() + "")
                && !"REPLIED".equals(postTagModel.getPoster())){
            btnPublish.setVisibility(View.GONE);
        }else {
            btnPublish.setVisibility(View.VISIBLE);
        }

        // Measures how many lines the description would take at screen width minus 32dp, before
        // setting the text. Fewer than 5 lines shows the description in full; 5 or more caps it at
        // 5 lines and shows the mask and expand button.
        int lineCount = TextViewLinesUtil.getTextViewLines(
                tvTagDes,
                CommonUtils.getScreenSize(mContext)[0]
                        - CommonUtils.dip2px(mContext, 32),
                postTagModel.getDescription()
        );

        if(lineCount < 5){
            tvExpand.setVisibility(View.GONE);
            imgTextMask.setVisibility(View.GONE);
        }else {
            tvTagDes.setMaxLines(5);
            tvExpand.setVisibility(View.VISIBLE);
            imgTextMask.setVisibility(View.VISIBLE);
        }

        setText(tvTagDes, postTagModel.getDescription());
    }

    /**
     * Starts again from the first page: the local counter returns to 0 and pageHolder is reset, so
     * excludeIds starts over.
     */
    @Override
    public void onRefresh() {
        createTimeBefore = -1;
        page = 0;
        pageHolder.initFirstPage();
        getNewsList();
    }

    /**
     * Advances both the local counter and pageHolder before requesting. onFail in getNewsList then
     * assigns page the value returned by refreshFail.
     */
    @Override
    public void onLoadMore() {
        page++;
        pageHolder.nextPage();
        getNewsList();
    }

    /**
     * Requests one page of answer posts for tagId, using the current order and the ids already
     * shown. Each successful response updates pageHolder, the adapter and the answer count.
     */
    private void getNewsList(){

        // Every request uses type "ASK", and the order parameter is null while the default tab is
        // active.
        new HttpRequest<TimelinePostResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/posts")
                .addParam("tagId", tagId)
                .addParam("page", page + 1)
                .addParam("excludeIds", Joiner.on(",").join(pageHolder.getExcludeIds()))
                .addParam("pageSize", pageSize)
                .addParam("order", orders[orderIndex])
                .addParam("type", "ASK")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse response) {
                        try {
                            // Each post is given type 108 before it reaches the adapter.
                            for (PostHodlerModel postHodlerModel : response.list) {
                                postHodlerModel.setType(108);
                            }

                            // The server's page metadata and the ids on this page are handed to
                            // pageHolder together, so the next request excludes these posts.
                            PageItem pageItem
                                    = new PageItem(
                                    response.model.getPageData().page,
                                    response.model.getPageData().size,
                                    response.model.getPageData().pages,
                                    response.model.getPageData().total
                            );

                            ArrayList<Integer> idsCur = new ArrayList<>();
                            for (PostHodlerModel postHodlerModel : response.list) {
                                idsCur.add(
                                        postHodlerModel.getPostModel().getId());
                            }

                            pageHolder.updatePageInfo(
                                    idsCur,
                                    pageItem
                            );

                            // The adapter update goes through refreshListForPage with the
                            // zero-based page. That helper decides between replacing and
                            // appending, and whether more pages remain, using pageSize.
                            HCUtils.refreshListForPage(
                                    recyclerView,
                                    adapter,
                                    response.list,
                                    page,
                                    pageSize);

                            // The total is taken from the first response that reports it and is
                            // tracked once. Later pages leave mTotalTagCount unchanged while it is
                            // positive.
                            if (mTotalTagCount <= 0) {
                                mTotalTagCount = response.model.getPageData().total;
                                TimelineEventTracker.trackViewTag(
                                        8,
                                        postTagModel,
                                        "ASK",
                                        mTotalTagCount);
                            }

                            // Logs a list-page event with the zero-based page number and fixed
                            // module labels.
                            JSONObject object = new JSONObject();
                            object.put("page", page);
                            object.put("module_source", "栏目");
                            object.put("module_name", "问吧");
                            AppLog.onEventV3("ab_foshanfun_list_page", object);

                            // The answer count comes from the first tag of the first post, and
                            // only when both lists are non-empty. Any exception in this handler,
                            // such as a missing model, is caught and printed, so the list may stay
                            // unchanged without any message.
                            if(response.model.getData().size() > 0){
                                if(response.model.getData().get(0).getTags().size() > 0) {
                                    setText(tvPostCount, "共" + response.model.getData().get(0).getTags().get(0).getPostCount() + "个回答");
                                }
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // On failure, the list state and message handling are left to refreshFail. The
                    // counter it returns replaces page, so the next load builds on that value.
                    @Override
                    public void onFail(TimelinePostResponse response,
                                       String e) {
                        page = HCUtils.refreshFail(
                                recyclerView,
                                page,
                                mContext,
                                response,
                                e);
                    }
                })
                .get(new TimelinePostResponse());
    }

    /**
     * Reuses one dialog for the whole screen, creating it on first use. The listener and the
     * target post, name and comment id are set again on each call, so they always match the latest
     * tap.
     */
    public void postReplay(String postId, String postNme, String id) {
        if (edtCommentDialog == null) {
            edtCommentDialog = new EdtPostCommentDialog(this);
        }
        edtCommentDialog.setEdtCommentDialogListener(this);
        edtCommentDialog.setUserInfoIdNickName(postId, postNme, id);
        edtCommentDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only successful results that carry data are handled, and only request code 2001 has a
        // case.
        if (resultCode == RESULT_OK &&
                data != null) {
            switch (requestCode) {
                // media picker result
                case 2001: {
                    // Picked files are reduced to their paths. Processing continues only if the
                    // first path is non-empty, and empty paths after it are skipped.
                    final List<String> outputList = new ArrayList<>();
                    List<FileItem> fileItems = MediaPickHelper.getPickerResult(data);
                    if(fileItems!= null && fileItems.size() > 0){
                        for(FileItem item : fileItems){
                            outputList.add(item.getFilePath());
                        }
                    }
                    if (outputList.size() > 0 &&
                            !TextUtils.isEmpty(outputList.get(0))) {
                        for (String outputFile : outputList) {
                            if (!TextUtils.isEmpty(outputFile)) {
                                // Each picked image is compressed, and the compressed path is
                                // broadcast under "IMGBACK" for whichever receiver listens for
                                // that action.
                                outputFile = CommonUtils.getCompressImgPath(mContext,
                                        outputFile);
                                BroadcastManagerUtil.getInstance(mContext).
                                        sendBroadcast("IMGBACK", outputFile);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Forwards permission results to the base class unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
