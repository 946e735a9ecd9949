/*
 * Lists news from the user's subscriptions, paged by a server cursor instead of a page number.
 * onRefresh resets the cursor to "-1" and sets the first flag. getSubscriptions sends the cursor
 * with the page size, and each success stores the returned startId for the next load-more and
 * clears first. Both success and failure end in freshNoContent, which toggles the no-content view.
 * onResume and onPause mark the start and end of tracking for the subscription page.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.response.NewsListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MySubscriptionFragment extends BaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_nocontent)
    View llNocontent;

    private NewsAdapter adapter;
    private int page = 0;
    private int pageSize = 20;
    /**
     * Cursor for the next request; "-1" starts from the top, and later values come from each
     * response.
     */
    private String startId = "-1";


    /**
     * Stays true until the first successful response after a refresh; it reaches the response
     * object through setFirst.
     */
    private boolean first = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_subscription;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        adapter = new NewsAdapter(getActivity(), recyclerView);
        adapter.setPageInfo("我的订阅", "佛山号");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        recyclerView.setLoadingListener(this);
        // The first load starts as soon as the listener is attached, not in onResume.
        recyclerView.refresh();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPause so that the start and end calls pair up.
        AliQtTracker.onPageStart("foshan_subscription_page");
        AliQtTracker.trackFoshanSubscriptionPage("我的页");
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("foshan_subscription_page");

    }

    @Override
    public void onRefresh() {
        startId = "-1";
        page = 0;
        first = true;
        getSubscriptions();
    }

    @Override
    public void onLoadMore() {
        // The page number only feeds refreshListForPage and refreshFail; the request itself is
        // positioned by startId.
        page++;
        getSubscriptions();
    }

    private void getSubscriptions() {
        new HttpRequest<NewsListResponse>().with(mContext)
                .setApiCode("subscriptioned")
                .addParam("startId", startId)
                .addParam("count", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<NewsListResponse>() {
                    @Override
                    public void onSuccess(NewsListResponse response) {
                        // Keeps the server's cursor so that the next onLoadMore continues after
                        // the last item returned.
                        startId = response.startId;
                        first = false;
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                        freshNoContent();
                    }

                    @Override
                    public void onFail(NewsListResponse response, String message) {
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, message);
                        freshNoContent();
                    }
                })
                .get(new NewsListResponse().setMySubscription(true).setFirst(first));
    }

    public void freshNoContent() {
        if (llNocontent != null && adapter != null) {
            // A count of exactly 1 counts as no content; any other count, including 0, hides the
            // view.
            if (adapter.getItemCount() == 1) {
                llNocontent.setVisibility(View.VISIBLE);
            } else {
                llNocontent.setVisibility(View.GONE);
            }
        }
    }
}
