/*
 * Lists the news of one topic card, fetched ten items per request by getNewsList. startActivity
 * puts the title, the card id and a start cursor sno into the intent, and initData reads them
 * back. initListener then triggers the first refresh. onRefresh resets sno to the value from the
 * intent and page to 0, while onLoadMore only increments page. Each successful response replaces
 * sno with the server's startId, so the next request continues from there, and HCUtils puts the
 * rows into the adapter based on page.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.response.TopicMoreNewsResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 专题新闻列表
 *******************/

public class TopicMoreNewsActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;

    private XRecyclerView recyclerView;
    private NewsAdapter adapter;
    /**
     * Counts requests since the last refresh, starting at 0. It goes to HCUtils with the page size
     * 10 to place each batch.
     */
    private int page = 0;
    /**
     * baseSno keeps the cursor from the intent so a refresh can start over. sno moves forward with
     * every successful response.
     */
    private int baseSno;
    private int sno;
    private int topicId;
    private String topicTitle;

    public static void startActivity(Context context, String topicTitle, int topicId, int sno) {
        Intent intent = new Intent(context, TopicMoreNewsActivity.class);
        intent.putExtra("topicTitle",topicTitle);
        intent.putExtra("topicId",topicId);
        intent.putExtra("sno",sno);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_topic_more_news);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new NewsAdapter(this, recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        topicTitle = getIntent().getStringExtra("topicTitle");
        // If an extra is missing, topicId and sno default to 0.
        topicId = getIntent().getIntExtra("topicId",0);
        // Both fields get the same starting cursor: baseSno stays fixed, and sno is the one that
        // advances.
        baseSno = sno = getIntent().getIntExtra("sno",0);

        tvNameTop.setText(topicTitle);
        adapter.setPageInfo("专题栏目",topicTitle);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        // The loading listener is registered before refresh(), so any callback the refresh
        // triggers reaches onRefresh or onLoadMore on this activity.
        recyclerView.refresh();
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // The status bar style is set again on every resume, not only on creation.
        StatusBarUtils.setStatusBarStyle(this.getWindow(), true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        // If the video manager consumes the back press, for example by leaving a full-window
        // video, the method returns and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        // The click is passed to the analytics tracker before it is handled.
        Tracker.onClick(v);
        if(v == ivBack){
            finish();
        }
    }

    @Override
    public void onRefresh() {
        sno = baseSno;
        page = 0;
        getNewsList();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request is sent. On failure, refreshFail's return value is
        // written back to page.
        page++;
        getNewsList();
    }

    private void getNewsList(){
        new HttpRequest<TopicMoreNewsResponse>()
                .with(mContext)
                .setApiCode("getNewsListByTopicCardId")
                .addParam("sno",sno)
                .addParam("count",10)
                .addParam("cardId",topicId)
                .setListener(new HttpRequest.OnNetworkListener<TopicMoreNewsResponse>() {
                    @Override
                    public void onSuccess(TopicMoreNewsResponse data) {
                        // Example: a refresh sends sno=baseSno. If the reply has startId 37, the
                        // next load-more sends sno=37 with page 1.
                        sno = data.startId;
                        // The page size 10 here matches the count parameter sent with the request.
                        HCUtils.refreshListForPage(recyclerView, adapter,data.list,page,10);
                    }

                    @Override
                    public void onFail(TopicMoreNewsResponse data, String errorMessage) {
                        // page is replaced by whatever HCUtils returns, so HCUtils decides how a
                        // failed load changes the page counter.
                        page = HCUtils.refreshFail(recyclerView, page,mContext,data,errorMessage);
                    }
                }).get(new TopicMoreNewsResponse());
    }
}
