/*
 * Shows one subscription account: a header with its icon, name, description and subscribe button
 * above a paged list of its news, plus a compact top bar that appears once the list has scrolled
 * past a threshold. The account arrives either as a serialized model or as a bare id. initData
 * settles on one id, getInfo fetches the details, and setInfoView paints the header and the top
 * bar from the shared model field. onRefresh and onLoadMore drive getNewsList, which pages with a
 * server-returned startId cursor and a page counter. The subscribe buttons post a toggle, then
 * flip the local model and restyle both buttons without fetching again.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.NewsAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.SubscriptionItemModel;
import com.garlevel.fs_plus.response.SubscriptionInfoResponse;
import com.garlevel.fs_plus.response.SubscriptionNewsResponse;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class SubscriptionInfoActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.iv_back)
    View ivBack;
    /**
     * Not bound by annotation; initView finds it by id before building the adapter and the header
     * around it.
     */
    private XRecyclerView recyclerView;
    @BindView(R.id.ll_top_util)
    View llTopUtil;
    @BindView(R.id.iv_icon_top)
    ImageView ivIconTop;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.tv_add_top)
    TextView tvAddTop;

    /**
     * Shared by setInfoView, onClick and subscription(). initData makes sure it is non-null, and
     * getInfo replaces it with the server's copy on success.
     */
    private SubscriptionItemModel model;
    private NewsAdapter adapter;
    /**
     * Id sent with every request; when a model is passed in, its id wins over any separate id
     * extra.
     */
    private String subscriptionId;

    /**
     * Header inflated in initView. ivIcon, tvAdd, tvName and tvContent live inside it, while the
     * annotated *Top views belong to the top bar.
     */
    private View view;
    private ImageView ivIcon;
    private TextView tvAdd, tvName, tvContent;
    /**
     * page counts load-more calls from 0 and goes to HCUtils together with pageSize; startId is
     * the server cursor, and -1 asks for the first page.
     */
    private int page = 0;
    private int pageSize = 20;
    private int startId = -1;
    // 累计纵向滚动距离，用于切换顶部栏的显示
    private int totalDy = 0;

    /**
     * Opens the page with a full model, so initData can paint the header at once before getInfo
     * returns.
     */
    public static void startActivity(Context mContext, SubscriptionItemModel model) {
        Intent intent = new Intent(mContext, SubscriptionInfoActivity.class);
        intent.putExtra("subscription", model);
        mContext.startActivity(intent);
    }

    /**
     * Opens the page with only an id; the header stays empty until getInfo succeeds.
     */
    public static void startActivity(Context mContext, String subscriptionId) {
        Intent intent = new Intent(mContext, SubscriptionInfoActivity.class);
        intent.putExtra("subscriptionId", subscriptionId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_subscription_info);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new NewsAdapter(this, recyclerView);
        // Inflated with no parent, so it may come back without layout params; the branch below
        // either creates them or sets the width to the screen width in pixels, so the header spans
        // the list.
        view = View.inflate(mContext, R.layout.layout_activity_subscription_info_head, null);
        recyclerView.addHeaderView(view);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }
        ivIcon = view.findViewById(R.id.iv_icon);
        tvAdd = view.findViewById(R.id.tv_add);
        tvName = view.findViewById(R.id.tv_name);
        tvContent = view.findViewById(R.id.tv_content);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Either extra may be absent; both are read, and the model branch below decides which id
        // is used.
        if (getIntent().getSerializableExtra("subscription") != null) {
            model = (SubscriptionItemModel) getIntent().getSerializableExtra("subscription");
        }

        if (getIntent().getStringExtra("subscriptionId") != null) {
            subscriptionId = getIntent().getStringExtra("subscriptionId");
        }
       // Without a model, an empty one is created so later null checks pass, and the header is
       // filled only when getInfo answers. With a model, the header is painted from it straight
       // away and then updated from the server.
       if(model == null){
            model = new SubscriptionItemModel();
            getInfo();
        }else{
            subscriptionId = model.getId();
            setInfoView();
            getInfo();
        }
        // Gives the adapter a page label and the account name; with the empty placeholder the name
        // is whatever its getter returns, and setInfoView sets it again after loading.
        adapter.setPageInfo("佛山号详情", model != null ? model.getName() : "");
    }

    @Override
    protected void initListener() {
        // tvAdd comes from the header inflated in initView, so that method has to have run first.
        tvAdd.setOnClickListener(this);
        tvAddTop.setOnClickListener(this);
        // The loading listener is registered before refresh() is called, so any load that
        // refresh() starts already has a listener to report to.
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
        ivBack.setOnClickListener(this);


        // 设置RecyclerView滚动监听
        recyclerView.setScrollListener(new XRecyclerView.ScrollListener() {
            @Override
            public void scrollUp() {
                // The top bar shows only once the list has moved more than 65dp. Example: at 3
                // pixels per dp the limit is 195px, so after 200px of scrolling |totalDy| is 200
                // and the bar turns visible; back under 195 it is hidden. The visibility checks
                // skip redundant setVisibility calls, and scrollDown and scrollStop apply the same
                // rule.
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void scrollDown() {
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void scrollStop() {
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // 添加RecyclerView滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when the user scrolls down the list, so totalDy grows negative.
                // The listeners compare its absolute value, so the sign does not matter.
                totalDy -= dy;
            }
        });
    }

    @Override
    public void onResume() {
        // 亮色状态栏样式
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the app-log tracker before handling it.
        Tracker.onClick(v);
        if (v == tvAdd || v == tvAddTop) {
            // Both subscribe buttons share one path, and nothing is sent while
            // ClickUtils.isNoLogin reports no login.
            if (model != null && !ClickUtils.isNoLogin(mContext, true)) {
                subscription();
            }
        } else if (v == ivBack){
            finish();
        }
    }

    /*
     * 订阅\取消订阅
     * */
    private void subscription() {
        // Posts the toggle for subscriptionId with the user token. The request carries no
        // direction, so the server decides whether this subscribes or unsubscribes.
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setApiCode("subscription")
                .addParam("token", App.getToken())
                .addParam("subscriptionId", subscriptionId)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse defaultResponse) {
                        // Only on success is the local state flipped: any positive value becomes
                        // 0, and 0 or below becomes 1. For example, 1 turns into 0, and both
                        // buttons go back to the red subscribe style. The server state is not read
                        // again.
                        model.setSubscriptioned(model.getSubscriptioned() > 0 ? 0 : 1);
                        if (model.getSubscriptioned() > 0) {
                            // Same styling as in setInfoView, so the header button and the top-bar
                            // button stay in step.
                            tvAdd.setBackgroundResource(R.drawable.shape_tag_gray_22);
                            tvAdd.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                            tvAdd.setText("已订阅");

                            tvAddTop.setBackgroundResource(R.drawable.shape_tag_gray_12);
                            tvAddTop.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                            tvAddTop.setText("已订阅");

                        } else {
                            tvAdd.setBackgroundResource(R.drawable.shape_gradrient_red_21);
                            tvAdd.setTextColor(mContext.getResources().getColor(R.color.bg_color_write_ff));
                            tvAdd.setText("订阅");

                            tvAddTop.setBackgroundResource(R.drawable.shape_tag_red_12);
                            tvAddTop.setTextColor(mContext.getResources().getColor(R.color.bg_color_write_ff));
                            tvAddTop.setText("订阅");
                        }

                    }

                    @Override
                    public void onFail(DefaultResponse defaultResponse, String msg) {
                        // On failure, the model and both buttons are left unchanged.
                        HCUtils.loadFail(mContext, defaultResponse, msg);
                    }
                })
                .post(new DefaultResponse());
    }

    /*
     *  获取订阅号详情
     * */
    private void getInfo() {
        // The dialog is dismissed in both onSuccess and onFail, so every finished request closes
        // it.
        showLoadingDialog();
        new HttpRequest<SubscriptionInfoResponse>()
                .with(mContext)
                .addParam("subscriptionId", subscriptionId)
                .addParam("token", App.getToken())
                .setApiCode("subscriptionInfo")
                .setListener(new HttpRequest.OnNetworkListener<SubscriptionInfoResponse>() {

                    @Override
                    public void onSuccess(SubscriptionInfoResponse response) {

                        // The server model replaces the intent or placeholder model, so later
                        // toggles start from the server's subscriptioned value.
                        model = response.model;
                        setInfoView();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onFail(SubscriptionInfoResponse response, String msg) {

                        HCUtils.loadFail(mContext, response, msg);
                        dissmissLoadingDialog();
                    }
                })
                .get(new SubscriptionInfoResponse());
    }

    /*
     * 赋值
     * */
    private void setInfoView() {
        // Paints the header and the top bar together from model; the subscriptioned branch below
        // matches the one in subscription(), so both places style the buttons alike.
        setText(tvName, model.getName());
        setText(tvNameTop, model.getName());
        setText(tvContent, model.getDescription());
        if (model.getSubscriptioned() > 0) {
            tvAdd.setBackgroundResource(R.drawable.shape_tag_gray_22);
            tvAdd.setTextColor(mContext.getResources().getColor(R.color.text_color9));
            tvAdd.setText("已订阅");

            tvAddTop.setBackgroundResource(R.drawable.shape_tag_gray_12);
            tvAddTop.setTextColor(mContext.getResources().getColor(R.color.text_color9));
            tvAddTop.setText("已订阅");

        } else {
            tvAdd.setBackgroundResource(R.drawable.shape_gradrient_red_21);
            tvAdd.setTextColor(mContext.getResources().getColor(R.color.bg_color_write_ff));
            tvAdd.setText("订阅");

            tvAddTop.setBackgroundResource(R.drawable.shape_tag_red_12);
            tvAddTop.setTextColor(mContext.getResources().getColor(R.color.bg_color_write_ff));
            tvAddTop.setText("订阅");
        }
        loadImg(ivIcon, model.getImgpath());
        loadImg(ivIconTop, model.getImgpath());
        // Updates the adapter's page label, since the name may only be known after getInfo.
        adapter.setPageInfo("佛山号详情", model.getName());
    }

    @Override
    public void onRefresh() {
        // Resets the cursor and the page, so the next request starts from the first page.
        startId = -1;
        page = 0;
        getNewsList();
    }

    @Override
    public void onLoadMore() {
        // Advances the page; startId still holds the cursor from the previous response.
        page++;
        getNewsList();
    }


    /*
     * 获取订阅号资讯
     * */
    private void getNewsList() {
        // Asks for pageSize items after the startId cursor for this account; no token is sent with
        // this request.
        new HttpRequest<SubscriptionNewsResponse>()
                .with(mContext)
                .setApiCode("subscriptionNews")
                .addParam("startId", startId)
                .addParam("count", pageSize)
                .addParam("subscriptionId", subscriptionId)
                .setListener(new HttpRequest.OnNetworkListener<SubscriptionNewsResponse>() {
                    @Override
                    public void onSuccess(SubscriptionNewsResponse newsListResponse) {
                        // Stores the server's cursor for the next load-more, then lets HCUtils
                        // place the list using page and pageSize.
                        startId = newsListResponse.startId;
                        HCUtils.refreshListForPage(recyclerView, adapter, newsListResponse.list, page, pageSize);
                    }

                    @Override
                    public void onFail(SubscriptionNewsResponse newsListResponse, String msg) {
                        // The helper's return value becomes the new page, so it decides which page
                        // a later load-more asks for.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, newsListResponse, msg);
                    }
                })
                .get(new SubscriptionNewsResponse());
    }


}
