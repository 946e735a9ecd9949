/*
 * Shows one member's posts from timeline/poster/posts in pages of 20 and lets the viewer reply to
 * comments inside them. MomentAdapter clicks lead to three actions: a comment image opens the host
 * activity's image viewer, a comment list opens a PostCommentFragment, and an item click on a
 * comment stores it in postCommentModel and opens the reply dialog. onSendComment later reads that
 * stored comment to build parentId and toMemberId for timeline/post/comment. The host must be a
 * BaseActivity for the image click to work, and reFreshData lets outside code reload the list.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.BaseActivity;
import com.garlevel.fs_plus.activity.MomentPostActivity;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.dialog.EdtPostCommentDialog;
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.moment.widget.PosterEmptyCallback;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 作者员 动态列表
 */
public class MomentPosterPostFragment extends BaseFragment implements XRecyclerView.LoadingListener, EdtCommentDialogListener, View.OnClickListener, OnItemClickListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private MomentAdapter adapter;
    private LoadService loadService;
    private int page = 0;
    private int pageSize = 20;
    private long memberId;
    boolean isInit = false;
    /**
     * 评论框对象
     */
    private EdtPostCommentDialog edtCommentDialog;
    /**
     * This is the comment being replied to. OnItem sets it and onSendComment reads it; it stays in
     * place after sending, so the next send goes to the same target unless OnItem picks another
     * comment.
     */
    private PostCommentModel postCommentModel;
    private String pageName;

    public MomentPosterPostFragment() {
    }

    public MomentPosterPostFragment(long memberId) {
        this.memberId = memberId;
    }

    public MomentPosterPostFragment(String pageName, long memberId) {
        this.pageName = pageName;
        this.memberId = memberId;
    }

    @Override
    protected void initView() {
        findBaseView();
        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        adapter = new MomentAdapter(mContext, recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setCommentImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ArrayList<String> imgRectangle = new ArrayList<>();
                // The view's tag carries one image path, so a one-item list is built and the
                // viewer opens at index 0.
                imgRectangle.add((String) v.getTag());
                // The cast throws ClassCastException if this fragment is hosted by an activity
                // that is not a BaseActivity.
                BaseActivity baseActivity = (BaseActivity) mContext;
                baseActivity.setImgs(imgRectangle);
                baseActivity.showImg(0, v);
            }
        });
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The tag must be the PostModel; it is passed with 0 to setData.
                PostModel model = (PostModel) v.getTag();
                PostCommentFragment fragment = new PostCommentFragment();
                fragment.setData(model, 0);
                // Using the child fragment manager ties the comment sheet to this fragment's
                // lifecycle.
                fragment.show(getChildFragmentManager(), "");
            }
        });
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //初始化动态列表视频管理
        WidgetHelper.bindPlayVideoViewHolder(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);
        // 数据为空显示
        Boolean isSelf = (memberId + "").equals(App.getUid());

        loadService = new LoadSir.Builder()
                .addCallback(new PosterEmptyCallback(isSelf))
                .build()
                .register(recyclerView)
                .setCallBack(PosterEmptyCallback.class, (context, view) -> {
            //前往发帖
            View btnGoToPost = view.findViewById(R.id.btnGoToPost);
            if (btnGoToPost != null) {
                btnGoToPost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        // Opens the post editor with both extra arguments null, so it starts with
                        // no preset content.
                        MomentPostActivity.startActivity(mContext, null, null);
                    }
                });
            }
        });
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    public void onResume() {
        super.onResume();
    }

    public void setCategoryModel(long memberId) {
        this.memberId = memberId;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_moment_poster_report;
    }

    /**
     * Lets outside callers reload, using the same refresh() entry that initData uses.
     */
    public void reFreshData() {
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        page = 0;
        getReportList();
    }

    @Override
    public void onLoadMore() {
        page++;
        getReportList();
    }

    /**
     * 获取动态列表
     */
    private void getReportList() {
        new HttpRequest<TimelinePostResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/poster/posts")
                .addParam("posterMemberId", memberId)
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse response) {
                        // The outer try catches and prints any exception while handling the
                        // response, such as a null list. When that happens, the list and overlay
                        // are left as they were.
                        try {
                            for (PostHodlerModel model : response.list) {
                                // Each post is flagged with setMyself(true) before it is handed to
                                // the adapter.
                                model.getPostModel().setMyself(true);
                            }
                            HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                            //统计列表
                            try {
                                JSONObject ldJson = new JSONObject();
                                ldJson.put("page", page);
                                ldJson.put("module_source", "栏目");
                                ldJson.put("module_name", "友趣");
                                AppLog.onEventV3("ab_foshanfun_list_page", ldJson);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //页面展示
                            if (page == 0 && response.list.size() == 0) {
                                if (loadService != null)
                                    loadService.showCallback(PosterEmptyCallback.class);
                            } else {
                                if (loadService != null)
                                    loadService.showSuccess();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse response, String errMsg) {
                        // page is replaced by refreshFail's result, so that helper decides where
                        // the next load-more starts after a failure.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, errMsg);
                    }
                })
                .get(new TimelinePostResponse());
    }

    /**
     * 回复
     */
    @Override
    public void OnItem(View view, int position) {
        // Clicks whose tag is null or not a PostCommentModel are ignored, so only comment rows
        // open the reply dialog.
        if (view.getTag() == null) {
            return;
        }
        if (!(view.getTag() instanceof PostCommentModel)) {
            return;
        }
        postCommentModel = (PostCommentModel) view.getTag();
        // The ids are turned into text by string concatenation, for example postId 42 becomes
        // "42".
        postReplay(postCommentModel.getPostId() + "", postCommentModel.getMemberNickname(), postCommentModel.getId() + "");
    }

    /**
     * 回复
     */
    public void postReplay(String postId, String nickName, String commentId) {
        // The dialog is created once and reused. Its listener and target are set again on every
        // call, so each reply goes to the comment just chosen.
        if (edtCommentDialog == null) {
            edtCommentDialog = new EdtPostCommentDialog(getActivity());
        }
        edtCommentDialog.setEdtCommentDialogListener(this);
        edtCommentDialog.setUserInfoIdNickName(postId, nickName, commentId);
        edtCommentDialog.show();
    }

    /**
     * 发送评论
     */
    @Override
    public void onSendComment(String edt, String position, String nickName, String imgPath, Object object) {
        // The dialog closes before the request is sent; onFail shows it again.
        edtCommentDialog.dismiss();
        int postId = 0;
        int parentId = 0;
        long toMemberId = 0;
        // With no comment chosen, postId and parentId stay 0 and no toMemberId is sent.
        if (postCommentModel != null) {
            postId = postCommentModel.getPostId();
            // A comment with parentId 0 is top level, so the reply hangs under it. For example,
            // comment 7 with parent 0 gives parentId 7 and no target member. A nested comment,
            // such as 9 under parent 7 by member 55, gives parentId 7 and toMemberId 55.
            if (postCommentModel.getParentId() == 0) {
                parentId = postCommentModel.getId();
            } else {
                toMemberId = postCommentModel.getMemberId();
                parentId = postCommentModel.getParentId();
            }
        }
        //发送评论
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/post/comment")
                .addParam("token", App.getToken())
                .addParam("content", edt)
                .addParam("imgPath", imgPath)
                .addParam("toMemberId", toMemberId == 0 ? null : toMemberId)
                .addParam("parentId", parentId)
                .addParam("postId", postId)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(getString(R.string.moment_commentSuccess));
                    }

                    @Override
                    public void onFail(DefaultResponse response, String errMsg) {
                        HCUtils.loadFail(mContext, response, errMsg);
                        // The reply dialog is shown again after a failure, so the user can retry.
                        edtCommentDialog.show();
                    }
                }).post(new DefaultResponse());
    }

    @Override
    public void OnLongItem(View view, int position) {

    }
}
