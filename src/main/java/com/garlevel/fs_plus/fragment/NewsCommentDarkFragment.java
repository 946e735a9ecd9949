/*
 * Shows the comments on one news item in a dark-styled bottom sheet and lets a logged-in user post
 * a comment or reply to one. setData must run before the view is built, because it fixes the id,
 * whether that id is sent as newsid or dataId, and the model whose source and title fill the
 * header. initView wires the list and calls refresh, which clears the shared list and pages
 * through getReviewByNewsID using startId as a cursor. Tapping the post button or a comment opens
 * one reused EdtCommentDarkDialog, whose onSendComment callback posts through addNewsReview and
 * then reloads from page one on success or reopens the dialog on failure.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.CommentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.dialog.EdtCommentDarkDialog;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.model.CommentModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.model.interfaces.LoadMoreListener;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.CommentListResponse;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 *
 */

public class NewsCommentDarkFragment extends BaseBottomSheetDialogFragment implements OnItemClickListener,EdtCommentDialogListener, View.OnClickListener {

    LoadMoreRecyclerView recyclerView;
    View ivBack;
    View llNocontent;
    TextView tvSrc, tvTitle, tvAllSay;
    LinearLayout goConment;
    ImageView ivHead;

    private int pageSize = 20;
    /**
     * Paging cursor sent as startid. -1 asks for the first page, and each successful response
     * replaces it with the server's startId so that the next loadMore continues from there.
     */
    private int startId = -1;
    private String newsId;
    private int type;
    private NewsModel model;
    private CommentAdapter adapter;
    /**
     * Optional. When set, it is given the text of each comment as soon as it is sent, before the
     * server has answered.
     */
    public CommentAddListener commentAddListener;
    private EdtCommentDarkDialog edtCommentDialog;//评论dialog
    /**
     * True when the id came from getDataId, so requests carry it under dataId and send newsid as
     * null. False sends it as newsid instead.
     */
    private boolean useDataId = false;
    private PageTrackParams mReferParams;


    /**
     * Passing null turns the sent-comment notification off, since onSendComment checks for null.
     */
    public void setAommentAddListener(CommentAddListener commentAddListener) {
        this.commentAddListener = commentAddListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragmeng_news_comment_dark;
    }

    @Override
    protected void initData(Bundle instanceState) {
        initView();
    }

    /**
     * Must run before initView, which reads model without a null check. Example: an item that
     * isNotFoshanPlusNews with data id d gives newsId d and useDataId true, while any other item
     * with id 42 gives newsId "42" and useDataId false.
     */
    public void setData(NewsModel item,int type) {
        if(item.isNotFoshanPlusNews()){
            newsId =  item.getDataId();
            useDataId = true;
        }else{
            newsId = "" + item.getId();
            useDataId = false;
        }
        this.model = item;
        this.type = type;
    }

    public void setPageTrackParams(PageTrackParams params) {
        mReferParams = params;
    }

    /**
     * Backing rows for the adapter. It is handed over once in initView, emptied by refresh and
     * appended to by each page, so the adapter is notified after each change.
     */
    public List<CommentModel> list = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Reports the click to the app-log tracker before it is handled.
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.iv_hide_city:
                dismiss();
                break;
            case R.id.go_conment://发表评论
                // A guest stops here and no dialog opens.
                if(ClickUtils.isNoLogin(mContext, true)) return;
                 // A null review id and nickname make this a top-level comment on the news item
                 // rather than a reply.
                 postReplay(newsId,null,null);
                break;
        }
    }

    protected void initView() {
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        ivBack = mRootView.findViewById(R.id.iv_hide_city);
        llNocontent = mRootView.findViewById(R.id.ll_nocontent);
        tvSrc = mRootView.findViewById(R.id.tvSrc);
        tvTitle = mRootView.findViewById(R.id.tvTitle);
        tvAllSay = mRootView.findViewById(R.id.tvAllSay);
        goConment = mRootView.findViewById(R.id.go_conment);
        ivHead = mRootView.findViewById(R.id.iv_head);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CommentAdapter(getActivity());
        adapter.setDarkStyle(true);
        recyclerView.setAdapter(adapter);
        adapter.setList(list);
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        ivBack.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        goConment.setOnClickListener(this);

        // model must already be set by setData, or this line fails.
        tvSrc.setText("@" +model.getSource());
        tvTitle.setText(model.getTitle());
        // Shows the signed-in user's photo beside the post button, or the default head when App
        // has none.
        if (TextUtils.isEmpty(App.getPhoto())) {
            ivHead.setImageResource(R.drawable.icon_my_head_default);
        } else {
            HCUtils.loadWebImg(mContext, ivHead, App.getPhoto());
        }

        // The first page is requested as soon as the sheet is built.
        refresh();

    }

    /**
     * Restarts paging from scratch. It empties the list, notifies the adapter, resets the
     * load-more view and puts startId back to -1 before requesting page one.
     */
    public void refresh() {
        list.clear();
        adapter.notifyDataSetChanged();
        recyclerView.resetStatus();
        startId = -1;
        getList();
    }

    /**
     * Continues from the current startId, so it relies on the previous response having moved the
     * cursor.
     */
    public void loadMore() {
        getList();
    }

    private void getList() {
        new HttpRequest<CommentListResponse>()
                .with(mContext)
                .addParam("newsid",useDataId?null:newsId)
                .addParam("dataId",useDataId?newsId:null)
                .addParam("startid", startId)
                .addParam("count", pageSize)
                .addParam("token", App.getToken())
                .addParam("source", type)
                .setApiCode("getReviewByNewsID")
                .setListener(new HttpRequest.OnNetworkListener<CommentListResponse>() {
                    @Override
                    public void onSuccess(CommentListResponse response) {
                        // The cursor is taken even when the page is empty, so the next request
                        // starts wherever the server points.
                        startId = response.startId;
                        // Rows are appended only when the page has some. A null or empty list
                        // leaves the current rows untouched.
                        if (response.list != null && response.list.size() > 0) {
                            recyclerView.resetStatus();
                            list.addAll(response.list);
                            adapter.notifyDataSetChanged();
                        }
                        // Runs on both success and failure so the placeholder matches the rows now
                        // held.
                        freshNoContent();
                    }

                    @Override
                    public void onFail(CommentListResponse response, String msg) {
                        recyclerView.resetStatus();
                        freshNoContent();
                    }
                })
                .get(new CommentListResponse());
    }

    /********************************* OnItemClick *******************************************/

    @Override
    public void OnItem(View view, int position) {
        // Only a row whose view carries a CommentModel as its tag opens a reply. Other taps are
        // ignored.
        if(view.getTag()==null) return;
        if(!(view.getTag() instanceof CommentModel)) return;
        comment((CommentModel) view.getTag());
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    private void comment(CommentModel item) {
        if(item==null) return;
        // The dialog is made once and reused. Its listener and target are set again on every open
        // because the same dialog serves both new comments and replies.
        if(edtCommentDialog==null){
            edtCommentDialog=new EdtCommentDarkDialog(getActivity());
        }
        edtCommentDialog.setEdtCommentDialogListener(this);
        // Reply case: the news id stays the object, the comment's username is shown as the person
        // replied to, and the comment's id becomes the review id that is later sent as reviewid.
        edtCommentDialog.setUserInfoIdNickName(newsId,item.getUsername(), String.valueOf(item.getId()));
        edtCommentDialog.show();
    }

    /******************************* CommentDialog **************************************/

    public void postReplay(String objectId, String reviewId, String nickName) {
        if(edtCommentDialog==null){
            edtCommentDialog=new EdtCommentDarkDialog(getActivity());
        }
        edtCommentDialog.setEdtCommentDialogListener(this);
        edtCommentDialog.setUserInfoIdNickName(objectId,nickName, reviewId);
        edtCommentDialog.show();
    }

    @Override
    public void onSendComment(final String content, String newsId, final String reviewId, String images, Object o) {
        IndexEventTracker.trackNewsCommentClick(mReferParams, model);
        // The dialog closes before the request is made, and the failure path shows it again.
        edtCommentDialog.dismiss();
        // The listener hears about the comment at once, before the server confirms it.
        if (commentAddListener != null) commentAddListener.sendDamu(content, newsId);
        new HttpRequest<DefaultResponse>()
                .with(mContext).
                        addParam("newsid", useDataId?null:newsId)
                .addParam("dataId", !useDataId?null:newsId)
                .addParam("content", content)
                .addParam("token", App.getToken())
                .addParam("source", type)
                .addParam("reviewid", reviewId)
                .addParam("images", images)
                .addParam("region", App.region!=null?App.region:"")
                .setApiCode("addNewsReview")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The toast says the comment was posted and awaits review. The list is
                        // then reloaded from page one.
                        toast("评论成功，待审核");
                        refresh();
                        IndexEventTracker.trackNewsCommentSuccess(mReferParams, model);
                    }

                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        HCUtils.loadFail(mContext, response, msg);
                        // Reopens the same dialog so the user can send again.
                        edtCommentDialog.show();
                    }
                })
                .post(new DefaultResponse());
    }

    /**
     * Switches between the list and the empty placeholder by the adapter's item count. For
     * example, the count is zero after refresh and before any rows arrive, so the placeholder
     * shows.
     */
    public void freshNoContent() {
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            llNocontent.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llNocontent.setVisibility(View.GONE);
        }
    }


    /**
     * Receives the text of a sent comment together with the id it was posted against.
     */
    public interface CommentAddListener {
        void sendDamu(String content, String newsid);
    }
}
