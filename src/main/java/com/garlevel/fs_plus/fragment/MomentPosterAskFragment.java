/*
 * Shows one member's "ASK" tag entries as a paged list, loaded from the timeline/poster/tags
 * endpoint. initView builds the list and an empty-state overlay, initListener makes this fragment
 * the list's loading listener, and initData calls refresh() to start loading. onRefresh and
 * onLoadMore set the zero-based page and call getTagList. Its success handler wraps each tag in a
 * holder model, hands the rows and page to HCUtils.refreshListForPage, logs a list-page event, and
 * switches between the empty view and the content. memberId is sent as posterMemberId, so it must
 * be set through a constructor or setCategoryModel before the first load.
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
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.MomentAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.moment.activity.PostAskTagActivity;
import com.garlevel.fs_plus.moment.widget.PosterEmptyCallback;
import com.garlevel.fs_plus.response.TimelineTagsResponse;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 作者员 动态列表
 */
public class MomentPosterAskFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * ButterKnife binds this field, but initView also assigns it with findViewById, so the list
     * works from that lookup as well.
     */
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private MomentAdapter adapter;
    private LoadService loadService;
    /**
     * Zero-based here; getTagList sends page + 1, so the first request asks the server for page 1.
     */
    private int page = 0;
    private int pageSize = 20;
    private int startId = -1;
    private long memberId;
    private int totalDy = 0;
    boolean isInit = false;
    private String pageName;

    public MomentPosterAskFragment() {
    }

    public MomentPosterAskFragment(long memberId) {
        this.memberId = memberId;
    }

    public MomentPosterAskFragment(String pageName, long memberId) {
        this.pageName = pageName;
        this.memberId = memberId;
    }

    @Override
    protected void initView() {
        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        adapter = new MomentAdapter(getActivity(), recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //初始化动态列表视频管理
        WidgetHelper.bindPlayVideoViewHolder(recyclerView);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so the first load comes from initData's refresh() call, and
        // paging comes through onLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        // 数据为空显示
        Boolean isSelf = (memberId + "").equals(App.getUid());

        // Registering on recyclerView lets loadService swap the list for the empty view; the
        // setCallBack lambda receives that empty view so its button can be wired.
        loadService = new LoadSir.Builder()
                .addCallback(new PosterEmptyCallback(isSelf))
                .build()
                .register(recyclerView)
                .setCallBack(PosterEmptyCallback.class, (context, view) -> {
                    //前往发帖问吧
                    View btnGoToPost = view.findViewById(R.id.btnGoToPost);
                    // The null check lets an empty layout that lacks this button go through
                    // without a crash.
                    if (btnGoToPost != null) {
                        btnGoToPost.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tracker.onClick(v);
                                // The ask-posting screen opens only when isNoLogin returns false;
                                // the true argument is passed through to that check.
                                if (!ClickUtils.isNoLogin(mContext, true)) {
                                    PostAskTagActivity.startActivity(mContext);
                                }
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

    @Override
    public void onRefresh() {
        page = 0;
        getTagList();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request; onFail overwrites it with HCUtils.refreshFail's
        // return value, so that helper decides the page after a failed load.
        page++;
        getTagList();
    }

    /**
     * 获取动态列表
     */
    private void getTagList() {
        new HttpRequest<TimelineTagsResponse>()
                .with(mContext)
                .addParam("token", App.getToken())
                .addParam("type", "ASK")
                .addParam("posterMemberId", memberId)
                .addParam("page", page + 1)
                .setActivityApiCode("timeline/poster/tags")
                .setListener(new HttpRequest.OnNetworkListener<TimelineTagsResponse>() {
                    @Override
                    public void onSuccess(TimelineTagsResponse response) {
                        //转换成列表model
                        List<PostHodlerModel> list = new ArrayList<>();
                        // A null list from the server becomes an empty list, so the list helper
                        // still receives a list and the empty check below works.
                        if (response.list != null) {
                            for (PostTagModel model : response.list) {
                                PostHodlerModel hodlerModel = new PostHodlerModel();
                                // Every tag row is given holder type 1 with the tag attached; no
                                // post model is set on these rows.
                                hodlerModel.setType(1);
                                hodlerModel.setTag(model);
                                list.add(hodlerModel);
                            }
                        }
                        // pageSize 20 goes only to the helper here; this request sends no page
                        // size to the server.
                        HCUtils.refreshListForPage(recyclerView, adapter, list, page, pageSize);
                        //统计列表
                        try {
                            JSONObject ldJson = new JSONObject();
                            ldJson.put("page", page);
                            ldJson.put("module_source", "栏目");
                            ldJson.put("module_name", "问吧");
                            AppLog.onEventV3("ab_foshanfun_list_page", ldJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //页面展示
                        if (page == 0 && (response.list == null || response.list.size() == 0)) {
                            if (loadService != null)
                                loadService.showCallback(PosterEmptyCallback.class);
                        } else {
                            if (loadService != null)
                                loadService.showSuccess();
                        }
                    }

                    @Override
                    public void onFail(TimelineTagsResponse response, String errMsg) {
                        // Stores the page value returned by the failure helper, keeping later
                        // load-more calls in step with what was loaded.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, errMsg);
                    }
                })
                .get(new TimelineTagsResponse());
    }
}
