/*
 * Shows a vertical list of topic tags fetched from the "timeline/category" activity API with id 1
 * and the current token, keeping at most ten tags. As in the grid variant, pull-to-refresh and
 * load-more are disabled and initData starts the fetch through the recycler view. onSuccess caches
 * the response model in timelineCategoryInfoModel and hands the tags to
 * HCUtils.refreshListForPage; an exception during that handling clears the cache, and a failed
 * request lets HCUtils.refreshFail set the page. Tapping a tag first sends analytics events to
 * three trackers inside a try block, then opens MomentTagPostActivity for that tag.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.applog.AppLog;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MomentTagPostActivity;
import com.garlevel.fs_plus.adapter.HotTimelineCateAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.model.TimelineCategoryInfoModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.TimelineCategoryInfoResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.List;

import org.json.JSONObject;

public class HotWordView3 extends LinearLayout implements XRecyclerView.LoadingListener, OnItemClickListener {

    private Context context;
    private HotTimelineCateAdapter adapter;
    /**
     * Package-private, so other classes in this package can reach the list directly.
     */
    XRecyclerView recyclerView;
    /**
     * Holds the model from the latest response that was handled; set to null when handling throws.
     */
    private TimelineCategoryInfoModel timelineCategoryInfoModel;
    private int page = 0;
    /**
     * Forwarded to HCUtils.refreshListForPage on every success.
     */
    private int pageSize = 20;
    /**
     * Reset to -1 by onRefresh.
     */
    private int startId = -1;


    private void init(Context context) {
        this.context = context;

        View.inflate(context, R.layout.v_hotword_list, this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new HotTimelineCateAdapter(context, recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        // Tag taps arrive in OnItem; long presses in OnLongItem.
        adapter.setOnItemClickListener(this);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }

    public void initData() {
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // A refresh resets both the start id and the page.
        startId = -1;
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore() {
        page = 1;
        getList();
    }

    private void getList() {
        new HttpRequest<TimelineCategoryInfoResponse>().with(context)
                .setActivityApiCode("timeline/category")
                .addParam("id",1)
                .addParam("token",App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategoryInfoResponse>() {
                    @Override
                    public void onSuccess(TimelineCategoryInfoResponse response) {
                        try {
                            timelineCategoryInfoModel = response.model;
                            // A response without a model returns early; the rows already shown
                            // stay in place.
                            if(timelineCategoryInfoModel == null) return;
                            List<PostTagModel> modelList = response.model.getTags();
                            // Unlike the grid variant, the trimmed list is sent whatever the page
                            // is. Example: 14 tags become the first 10.
                            if (modelList.size() > 10) {
                                modelList = modelList.subList(0, 10);
                            }
                            HCUtils.refreshListForPage(recyclerView, adapter, modelList, page, pageSize);
                        } catch (Exception e) {
                            // Drops the cached model so it does not hold a response whose handling
                            // failed.
                            timelineCategoryInfoModel = null;
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelineCategoryInfoResponse response, String msg) {
                        page = HCUtils.refreshFail(recyclerView, page, context, response, msg);
                    }
                })
                .get(new TimelineCategoryInfoResponse());
    }

    @Override
    public void OnItem(View view, int position) {
        // The model is looked up by the position the list reports.
        PostTagModel model = adapter.getItem(position);
        // Tracking is wrapped so a JSON or tracker exception is printed instead of blocking
        // navigation.
        try {
            JSONObject object = new JSONObject();
            object.put("from_position", "话题");
            object.put("from_name", model.getName());
            object.put("type", "友趣");
            object.put("tag_name", model.getName());
            // The tag name fills both the source name and the tag name of this event.
            AppLog.onEventV3("foshanfun_enter_tag", object);
            //阿里云事件
            AliQtTracker.trackTopicClick("佛山街页", "友趣",model.getName(),"佛山街广场");
            //抖音事件
            BytedanceTracker.trackHotTopicClick(model.getName(),"" + model.getId(),"" + model.getTmpPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try block, so it still runs when tracking throws.
        MomentTagPostActivity.startActivity(context, model,"佛山街页");
    }

    /**
     * Long presses on a tag are ignored.
     */
    @Override
    public void OnLongItem(View view, int position) {

    }

    public HotWordView3(Context context) {
        this(context,null);
    }

    public HotWordView3(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The shorter constructors delegate here, so init runs once on every path.
     */
    public HotWordView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
