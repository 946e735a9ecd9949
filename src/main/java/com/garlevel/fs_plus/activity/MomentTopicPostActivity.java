/*
 * Shows one moment topic: a header with the topic's name, description and background image,
 * followed by a paged list of that topic's posts, with a dialog for replying to comments. The
 * topic id comes from the launch intent, either directly or inside a PostTopicModel. initData uses
 * it to fetch topic details through getInfo and posts through onRefresh, onLoadMore and
 * getNewsList. Scrolling accumulates totalDy, which the scroll callbacks compare with a 65dp
 * threshold to toggle the toolbar. A tapped comment is kept in postCommentModel for onSendComment
 * to build the reply's ids.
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
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.dialog.EdtPostCommentDialog;
import com.garlevel.fs_plus.dialog.PostReportDialog;
import com.garlevel.fs_plus.fragment.PostCommentFragment;
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostTopicModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.response.TimelineTopicResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MomentTopicPostActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        View.OnClickListener, EdtCommentDialogListener, OnItemClickListener {

    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.ll_top_util)
    View llTopUtil;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.iv_share)
    View ivShare;

    /**
     * Zero-based page index kept on the client; getNewsList sends page + 1, so the first request
     * asks for page 1.
     */
    private int page = 0;
    private int pageSize = 20;
    private XRecyclerView recyclerView;
    private MomentAdapter adapter;

    private View view;
    /**
     * Sum of negated vertical scroll deltas; its absolute value tracks how far the list has moved
     * from where it started, and it is only read as an absolute value.
     */
    private int totalDy = 0;
    private RelativeLayout maskView;
    private TextView tvName;
    private TextView tvContent;
    private ImageView ivImg;
    /**
     * Candidate values for the order request parameter; orderIndex stays at 1 here, so the null
     * entry is what gets sent.
     */
    private String[] orders = {"hotCount", null, "distance"};
    private int orderIndex = 1;
    private EdtPostCommentDialog edtCommentDialog;

    /**
     * Set by OnItem and read by onSendComment to derive postId, parentId and toMemberId; it is not
     * cleared after sending.
     */
    private PostCommentModel postCommentModel;
    private TimelineCategoryModel postCategoryModel;
    private PostTopicModel postTopicModel;
    /**
     * Topic id used by both requests and by the complaint text; it stays 0 if the intent carries
     * neither extra.
     */
    private long topicId;

    /**
     * Passes the whole model; initData takes its id, and getInfo later replaces the model with the
     * server's copy.
     */
    public static void startActivity(Context mContext, PostTopicModel postTopicModel) {
        Intent intent = new Intent(mContext, MomentTopicPostActivity.class);
        intent.putExtra("postTopicModel", postTopicModel);
        mContext.startActivity(intent);
    }

    /**
     * initData picks this up only when it is non-zero, because 0 is also what getIntExtra returns
     * for a missing extra.
     */
    public static void startActivity(Context mContext, int topicId) {
        Intent intent = new Intent(mContext, MomentTopicPostActivity.class);
        intent.putExtra("topicId", topicId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_timeline_topic_info);
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        // Grows the toolbar by the status bar height and pads its top by the same amount, so its
        // background reaches under the translucent status bar set in onResume while its children
        // stay below it.
        rvTool.getLayoutParams().height += statusBarHeight;
        rvTool.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new MomentAdapter(this, recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setCommentImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add((String) view.getTag());
                setImgs(imgs);
                showImg(0, view);
            }
        });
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

        view = View.inflate(mContext, R.layout.layout_timeline_topic_info_head, null);
        recyclerView.addHeaderView(view);
        // The header is inflated without a parent, so it may have no layout params yet; either way
        // its width is forced to the full screen width.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }
        maskView = view.findViewById(R.id.mask_view);
        ivImg = view.findViewById(R.id.iv_img);

        // The header image keeps a 75:32 width-to-height ratio. For example, a 1080px-wide screen
        // gives 1080 / 75 * 32 = 460.8, truncated to 460px. The mask over the image gets the same
        // height.
        int height = (int) (CommonUtils.getScreenSize(mContext)[0] / 75f * 32f);
        if (ivImg.getLayoutParams() == null) {
            ivImg.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], height));
        } else {
            ivImg.getLayoutParams().height = height;
        }
        maskView.getLayoutParams().height = height;

        tvName = view.findViewById(R.id.tv_name);
        tvContent = view.findViewById(R.id.tv_content);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);

        WidgetHelper.bindPlayVideoViewHolder(recyclerView);
    }

    @Override
    protected void initData() {
        // A passed model wins over the topicId extra because its id is assigned after the extra is
        // read.
        if (getIntent().getSerializableExtra("postTopicModel") != null) {
            postTopicModel = (PostTopicModel) getIntent().getSerializableExtra("postTopicModel");
        }
        if (getIntent().getIntExtra("topicId", 0) != 0) {
            topicId = getIntent().getIntExtra("topicId", 0);
        }
        if (postTopicModel != null) {
            topicId = postTopicModel.getId();
        }
        // getInfo and the post list load independently, so either response may arrive first.
        getInfo();
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);

        recyclerView.setScrollListener(new XRecyclerView.ScrollListener() {
            @Override
            public void scrollUp() {
                // Within 65dp of the start (195px at density 3) the top title bar is hidden and
                // the toolbar is transparent; past that, the bar shows on white. The visibility
                // checks make each switch happen once per crossing rather than on every callback.
                // The same test runs in scrollUp, scrollDown and scrollStop.
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }
            }

            @Override
            public void scrollDown() {
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }
            }

            @Override
            public void scrollStop() {
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(Color.parseColor("#FFFFFF"));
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
                // Subtracting makes the sum negative while the list is scrolled toward later
                // items; the threshold checks use only its magnitude.
                totalDy -= dy;
            }
        });
    }

    @Override
    public void OnItem(View view, int pos) {
        // Only views tagged with a PostCommentModel open the reply dialog; any other tap is
        // ignored.
        if (view.getTag() == null) {
            return;
        }
        if (!(view.getTag() instanceof PostCommentModel)) {
            return;
        }
        // Stored before the dialog opens, because onSendComment reads it when the user sends.
        postCommentModel = (PostCommentModel) view.getTag();
        postReplay(postCommentModel.getPostId() + "", postCommentModel.getMemberNickname(), postCommentModel.getId() + "");
    }

    @Override
    public void OnLongItem(View view, int pos) {
    }

    @Override
    public void onSendComment(String content, String strImgPath, String targetId, String imgPath, Object obj) {
        edtCommentDialog.dismiss();
        // Reply ids: under a top-level comment (parentId 0) the reply is attached to that comment
        // with no recipient. Under a nested reply it joins the same parent and is addressed to
        // that reply's author. For example, tapping comment 42 by member 5 with parent 7 sends
        // parentId 7 and toMemberId 5. With no stored comment, all three stay 0.
        long toMemberId = 0;
        int parentId = 0;
        int postId = 0;
        if (postCommentModel != null) {
            postId = postCommentModel.getPostId();
            if (postCommentModel.getParentId() == 0) {
                parentId = postCommentModel.getId();
            } else {
                toMemberId = postCommentModel.getMemberId();
                parentId = postCommentModel.getParentId();
            }
        }

        // Posts the reply; a zero toMemberId is sent as null, so replies to top-level comments
        // carry no recipient.
        new HttpRequest<DefaultResponse>().with(mContext)
                .setActivityApiCode("timeline/post/comment")
                .addParam("token", App.getToken())
                .addParam("content", content)
                .addParam("imgPath", imgPath)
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
                    public void onFail(DefaultResponse response, String error) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, error);
                        // The dialog was dismissed before the request started, so on failure it is
                        // shown again to let the comment be resent.
                        edtCommentDialog.show();
                    }
                }).post(new DefaultResponse());
    }

    /**
     * 回复
     */
    public void postReplay(String objId, String name, String targetId) {
        // One dialog instance is created lazily and reused; its listener and reply target are
        // reset on every call.
        if (edtCommentDialog == null) {
            edtCommentDialog = new EdtPostCommentDialog(MomentTopicPostActivity.this);
        }
        edtCommentDialog.setEdtCommentDialogListener(MomentTopicPostActivity.this);
        edtCommentDialog.setUserInfoIdNickName(objId, name, targetId);
        edtCommentDialog.show();
    }


    private void getInfo() {
        // A loading dialog covers the request until either callback dismisses it. On success the
        // topic and its category are stored, then the header is filled.
        showLoadingDialog();
        new HttpRequest<TimelineTopicResponse>().with(mContext)
                .addParam("id", topicId)
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/topic")
                .setListener(new HttpRequest.OnNetworkListener<TimelineTopicResponse>() {
                    @Override
                    public void onSuccess(TimelineTopicResponse response) {
                        // Replaces any model passed in the intent with the server's version, which
                        // the header and analytics use from then on.
                        postTopicModel = response.model.getData();
                        postCategoryModel = response.model.getCategoty();
                        setInfoView();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onFail(TimelineTopicResponse response, String error) {
                        HCUtils.loadFail(mContext, response, error);
                        dissmissLoadingDialog();
                    }
                }).get(new TimelineTopicResponse());
    }


    private void setInfoView() {
        setText(tvName, postTopicModel.getName());
        setText(tvContent, postTopicModel.getDescription());
        setText(tvNameTop, postTopicModel.getName());
        loadImg(ivImg, postTopicModel.getBackground());
    }

    @Override
    public void onRefresh() {
        page = 0;
        getNewsList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; if the request fails, page is overwritten with the value
        // HCUtils.refreshFail returns.
        page++;
        getNewsList();
    }


    /**
     * 获取数据
     */
    private void getNewsList() {
        new HttpRequest<TimelinePostResponse>().with(mContext)
                .setActivityApiCode("timeline/posts")
                .addParam("topicId", topicId)
                .addParam("type", "MOMENT")
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("order", orders[orderIndex])
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse response) {
                        try {
                            // The list is updated before the analytics params are built. An
                            // exception while building or sending the event, such as
                            // postTopicModel still being null before getInfo returns, is caught
                            // and printed without undoing the refresh.
                            HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                            JSONObject params = new JSONObject();
                            params.put("page", page);
                            params.put("module_source", "话题");
                            params.put("module_name", postTopicModel.getName());
                            // Logs the zero-based page that was loaded, along with this topic's
                            // name as the module.
                            AppLog.onEventV3("ab_foshanfun_list_page", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse response, String error) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, error);
                    }
                }).get(new TimelinePostResponse());
    }

    @Override
    public void onClick(View view) {
        // Each click is reported to the AppLog tracker before it is handled.
        Tracker.onClick(view);
        if (view == ivBack) {
            finish();
        } else if (view == ivShare) {
            PostReportDialog dialog = new PostReportDialog(this);
            dialog.setItemOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    TextView tv = (TextView) v;
                    // Only the dialog item whose text equals this fixed label opens
                    // ComplaintActivity, prefilled with the topic id. Other items do nothing here.
                    if ("举报该信息".equals(tv.getText().toString())) {
                        ComplaintActivity.startActivity(mContext, " 来自朋友圈专题：id=" + topicId);
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        // Applied on every resume, so the status bar stays transparent to match the toolbar
        // padding added in initLayout.
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && intent != null) {
            // Only request code 2001 with RESULT_OK and non-null data is handled; all other
            // results fall through to super only.
            if (2001 == requestCode) {
                // 返回图片
                List<String> paths = new ArrayList<>();
                List<FileItem> list = MediaPickHelper.getPickerResult(intent);
                if (list != null && list.size() > 0) {
                    for (FileItem fileItem : list) {
                        paths.add(fileItem.getFilePath());
                    }
                }
                // Nothing is sent unless the first path is non-empty. Then each non-empty path is
                // passed through CommonUtils.getCompressImgPath and broadcast under IMGBACK, one
                // broadcast per image.
                if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    for (String imgPath : paths) {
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
