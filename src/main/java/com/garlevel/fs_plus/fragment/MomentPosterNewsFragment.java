/*
 * Shows the news articles of one author, fetched from getNewsListByAuthorId in batches of 20.
 * Paging uses a server cursor: startId is sent with each request and replaced by the response's
 * startid, while page only tells the list helper whether to replace or append and decides when the
 * empty view appears. The lifecycle matches the other poster list fragments: initView, then
 * initListener, then initData triggers refresh() and onRefresh resets both cursor and page. The
 * empty state's button opens the contribution screen with a null argument.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.moment.activity.PostAllPeopleTakeActivity;
import com.garlevel.fs_plus.moment.widget.PosterEmptyCallback;
import com.garlevel.fs_plus.response.AuthorNewsResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * 作者员 动态列表
 */
public class MomentPosterNewsFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    private NewsAdapter adapter;
    private LoadService loadService;
    private int page = 0;
    private int pageSize = 20;
    /**
     * -1 marks a load from the start; each successful response replaces it with the server's
     * startid for the next batch.
     */
    private int startId = -1;
    private long memberId;
    private int totalDy = 0;
    boolean isInit = false;
    private String pageName;

    public MomentPosterNewsFragment() {
    }

    public MomentPosterNewsFragment(long memberId) {
        this.memberId = memberId;
    }

    public MomentPosterNewsFragment(String pageName, long memberId) {
        this.pageName = pageName;
        this.memberId = memberId;
    }

    @Override
    protected void initView() {
        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        adapter = new NewsAdapter(getActivity(), recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);
        // 数据为空显示
        Boolean isSelf = (memberId + "").equals(App.getUid());

        // The empty callback is built with false here, so isSelf does not affect this overlay.
        loadService = new LoadSir.Builder()
                .addCallback(new PosterEmptyCallback(false))
                .build()
                .register(recyclerView)
                .setCallBack(PosterEmptyCallback.class, (context, view) -> {
                    //前往投稿
                    View btnGoToPost = view.findViewById(R.id.btnGoToPost);
                    if (btnGoToPost != null) {
                        btnGoToPost.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tracker.onClick(v);
                                // requireContext() throws if the fragment is no longer attached
                                // when the button is tapped.
                                PostAllPeopleTakeActivity.startActivity(requireContext(), null);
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
        // Both values are reset together: the cursor restarts at -1, and page 0 makes the helper
        // replace the list instead of appending to it.
        startId = -1;
        page = 0;
        getNewsList();
    }

    @Override
    public void onLoadMore() {
        // The counter only informs the list helper and the empty check; the server continues from
        // startId, not from page.
        page++;
        getNewsList();
    }

    /**
     * 获取动态列表
     */
    private void getNewsList() {
        new HttpRequest<AuthorNewsResponse>()
                .with(mContext)
                .setApiCode("getNewsListByAuthorId")
                .addParam("startid", startId)
                .addParam("count", pageSize)
                .addParam("authorId", memberId)
                .setListener(new HttpRequest.OnNetworkListener<AuthorNewsResponse>() {
                    @Override
                    public void onSuccess(AuthorNewsResponse response) {
                        // The cursor is stored before rendering, so the next onLoadMore continues
                        // from the end of this batch.
                        startId = response.startid;
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                        //页面展示
                        if (page == 0 && response.list.size() == 0) {
                            if (loadService != null)
                                loadService.showCallback(PosterEmptyCallback.class);
                        } else {
                            if (loadService != null)
                                loadService.showSuccess();
                        }
                    }

                    @Override
                    public void onFail(AuthorNewsResponse response, String errMsg) {
                        // page takes the value returned by refreshFail, so a failed load-more does
                        // not leave the counter pointing past what is shown.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, errMsg);
                    }
                }).get(new AuthorNewsResponse());
    }
}
