/*
 * Lists timeline messages page by page: a refresh resets page to 0, a load-more raises it by one,
 * and each then runs getList to ask the server for that page. Results and failures both go through
 * HCUtils helpers that update the list. After either one, the empty-state view is shown or hidden
 * from the adapter's item count.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.adapter.SysMsgNewAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.databinding.ActivitySysmessageNewListBinding;
import com.garlevel.fs_plus.response.TimelineMessageListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * 朋友圈消息列表（评论、点赞等与帖子相关的消息），分页加载。
 * page counts from 0 for the list helpers; the server's page counts from 1.
 */
public class SysMessageListNewActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    private ActivitySysmessageNewListBinding binding;
    private SysMsgNewAdapter adapter;
    /**
     * Index of the page last asked for. onRefresh and onLoadMore set it before each request, and
     * the failure helper may set it afterwards.
     */
    private int page = 0;
    private final int pageSize = 20;

    @Override
    protected void initLayout() {
        binding = ActivitySysmessageNewListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvTopTitle.setText("消息");
        binding.ivShare.setVisibility(View.GONE);
        // Row changes do not alter the list's own size, so RecyclerView can skip re-measuring it.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SysMsgNewAdapter(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        binding.recyclerView.setLoadingListener(this);
        binding.ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
    }

    @Override
    protected void initData() {
        // The first page is asked for by refreshing the list, not by calling getList directly.
        binding.recyclerView.refresh();
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    private void getList() {
        new HttpRequest<TimelineMessageListResponse>()
                .with(mContext)
                .addParam("token", App.getToken())
                .addParam("page", page + 1)
                .addParam("pageSize", pageSize)
                .setActivityApiCode("timeline/messages")
                .setListener(new HttpRequest.OnNetworkListener<TimelineMessageListResponse>() {
                    @Override
                    public void onSuccess(TimelineMessageListResponse response) {
                        // The helper gets the rows together with page and pageSize, the same
                        // values the request used.
                        HCUtils.refreshListForPage(binding.recyclerView, adapter, response.list, page, pageSize);
                        freshNoContent();
                    }

                    @Override
                    public void onFail(TimelineMessageListResponse response, String message) {
                        // page takes the helper's return value, so the helper decides what page
                        // becomes after a failed load.
                        page = HCUtils.refreshFail(binding.recyclerView, page, mContext, response, message);
                        freshNoContent();
                    }
                }).get(new TimelineMessageListResponse());
    }

    @Override
    public void onRefresh() {
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so getList already asks for the next page.
        page++;
        getList();
    }

    private void freshNoContent() {
        // Runs after both outcomes, so the no-content view shows whenever the adapter holds no
        // rows.
        binding.llNocontent.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
