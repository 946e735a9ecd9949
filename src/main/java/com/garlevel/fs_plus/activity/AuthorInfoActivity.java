/*
 * Shows one author's profile page: a header with background image, avatar, name, affiliation and
 * signature sits above a paged list of that author's news, with a subscribe toggle. initData
 * resolves the author from an intent extra, either a full AuthorModel or just an id.
 * subscriptionId then keys the profile fetch, the subscribe request and every list page. getInfo
 * fills model, and setInfoView copies it into both the header and the compact top bar. onRefresh
 * and onLoadMore drive getNewsList through a startId cursor returned by the server, and the scroll
 * distance kept in totalDy decides when the compact top bar appears.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.garlevel.fs_plus.model.AuthorModel;
import com.garlevel.fs_plus.response.AuthorNewsResponse;
import com.garlevel.fs_plus.response.AuthorResponse;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class AuthorInfoActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.ll_top_util)
    View llTopUtil;
    @BindView(R.id.iv_icon_top)
    ImageView ivIconTop;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.tv_add_top)
    TextView tvAddTop;
    @BindView(R.id.iv_share)
    View ivShare;
    private View view;
    /**
     * Zero-based index of the last requested list page: reset to 0 on refresh, raised by one per
     * load-more, and passed with pageSize to HCUtils.refreshListForPage.
     */
    private int page = 0;
    private int pageSize = 20;
    /**
     * Cursor sent as startid: -1 on a refresh, then replaced by the startid of each successful
     * response so the next load-more continues from there.
     */
    private int startId = -1;
    private AuthorModel model;
    //文章列表
    private XRecyclerView recyclerView;
    private NewsAdapter adapter;

    private TextView tvName;
    private TextView tvChannel;
    private TextView tvContent;
    private ImageView ivImg;
    private ImageView ivIcon;
    private TextView tvAdd;
    /**
     * Running vertical scroll offset in pixels, decreased by each dy. Only its absolute value is
     * compared with the 65dp threshold.
     */
    private int totalDy = 0;
    /**
     * Author id used by every request: taken from the model's id when a model is passed, else from
     * the int extra, and left at 0 if neither is given.
     */
    private int subscriptionId;

    /**
     * Opens the page with a complete model, so the header can be drawn at once while getInfo
     * refetches it.
     */
    public static void startActivity(Context context, AuthorModel model) {
        Intent intent = new Intent(context, AuthorInfoActivity.class);
        intent.putExtra("subscription", model);
        context.startActivity(intent);
    }

    /**
     * Opens the page with only an id; the header stays empty until getInfo returns.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, AuthorInfoActivity.class);
        intent.putExtra("subscriptionId", id);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_author_info);
        // The toolbar grows by the status bar height and pads its content down by the same amount,
        // because onResume makes the status bar translucent and the window draws beneath it.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        rvTool.getLayoutParams().height = rvTool.getLayoutParams().height + statusBarHeight;
        rvTool.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new NewsAdapter(this, recyclerView);

        // The header is inflated without a parent, so it may have no layout params; both branches
        // force its width to the screen width.
        view = View.inflate(mContext, R.layout.layout_activity_author_info_head, null);
        recyclerView.addHeaderView(view);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];
        }
        ivImg = view.findViewById(R.id.iv_img);
        // The background image keeps a 16:10 ratio to the screen width, e.g. 1080 px wide gives
        // 1080 / 16 * 10 = 675 px tall.
        int height = (int) (CommonUtils.getScreenSize(mContext)[0] / 16f * 10f);
        if (ivImg.getLayoutParams() == null) {
            ivImg.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], height));
        } else {
            ivImg.getLayoutParams().height = height;
        }
        ivIcon = view.findViewById(R.id.iv_icon);
        tvAdd = view.findViewById(R.id.tv_add);
        tvAdd.setShadowLayer(3, 10, 10, R.color.ps_color_half_grey);
        tvName = view.findViewById(R.id.tv_name);
        tvChannel = view.findViewById(R.id.tv_type_name);
        tvContent = view.findViewById(R.id.tv_content);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // 让专栏列表不可下拉刷新
        recyclerView.setPullRefreshEnabled(false);
    }

    @Override
    protected void initData() {
        if (getIntent().getSerializableExtra("subscription") != null) {
            model = (AuthorModel) getIntent().getSerializableExtra("subscription");
        }
        if (getIntent().getIntExtra("subscriptionId", 0) != 0) {
            subscriptionId = getIntent().getIntExtra("subscriptionId", 0);
        }

        // With no passed model, an empty AuthorModel is kept so clicks and callbacks that read
        // model have an object until getInfo replaces it. A passed model instead overrides any id
        // extra and is shown before the refetch.
        if (model == null) {
            model = new AuthorModel();
            getInfo();
        } else {
            subscriptionId = model.getId();
            setInfoView();
            getInfo();
        }
    }

    @Override
    protected void initListener() {
        tvAdd.setOnClickListener(this);
        tvAddTop.setOnClickListener(this);

        // The loading listener is set before refresh() is requested, so the refresh that loads the
        // first page reaches this activity's onRefresh.
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();

        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);

        // All three callbacks apply the same rule. Within 65dp of the top, the compact bar is
        // hidden and the toolbar made transparent; beyond that, the bar is shown on opaque white.
        // The visibility checks skip work when the state already matches.
        recyclerView.setScrollListener(new XRecyclerView.ScrollListener() {
            @Override
            public void scrollUp() {
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        // Masking off the alpha byte leaves white with zero alpha, so the toolbar
                        // becomes fully transparent over the header image.
                        rvTool.setBackgroundColor(Color.WHITE & 0xFFFFFF);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(Color.WHITE);
                    }
                }
            }

            @Override
            public void scrollDown() {
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(Color.WHITE & 0xFFFFFF);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(Color.WHITE);
                    }
                }
            }

            @Override
            public void scrollStop() {
                if (Math.abs(totalDy) <= CommonUtil.dip2px(mContext, 65)) {
                    if (llTopUtil.getVisibility() == View.VISIBLE) {
                        llTopUtil.setVisibility(View.GONE);
                        rvTool.setBackgroundColor(Color.WHITE & 0xFFFFFF);
                    }
                } else {
                    if (llTopUtil.getVisibility() == View.GONE) {
                        llTopUtil.setVisibility(View.VISIBLE);
                        rvTool.setBackgroundColor(Color.WHITE);
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when content scrolls up, so totalDy grows more negative the
                // further down the list the user reads.
                totalDy -= dy;
            }
        });
    }

    @Override
    public void onResume() {
        // The transparent, translucent status bar lets the header image show beneath it; setting
        // it on each resume reapplies it after returning from other screens.
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT, false);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to Tracker before being dispatched.
        Tracker.onClick(v);
        // Both subscribe buttons share one action, which runs only when ClickUtils.isNoLogin
        // reports false.
        if (v == tvAdd || v == tvAddTop) {
            if (model != null && !ClickUtils.isNoLogin(mContext, true)) {
                subscription();
            }
        } else if (v == ivBack) {
            finish();
        } else if (v == ivShare) {
            // The share button opens AuthorListActivity with no extras.
            Intent intent = new Intent(mContext, AuthorListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sends one request used both to subscribe and to unsubscribe. On success the local flag is
     * flipped rather than reread, and both buttons are restyled to match, using the same styles as
     * setInfoView.
     */
    private void subscription() {
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setApiCode("subscriptionAuthor")
                .addParam("token", App.getToken())
                .addParam("authorId", subscriptionId)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // Any positive value counts as subscribed, so a flag of 2 becomes 0 and a
                        // 0 becomes 1.
                        model.setSubscriptioned(model.getSubscriptioned() > 0 ? 0 : 1);
                        if (model.getSubscriptioned() > 0) {
                            tvAdd.setBackgroundResource(R.drawable.shape_tag_gray_22);
                            tvAdd.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                            tvAdd.setText("已订阅");

                            tvAddTop.setBackgroundResource(R.drawable.shape_tag_gray_22);
                            tvAddTop.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                            tvAddTop.setText("已订阅");
                        } else {
                            tvAdd.setBackgroundResource(R.drawable.shape_gradrient_red_21);
                            tvAdd.setTextColor(mContext.getResources().getColor(R.color.bg_color_write_ff));
                            tvAdd.setText("订阅");

                            tvAddTop.setBackgroundResource(R.drawable.shape_gradrient_red_21);
                            tvAddTop.setTextColor(mContext.getResources().getColor(R.color.bg_color_write_ff));
                            tvAddTop.setText("订阅");
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                    }
                })
                .post(new DefaultResponse());
    }

    /**
     * 获取用户信息
     */
    private void getInfo() {
        // The loading dialog is dismissed on both success and failure.
        showLoadingDialog();
        new HttpRequest<AuthorResponse>()
                .with(mContext)
                .addParam("id", subscriptionId)
                .addParam("token", App.getToken())
                .setApiCode("getAuthorById")
                .setListener(new HttpRequest.OnNetworkListener<AuthorResponse>() {
                    @Override
                    public void onSuccess(AuthorResponse response) {
                        // The response replaces model entirely, so fields from a passed-in model
                        // are discarded.
                        model = response.author;
                        setInfoView();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onFail(AuthorResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                        dissmissLoadingDialog();
                    }
                }).get(new AuthorResponse());
    }

    /**
     * 设置记者详情
     */
    private void setInfoView() {
        // Name and avatar go to both the header and the compact top bar so the two stay identical.
        setText(tvName, model.getName());
        setText(tvNameTop, model.getName());
        setText(tvChannel, model.getBelong());
        setText(tvContent, model.getPersonalSignature());

        // Only sex value 1 shows the male icon; any other value, including 0, shows the female
        // icon.
        if (model.getSex() == 1) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_male), null);
        } else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_female), null);
        }

        if (model.getSubscriptioned() > 0) {
            tvAdd.setBackgroundResource(R.drawable.shape_tag_gray_22);
            tvAdd.setTextColor(mContext.getResources().getColor(R.color.text_color9));
            tvAdd.setText("已订阅");

            tvAddTop.setBackgroundResource(R.drawable.shape_tag_gray_22);
            tvAddTop.setTextColor(mContext.getResources().getColor(R.color.text_color9));
            tvAddTop.setText("已订阅");
        } else {
            tvAdd.setBackgroundResource(R.drawable.shape_gradrient_red_21);
            tvAdd.setTextColor(mContext.getResources().getColor(R.color.bg_color_write_ff));
            tvAdd.setText("订阅");

            tvAddTop.setBackgroundResource(R.drawable.shape_gradrient_red_21);
            tvAddTop.setTextColor(mContext.getResources().getColor(R.color.bg_color_write_ff));
            tvAddTop.setText("订阅");
        }
        loadImg(ivImg, model.getBackgroundImgPath());
        loadImg(ivIcon, model.getFaceImgPath());
        loadImg(ivIconTop, model.getFaceImgPath());
        // Gives the adapter a page label and the author name, or an empty name if model is null.
        adapter.setPageInfo("记者", model != null ? model.getName() : "");
    }

    @Override
    public void onRefresh() {
        // A refresh restarts paging with cursor -1 and page 0.
        startId = -1;
        page = 0;
        getNewsList();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, so refreshListForPage receives the number of the
        // page being loaded.
        page += 1;
        getNewsList();
    }

    private void getNewsList() {
        new HttpRequest<AuthorNewsResponse>()
                .with(mContext)
                .setApiCode("getNewsListByAuthorId")
                .addParam("startid", startId)
                .addParam("count", pageSize)
                .addParam("authorId", subscriptionId)
                .setListener(new HttpRequest.OnNetworkListener<AuthorNewsResponse>() {
                    @Override
                    public void onSuccess(AuthorNewsResponse response) {
                        // The new cursor is stored before the rows are handed over, so the next
                        // load-more requests the following slice.
                        startId = response.startid;
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, page, pageSize);
                    }

                    @Override
                    public void onFail(AuthorNewsResponse response, String message) {
                        // On failure, page is replaced by HCUtils.refreshFail's return value, so
                        // that helper decides how the index is restored.
                        page = HCUtils.refreshFail(recyclerView, page, mContext, response, message);
                    }
                }).get(new AuthorNewsResponse());
    }
}
