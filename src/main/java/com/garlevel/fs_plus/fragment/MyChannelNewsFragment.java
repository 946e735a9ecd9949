/*
 * Shows news from the user's subscribed categories under a header row, with cursor paging from
 * "getNewsByMemberSubCategory". initView inflates and sizes the header, wires its manage button,
 * and attaches it to the list before the adapter. initListener then starts loading through
 * recyclerView.refresh(). Requests send specialSno, which is reset to -1 on refresh and replaced
 * by response.specialSno after each success, while page only tracks loaded pages for the list
 * helper. freshNoContent switches the placeholder after every response, and onResume and onPause
 * open and close the "subscription_page" analytics page.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MySubscriptionActivity;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.response.NewsListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MyChannelNewsFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    /**
     * These fields hold views inside the header layout; they are found in initView and stay null
     * until then.
     */
    View managerView;
    View cantainerView;
    LinearLayout channelListView;
    View lineView;
    /**
     * Root of the header row, inflated in initView and added to the list as its header.
     */
    private View view;
    private int page = 0;
    /**
     * Cursor sent with every request: -1 after a refresh, otherwise the value from the last
     * successful response.
     */
    private long specialSno = -1;
    private int pageSize = 10;
    private NewsAdapter adapter;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_nocontent)
    View llNocontent;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_channel_news;
    }

    @Override
    protected void initView() {

        view = View.inflate(mContext, R.layout.layout_fragment_mychannel_head, null);
        // The header is inflated without a parent, so it may have no LayoutParams. In both
        // branches its width becomes the first value from getScreenSize and, when new params are
        // created, the height wraps content.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }
        managerView = view.findViewById(R.id.tv_manager);
        cantainerView = view.findViewById(R.id.hs_adcontent);
        channelListView = view.findViewById(R.id.ll_adcontent);
        lineView = view.findViewById(R.id.hs_adcontent_live);
        managerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Opens MySubscriptionActivity with the argument 3.
                MySubscriptionActivity.startActivity(mContext, 3);
            }
        });

        adapter = new NewsAdapter(getActivity(), recyclerView);
        adapter.setPageInfo("我的订阅号", "订阅号新闻");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The header is added before setAdapter, so it is in place when the list first binds the
        // adapter.
        recyclerView.addHeaderView(view);
        recyclerView.setAdapter(adapter);


    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Registering the listener first lets the refresh started next reach onRefresh in this
        // fragment.
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        AliQtTracker.onPageStart("subscription_page");
        AliQtTracker.trackSubscriptionPage("我的页");
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("subscription_page");
    }

    @Override
    public void onRefresh() {
        specialSno = -1;
        page = 0;
        getNewsByMemberSubCategory();
    }

    @Override
    public void onLoadMore() {
        // Continues from the stored specialSno. A failure leaves it unchanged, so the next
        // load-more repeats the same request.
        getNewsByMemberSubCategory();
    }

    private void getNewsByMemberSubCategory() {
        new HttpRequest<>()
                .with(mContext)
                .setApiCode("getNewsByMemberSubCategory")
                .addParam("specialSno", specialSno)
                .addParam("count", pageSize)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<NewsListResponse>() {
                    @Override
                    public void onSuccess(NewsListResponse response) {
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                        // The cursor is saved only on success, after the list helper has used the
                        // current page.
                        specialSno = response.specialSno;
                        freshNoContent();
                        page++;
                    }

                    @Override
                    public void onFail(NewsListResponse response, String message) {
                        // On failure page takes refreshFail's return value, and specialSno keeps
                        // its old value.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, message);
                        freshNoContent();
                    }
                })
                .get(new NewsListResponse());
    }

    public void freshNoContent(){
        // Response callbacks can arrive after unbind has cleared llNocontent, so the method
        // returns here instead of touching a released view.
        if(llNocontent==null){
            return;
        }
        if(adapter.getItemCount()==0){
            llNocontent.setVisibility(View.VISIBLE);
        }else{
            llNocontent.setVisibility(View.GONE);
        }
    }
}
