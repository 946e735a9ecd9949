/*
 * Shows the comments of one timeline post in a bottom sheet and lets the user comment on the post
 * or reply to a comment. setData must run before the view is built, because initView reads model
 * and getList sends newsId. initView wires the views and calls refresh, which clears the shared
 * list and loads the first page, while loadMore fetches the following pages into the same list.
 * Tapping the bottom bar or a comment opens the reply dialog, and onSendComment posts the text,
 * deriving the parent and recipient from postCommentModel, then reloads on success.
 */
package com.garlevel.fs_plus.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.BaseActivity;
import com.garlevel.fs_plus.adapter.PostCommentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.dialog.EdtPostCommentDialog;
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.model.interfaces.LoadMoreListener;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.TimelineCommentResponse;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PostCommentFragment extends BaseBottomSheetDialogFragment implements OnItemClickListener, EdtCommentDialogListener, View.OnClickListener {
    LoadMoreRecyclerView recyclerView;
    private PostCommentAdapter adapter;
    /**
     * Page counter; refresh resets it to 0 and getList sends page + 1, so the first request asks
     * for page 1.
     */
    private int page = 20;
    private int pageSize = 20;
    /**
     * The adapter receives this same list through setList, so clearing or appending here changes
     * what it shows after a notify.
     */
    public List<PostCommentModel> list = new ArrayList<>();
    /**
     * Comment being replied to; null means a comment on the post itself. The bottom bar clears it,
     * row taps set it, and onSendComment reads it.
     */
    private PostCommentModel postCommentModel;
    private PostModel model;
    private EdtPostCommentDialog edtCommentDialog;
    private String newsId;
    private int type;
    View ivBack;
    View llNocontent;
    TextView tvSrc;
    TextView tvTitle;
    TextView tvAllSay;
    LinearLayout goConment;
    ImageView ivHead;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragmeng_news_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Must be called before the view is created: newsId feeds the list requests, and model
     * supplies the header text and the post id used when sending.
     */
    public void setData(PostModel data, int type) {
        newsId = "" + data.getId();
        model = data;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.iv_hide_city: {
                dismiss();
                break;
            }
            case R.id.go_conment: {
                // Stops here when isNoLogin reports no login; otherwise clearing postCommentModel
                // makes the next send a top-level comment with parentId 0.
                if (ClickUtils.isNoLogin(mContext, true))
                    return;
                postCommentModel = null;
                postReplay("" + model.getId(), model.getMemberNickname(),  "0");
                break;
            }
        }
    }

    protected void initView() {
        recyclerView = (LoadMoreRecyclerView) mRootView.findViewById(R.id.recycler_view);
        ivBack = mRootView.findViewById(R.id.iv_hide_city);
        llNocontent = mRootView.findViewById(R.id.ll_nocontent);
        tvSrc = (TextView) mRootView.findViewById(R.id.tvSrc);
        tvTitle = (TextView) mRootView.findViewById(R.id.tvTitle);
        tvAllSay = (TextView) mRootView.findViewById(R.id.tvAllSay);
        goConment = (LinearLayout) mRootView.findViewById(R.id.go_conment);
        ivHead = (ImageView) mRootView.findViewById(R.id.iv_head);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PostCommentAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setList(list);
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        adapter.setCommentImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view's tag holds one image URL, shown alone at index 0 by the host
                // activity; mContext must therefore be a BaseActivity or the cast fails.
                Tracker.onClick(view);
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add((String) (view.getTag()));
                BaseActivity baseActivity = (BaseActivity) mContext;
                baseActivity.setImgs(imgs);
                baseActivity.showImg(0, view);
            }
        });

        adapter.setOnItemClickListener(this);

        ivBack.setOnClickListener(this);
        goConment.setOnClickListener(this);

        // Hidden until a request finishes; freshNoContent then shows either the list or the empty
        // view.
        recyclerView.setVisibility(View.GONE);
        // Without a post, a fixed heading replaces the poster's name, and the title and tvAllSay
        // are hidden.
        if (null != model) {
            tvSrc.setText("@" + model.getPoster().getNickname());
            tvTitle.setText(model.getContent());
            tvTitle.setVisibility(View.VISIBLE);
            tvAllSay.setVisibility(View.VISIBLE);
        } else {
            tvSrc.setText("大家都在说");
            tvTitle.setVisibility(View.GONE);
            tvAllSay.setVisibility(View.GONE);
        }

        // Falls back to the default avatar when no photo URL is stored.
        if (TextUtils.isEmpty(App.getPhoto())) {
            ivHead.setImageResource(R.drawable.icon_my_head_default);
        } else {
            HCUtils.loadWebImg(mContext, ivHead, App.getPhoto());
        }
        refresh();
    }

    public void refresh() {
        // Clears the rows and the load-more state before fetching from the first page; used at
        // start-up and after a successful send.
        list.clear();
        adapter.notifyDataSetChanged();
        recyclerView.resetStatus();
        page = 0;
        getList();
    }

    public void loadMore() {
        // Increments before fetching: after refresh, the first loadMore sets page to 1 and
        // requests page 2.
        page = page + 1;
        getList();
    }

    private void getList() {
        HttpRequest<TimelineCommentResponse> request = new HttpRequest<>();
        // parentId is fixed at 0, the same value onSendComment sends for a comment on the post
        // itself.
        request.with(mContext)
                .addParam("postId", newsId)
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("parentId", 0)
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/post/comments")
                .setListener(new HttpRequest.OnNetworkListener<TimelineCommentResponse>() {
                    @Override
                    public void onSuccess(TimelineCommentResponse response) {
                        // Rows are appended only when the response carries a non-empty list;
                        // freshNoContent runs in either case.
                        if (null != response.list && response.list.size() > 0) {
                            recyclerView.resetStatus();
                            list.addAll(response.data);
                            adapter.notifyDataSetChanged();
                        }
                        freshNoContent();
                    }

                    @Override
                    public void onFail(TimelineCommentResponse response, String msg) {
                        // Existing rows stay in place; only the load-more state and the empty view
                        // are updated.
                        recyclerView.resetStatus();
                        freshNoContent();
                    }
                })
                .get(new TimelineCommentResponse());
    }

    @Override
    public void OnItem(View v, int position) {
        // Only rows whose view is tagged with a PostCommentModel open the reply dialog; all other
        // taps are ignored.
        if (null == v.getTag())
            return;
        if (!(v.getTag() instanceof PostCommentModel))
            return;
        postCommentModel = (PostCommentModel) v.getTag();
        // Replying to a comment passes that comment's id as the parent, where the bottom bar
        // passes "0".
        postReplay("" + postCommentModel.getPostId(), postCommentModel.getMemberNickname(),  ""+postCommentModel.getId() );
    }

    @Override
    public void OnLongItem(View v, int position) {
    }

    public void postReplay(String id, String nickName,  String parentId ) {
        // The dialog is created once and reused; its listener and target are set again on every
        // open.
        if (null == edtCommentDialog)
            edtCommentDialog = new EdtPostCommentDialog(getActivity());
        edtCommentDialog.setEdtCommentDialogListener(this);
        edtCommentDialog.setUserInfoIdNickName(id, nickName, parentId);
        edtCommentDialog.show();
    }

    @Override
    public void onSendComment(String content, String replyTo, String replyUser,String imgUrl, Object replyToInfo) {
        edtCommentDialog.dismiss();

        long toUserId = 0;
        int id = model.getId();
        int parentId = 0;

        // With no target, parentId stays 0 and no recipient is sent. A reply to a top-level
        // comment uses its id as parentId. A reply to a nested comment keeps that comment's
        // parentId, so threads stay one level deep, and targets its author; e.g. replying to
        // comment 55 with parentId 12 by member 7 sends parentId 12 and toMemberId 7.
        if (null != postCommentModel) {
            if (postCommentModel.getParentId() != 0) {  //楼中楼
                toUserId = postCommentModel.getMemberId();
                parentId = (int) postCommentModel.getParentId();
            } else {  //楼主
                parentId = (int) postCommentModel.getId();
            }
        }
        HttpRequest<DefaultResponse> request = new HttpRequest<>();
        request.with(mContext)
                .setActivityApiCode("timeline/post/comment")
                .addParam("token", App.getToken())
                .addParam("content", content)
                .addParam("imgPath", imgUrl)
                .addParam("toMemberId", toUserId != 0 ? toUserId : null)
                .addParam("parentId", parentId)
                .addParam("postId", id)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(getString(R.string.moment_commentSuccess));
                        // Reloads from the first page so the new comment appears in the list.
                        refresh();
                    }

                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        HCUtils.loadFail(mContext, response, msg);
                        // The error is reported first, then the dialog is shown again so the user
                        // can retry.
                        edtCommentDialog.show();
                    }
                })
                .post(new DefaultResponse());
    }

    public void freshNoContent() {
        // Decided by the adapter's item count, which reflects the shared list after each notify.
        if (adapter.getItemCount() == 0) {
            llNocontent.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llNocontent.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
