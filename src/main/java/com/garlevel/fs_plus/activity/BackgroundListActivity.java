/*
 * Loads the list of background images in one request, flags the entry that matches the member's
 * current background, and saves a new choice to the member record when an item is clicked. Loading
 * is driven by the refresh hook: initData triggers refresh, and onRefresh calls getBackgroundList.
 * Paging is switched off, so onLoadMore does nothing. A click reads the chosen flag from the
 * shared list field, then updateBackground posts the URL, stores it in preferences and App, and
 * closes the screen. The views are bound by the companion binding class.
 */
package com.garlevel.fs_plus.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.BackgroundAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.BackgroundModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.BackgroundListResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * 显示背景图列表，可选择背景图
 */
public class BackgroundListActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {


    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private BackgroundAdapter adapter;
    /**
     * Replaced on each successful load and scanned by the click handler. It is null before the
     * first load, and the handler guards against that.
     */
    public List<BackgroundModel> list;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_background_list);
    }

    @BindView(R.id.iv_back)
    View ivBack;

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        // With loading more disabled, only refresh fetches data, which is why onLoadMore stays
        // empty.
        recyclerView.setLoadingMoreEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BackgroundAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View view, int position) {
                // The clicked position is not used. The first item with isChoosed set is sent; if
                // none is set, updateBackground gets null and returns without a request.
                if (list == null || list.size() <= 0)
                    return;

                BackgroundModel model = null;
                for (BackgroundModel item : list) {
                    if (item.isChoosed()) {
                        model = item;
                        break;
                    }
                }
                //保存用户选择的背景
                updateBackground(model);
            }

            @Override
            public void OnLongItem(View view, int position) {
            }
        });

    }

    @Override
    protected void initData() {
        // The loading listener is registered before refresh() so that the refresh can reach
        // onRefresh and load the list.
        recyclerView.setLoadingListener(this);
        //加载数据
        recyclerView.refresh();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v == ivBack) {
            finish();
        }
    }


    @Override
    public void onRefresh() {
        getBackgroundList();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 获取背景图列表
     */
    private void getBackgroundList() {

        showLoadingDialog();

        new HttpRequest<BackgroundListResponse>()
                .with(mContext)
                .setActivityApiCode("common/backgrounds")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<BackgroundListResponse>() {
                    @Override
                    public void onSuccess(BackgroundListResponse response) {
                        dissmissLoadingDialog();
                        list = response.list;
                        // Every item whose URL equals App.getBackground() is flagged, so the
                        // current background shows as chosen. App.getBackground() must not be
                        // null, because equals is called on it.
                        for (BackgroundModel model: list) {
                            if(App.getBackground().equals(model.getUrl())) {
                                model.setChoosed(true);
                            }
                        }
                        HCUtils.refreshListForPage(recyclerView, adapter, response.list, 0, 20);
                    }

                    @Override
                    public void onFail(BackgroundListResponse response, String msg) {
                        dissmissLoadingDialog();
                        HCUtils.refreshFail(recyclerView, 0, mContext, response, msg);
                    }
                }).get(new BackgroundListResponse());
    }

    /**
     * 保存用户选择的背景
     */
    private void updateBackground( final BackgroundModel model) {
        // A null model or an empty URL returns before any dialog or request, so a click with
        // nothing chosen has no effect.
        if(model == null || TextUtils.isEmpty(model.getUrl())) {
            return;
        }
        showLoadingDialog();
        HashMap<String, String> jsonMap = new HashMap<>();
        // The body is {"background": url}, while the token is sent as a separate parameter.
        jsonMap.put("background", model.getUrl());

        String params = App.getGson().toJson(jsonMap);
        new HttpRequest<BaseResponse>()
                .with(this)
                .setApiCode("member")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                        toast(response.message);
                        if(!TextUtils.isEmpty(model.getUrl())) {
                            // The URL is written to preferences and App before finish(), so the
                            // next list load flags it as chosen.
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginBackground, model.getUrl());
                            App.setBackground(model.getUrl());
                        }
                        dissmissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFail(BaseResponse response, String msg) {
                        // On failure the screen stays open and the failure is reported through the
                        // same tracking call the avatar screen uses.
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, msg);
                        AliQtTracker.trackMipSaveSuccess("失败", msg + "");
                    }

                })
                .post(new DefaultResponse(), params);
    }

}
