/*
 * Lists posts of type ASK fetched with the user's token from "timeline/poster/posts" in a vertical
 * pull-to-refresh list, and lets the user reply to a post or to one of its comments. The
 * recycler's refresh and load-more callbacks set a zero-based page and call getPostData; its
 * result tags each item with type 108 before HCUtils updates the adapter, and an analytics event
 * is logged. Tapping a post's comment area or a comment opens one shared EdtPostCommentDialog, and
 * postCommentModel records which comment, if any, is being answered so that onSendComment can
 * build the request to "timeline/post/comment". Images picked under request code 2001 are
 * compressed and broadcast under "IMGBACK".
 */
package com.garlevel.fs_plus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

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
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MomentMyAskActivity extends BaseActivity implements View.OnClickListener, ShareListener, EdtCommentDialogListener, XRecyclerView.LoadingListener, OnItemClickListener {

    @BindView(R.id.iv_back)
    View ivBack;

    @BindView(R.id.momentRecyclerView)
    XRecyclerView momentRecyclerView;
    /**
     * Zero-based page index; requests send page + 1.
     */
    private int page = 0;
    private int pageSize = 20;
    private LinearLayoutManager linearLayoutManager;
    private MomentAdapter adapter;
    /**
     * Created lazily in postReplay and reused for every later reply.
     */
    private EdtPostCommentDialog edtCommentDialog;

    public static void startActivity(Context context) {

        Intent intent = new Intent(context, MomentMyAskActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_timeline_post_my_ask);
    }

    @Override
    protected void initView() {
        momentRecyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        momentRecyclerView.setLayoutManager(linearLayoutManager);
        momentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //视频播放
        WidgetHelper.bindPlayVideoViewHolder(momentRecyclerView);
        adapter = new MomentAdapter(getActivity(), momentRecyclerView);
        adapter.setOnItemClickListener(this);
        // The clicked view's tag holds a single image path, which is wrapped in a one-element list
        // for setImgs and then shown at index 0.
        adapter.setCommentImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                List<String> list = new ArrayList();
                list.add((String) view.getTag());
                setImgs(list);
                showImg(0, view);
            }
        });
        // A tap here replies to the post itself: clearing postCommentModel makes onSendComment
        // send parentId 0 and no toMemberId.
        adapter.setCommentListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                PostModel model = (PostModel) view.getTag();
                // The login check runs before the null-tag check, and either one returns without
                // opening the dialog.
                if (ClickUtils.isNoLogin(mContext, true)) {
                    return;
                }
                if (model == null) {
                    return;
                }
                postCommentModel = null;
                postReplay("" + model.getId(), model.getPoster().getNickname(), "0");
            }
        });
        momentRecyclerView.setAdapter(adapter);
        momentRecyclerView.setRefreshProgressStyle(-1, 1);
        momentRecyclerView.setArrowImageView(R.drawable.icon_arrow_image_balck);
        momentRecyclerView.setStatusTextColor(mContext.getResources().getColor(R.color.text_color9));
    }

    @Override
    protected void initData() {


        // Starts the first load through the recycler's refresh.
        momentRecyclerView.refresh();

    }

    @Override
    protected void initListener() {


        ivBack.setOnClickListener(this);
        momentRecyclerView.setPullRefreshEnabled(true);
        momentRecyclerView.setLoadingListener(this);

    }

    @Override
    public void onResume() {

        // Reapplied each time the activity resumes, before super.onResume.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled, and only request code 2001 is acted
        // on.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case 2001:
                    List<String> imgPaths = new ArrayList<>();
                    List<FileItem> list = MediaPickHelper.getPickerResult(data);
                    if (list != null && list.size() > 0) {
                        for (FileItem fileItem : list) {
                            imgPaths.add(fileItem.getFilePath());
                        }
                    }
                    // Nothing is sent unless the first path is non-empty; after that each
                    // non-empty path is compressed and sent as its own "IMGBACK" broadcast, so
                    // three picked files give up to three broadcasts.
                    if (imgPaths.size() > 0 && !TextUtils.isEmpty(imgPaths.get(0))) {
                        for (String url : imgPaths) {
                            if (!TextUtils.isEmpty(url)) {
                                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("IMGBACK", CommonUtils.getCompressImgPath(mContext, url));
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view == ivBack) {
            finish();
        }

    }

    @Override
    public void onRefresh() {
        // Restarts from page 0, while onLoadMore advances the counter instead.
        page = 0;
        getPostData();
    }

    @Override
    public void onLoadMore() {
        page += 1;
        getPostData();
    }

    /**
     * 获取我的帖子
     */
    private void getPostData() {
        // The server page is page + 1 and the type is fixed to ASK.
        new HttpRequest<TimelinePostResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/poster/posts")
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .addParam("type", "ASK")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse response) {
                        try {
                            // Every returned item is given type 108 before the adapter sees it; an
                            // exception anywhere in this block, including from the JSON calls, is
                            // printed and skips the analytics event.
                            for (PostHodlerModel m : response.list) {
                                m.setType(108);
                            }
                            HCUtils.refreshListForPage(momentRecyclerView, adapter, response.list, page, pageSize);
                            JSONObject obj = new JSONObject();
                            // The event records the zero-based page along with two fixed module
                            // labels.
                            obj.put("page", page);
                            obj.put("module_source", "栏目");
                            obj.put("module_name", "问吧");
                            AppLog.onEventV3("ab_foshanfun_list_page", obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelinePostResponse response, String msg) {
                        // The counter is replaced with what HCUtils.refreshFail returns, so the
                        // next load-more advances from that value.
                        page = HCUtils.refreshFail(momentRecyclerView, page, mContext, response, msg);
                    }
                })
                .get(new TimelinePostResponse());
    }

    /**
     * These ShareListener callbacks, down to fontsize, have no effect on this screen.
     */
    @Override
    public void shareFail() {

    }

    @Override
    public void shareSuccess(Platform platform) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void card() {
    }

    @Override
    public void collectNews() {
    }

    @Override
    public void feedbackNews() {
    }

    @Override
    public void copyLink() {
    }

    @Override
    public void fontsize(int size) {

    }

    /**
     * Only taps whose tag is a PostCommentModel start a reply; that comment is remembered for
     * onSendComment, and its post id, author nickname and own id go to the dialog.
     */
    @Override
    public void OnItem(View view, int position) {
        if (view.getTag() == null) {
            return;
        }
        if (!(view.getTag() instanceof PostCommentModel)) {
            return;
        }
        postCommentModel = (PostCommentModel) view.getTag();
        postReplay("" + postCommentModel.getPostId(), postCommentModel.getMemberNickname(), "" + postCommentModel.getId());
    }

    @Override
    public void OnLongItem(View view, int position) {
    }

    /**
     * The dialog is built once; the listener and target are set again on each call, so the dialog
     * always answers the latest choice. Callers pass a post id as videoId.
     */
    public void postReplay(String videoId, String replyName, String parentId) {
        if (edtCommentDialog == null) {
            edtCommentDialog = new EdtPostCommentDialog(this);
        }

        edtCommentDialog.setEdtCommentDialogListener(this);
        edtCommentDialog.setUserInfoIdNickName(videoId, replyName, parentId);
        edtCommentDialog.show();
    }

    /**
     * The comment being answered, or null for a reply to the post; it is set before postReplay
     * opens the dialog and read in onSendComment.
     */
    private PostCommentModel postCommentModel;

    @Override
    public void onSendComment(String text, String postId, String parentId, String base64, Object extra) {
        // The dialog closes before sending and is shown again in onFail so the user can retry; a
        // postId that is not an integer makes parseInt throw NumberFormatException.
        edtCommentDialog.dismiss();
        int pid = Integer.parseInt(postId);
        int pcid = 0;
        long toMemberId = 0;
        // Answering a top-level comment (parentId 0) uses that comment as the thread parent and
        // addresses no member; answering a nested one uses its parent and its author. Example:
        // comment 7 with parent 3 by member 42 sends parentId 3 and toMemberId 42, while comment 3
        // with parent 0 sends parentId 3 and no toMemberId.
        if (postCommentModel != null) {
            if (postCommentModel.getParentId() != 0) {
                toMemberId = postCommentModel.getMemberId();
                pcid = postCommentModel.getParentId();
            } else {
                pcid = postCommentModel.getId();
            }
        }

        // toMemberId 0 is sent as null, and the parentId parameter comes from pcid, not from the
        // dialog's parentId argument.
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/post/comment")
                .addParam("token", App.getToken())
                .addParam("content", text)
                .addParam("imgPath", base64)
                .addParam("toMemberId", toMemberId == 0 ? null : toMemberId)
                .addParam("parentId", pcid)
                .addParam("postId", pid)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dissmissLoadingDialog();
                        toast(getString(R.string.moment_commentSuccess));
                    }


                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, msg);
                        edtCommentDialog.show();
                    }
                })
                .post(new DefaultResponse());
    }

}
