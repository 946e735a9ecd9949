/*
 * Shows one member's neighbor posts in a paged list that grows only by scrolling, and lets the
 * viewer reply to comments in those posts. initData calls the list's refresh, which leads to
 * onRefresh and getReportList, and the server page requested is page + 1. An empty first page
 * replaces the list with an empty state whose button opens the post composer. Tapping a comment
 * stores it in postCommentModel and opens a shared EdtPostCommentDialog, and the dialog's callback
 * onSendComment reads that stored comment to choose the post and reply target. Taps on images and
 * on comment lists open the host activity's image viewer or a PostCommentFragment.
 */
package com.garlevel.fs_plus.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.BaseActivity;
import com.garlevel.fs_plus.activity.NeighborPostActivity;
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

public class NeighborPosterPostFragment extends BaseFragment implements XRecyclerView.LoadingListener, EdtCommentDialogListener, View.OnClickListener, OnItemClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private MomentAdapter adapter;
    private int page = 0;
    private int pageSize = 20;
    private LoadService loadService;
    boolean isInit = false;

    /**
     * The member whose posts are listed: sent as posterMemberId, and compared with App.getUid() to
     * choose the empty-state variant.
     */
    private long memberId;
    private String pageName;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_moment_poster_report;
    }

    @Override
    protected void initData() {
        // Loading starts through the list's refresh, which reaches onRefresh once this fragment is
        // the loading listener.
        recyclerView.refresh();
    }

    public NeighborPosterPostFragment() {
    }

    public NeighborPosterPostFragment(long memberId) {
        this.memberId = memberId;
    }

    public NeighborPosterPostFragment(String pageName, long memberId) {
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
                // The tapped view's tag holds a single image string; the host must be a
                // BaseActivity, and it shows that one-item list from index 0.
                ArrayList<String> tmpList = new ArrayList<>();
                tmpList.add((String) v.getTag());
                BaseActivity baseActivity = (BaseActivity) mContext;
                baseActivity.setImgs(tmpList);
                baseActivity.showImg(0, v);
            }
        });
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                PostModel postModel = (PostModel) v.getTag();
                PostCommentFragment postCommentFragment = new PostCommentFragment();
                postCommentFragment.setData(postModel, 0);
                // The tapped post comes from the view's tag, and its comments open in a dialog
                // fragment held by this fragment's child manager.
                postCommentFragment.show(getChildFragmentManager(), "");
            }
        });

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        WidgetHelper.bindPlayVideoViewHolder(recyclerView);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is turned off, so reloads come only from initData or reFreshData.
        recyclerView.setPullRefreshEnabled(false);


        /**
         *
         *
         * 空布局
         */
        Boolean isSelf = (memberId + "").equals(App.getUid());
        // Registers the list with LoadSir so that it can be swapped for the empty callback; the
        // Transport wires the empty view's post button, when the layout has one, to open
        // NeighborPostActivity.
        loadService = new LoadSir.Builder()
                .addCallback(new PosterEmptyCallback(isSelf))
                .build().register(recyclerView)
                .setCallBack(PosterEmptyCallback.class, new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        View viewById = view.findViewById(R.id.btnGoToPost);
                        if (viewById != null) {
                            viewById.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Tracker.onClick(view);
                                    NeighborPostActivity.startActivity(mContext, null, null);
                                }
                            });
                        }
                    }
                });



    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
    }

    @Override
    public void OnItem(View view, int position) {
        // Taps whose tag is missing or is not a PostCommentModel are ignored.
        if (view.getTag() == null) {
            return;
        }
        if (!(view.getTag() instanceof PostCommentModel)) {
            return;
        }
        // Stored in a field because onSendComment reads it later to build the reply request.
        this.postCommentModel = (PostCommentModel) view.getTag();
        postReplay(this.postCommentModel.getPostId() + "", this.postCommentModel.getMemberNickname(), postCommentModel.getId() + "");
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //---------------------------------回复功能----------------------------------
    private PostCommentModel postCommentModel;
    private EdtPostCommentDialog edtCommentDialog;

    public void setCategoryModel(long memberId) {
        this.memberId = memberId;
    }

    /**
     * Public entry point for reloading the list from outside, since the user cannot pull to
     * refresh.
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

    private void getReportList() {
        new HttpRequest<TimelinePostResponse>().with(mContext)
                .setActivityApiCode("timeline/poster/posts")
                .addParam("posterMemberId", memberId)
                .addParam("type", "NEIGHBOR")
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse response) {
                        try {
                            // Every returned post is flagged with setMyself(true) before it
                            // reaches the adapter.
                            for (PostHodlerModel pm : response.list) {
                                pm.getPostModel().setMyself(true);
                            }
                            HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                            // Logs an event for each successful page inside its own try, so a JSON
                            // or logging error does not skip the empty-state update below.
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("page", page);
                                jsonObject.put("module_source", "栏目");
                                jsonObject.put("module_name", "友邻");

                                AppLog.onEventV3("ab_foshanfun_list_page", jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Only an empty first page shows the empty state. Example: page 0 with
                            // 0 posts shows PosterEmptyCallback, while page 2 with 0 posts takes
                            // the else branch and calls showSuccess.
                            if (page == 0 && response.list.size() == 0) {
                                if (loadService != null) {
                                    loadService.showCallback(PosterEmptyCallback.class);
                                }
                                return;
                            }else{
                                if (loadService != null) {
                                    loadService.showSuccess();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(TimelinePostResponse response, String message) {
                        // After a failure the page counter takes the value HCUtils.refreshFail
                        // returns, so the next load-more uses it.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, message);
                    }
                })
                .get(new TimelinePostResponse());
    }

    /**
     * 评论
     *
     * @param postId
     * @param userName
     * @param replayId
     */
    public void postReplay(String postId, String userName, String replayId) {
        // The dialog is created once and reused; its listener and target are set again on every
        // call, so it always posts for the latest tapped comment.
        if (edtCommentDialog == null) {
            edtCommentDialog = new EdtPostCommentDialog(getActivity());
        }
        edtCommentDialog.setEdtCommentDialogListener(this);
        edtCommentDialog.setUserInfoIdNickName(postId, userName, replayId);
        edtCommentDialog.show();
    }

    /**
     * 发送评论结果
     *
     * @param commentStr
     * @param aitType
     * @param aitId
     */
    @Override
    public void onSendComment(String commentStr, String aitType, String aitId, String imgPath, Object extent) {
        // The dialog is dismissed before sending and shown again in onFail, so the user can retry
        // the same reply.
        edtCommentDialog.dismiss();
        long toMemberId = 0;
        int postId = 0;
        int parentId = 0;
        // A parentId of 0 marks a top-level comment, so the reply goes under it and names no
        // member; otherwise the reply goes under the same parent and addresses the tapped
        // comment's author. Example: comment 7 with parent 0 gives parentId 7 and toMemberId 0;
        // comment 9 with parent 7 by member 42 gives parentId 7 and toMemberId 42. If no comment
        // is stored, postId and parentId stay 0.
        if (postCommentModel != null) {
            postId = postCommentModel.getPostId();
            if (postCommentModel.getParentId() == 0) {
                parentId = postCommentModel.getId();
            } else {
                toMemberId = postCommentModel.getMemberId();
                parentId = postCommentModel.getParentId();
            }
        }
        new HttpRequest<DefaultResponse>().with(mContext)
                .setActivityApiCode("timeline/post/comment")
                .addParam("token", App.getToken())
                .addParam("content", commentStr)
                .addParam("imgPath", imgPath)
                .addParam("toMemberId", toMemberId != 0 ? toMemberId : null)
                .addParam("parentId", parentId)
                .addParam("postId", postId)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The dialog stays dismissed on success; only a toast confirms the
                        // comment.
                        toast(getString(R.string.moment_commentSuccess));
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                        edtCommentDialog.show();
                    }
                })
                .post(new DefaultResponse());
    }
}
