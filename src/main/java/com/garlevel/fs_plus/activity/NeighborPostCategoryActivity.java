/*
 * Lets the user pick a timeline category and returns it to the caller as an activity result. On
 * start, refresh() fetches the category tree and keeps the top-level entry whose id is 5, together
 * with its children, in listSub. It copies them into listTemp and shows that copy in
 * recyclerViewSub, under a loading placeholder while the request runs. The search box narrows the
 * shown rows to names from listSub that contain the typed text. A tap on a sub-list row or on
 * ivDone sends back the first entry of listSub whose isChoosed() is true, under the extra
 * "TimelineCategorieModel" with RESULT_OK.
 */
package com.garlevel.fs_plus.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.PostCategoryAdapter;
import com.garlevel.fs_plus.adapter.PostCategorySubAdapter;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.response.TimelineCategorieResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class NeighborPostCategoryActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    private PostCategoryAdapter adapter;
    private PostCategorySubAdapter adapterSub;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.ivDone)
    View ivDone;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.recyclerViewSub)
    XRecyclerView recyclerViewSub;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    public List<TimelineCategoryModel> list = new ArrayList<>();
    /**
     * The full child list the sub view was last filled from. It stays null until a load finds the
     * id-5 entry or an upper-list row is tapped. Selection and search both read from it, not from
     * the filtered listTemp.
     */
    public List<TimelineCategoryModel> listSub;
    /**
     * Holds what recyclerViewSub currently shows: a copy of listSub after a load, or the matches
     * of the last search.
     */
    public List<TimelineCategoryModel> listTemp = new ArrayList<>();
    Broccoli mBroccoli = new Broccoli();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_timeline_publish_category);
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostCategoryAdapter(mContext, recyclerView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View childView, int position) {
                // Replaces listSub by reference, so later searches and the Done button work on
                // this entry's children.
                listSub = list.get(position).getChildCategories();
                HCUtils.refreshListForPage(recyclerViewSub, adapterSub, listSub, 0, 2000);
            }

            @Override
            public void OnLongItem(View childView, int position) {

            }
        });
        recyclerView.setAdapter(adapter);

        recyclerViewSub.setHasFixedSize(true);
        LinearLayoutManager layoutManagerSub = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewSub.setLayoutManager(layoutManagerSub);
        recyclerViewSub.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSub.setPullRefreshEnabled(true);
        adapterSub = new PostCategorySubAdapter(mContext, recyclerViewSub);
        recyclerViewSub.setAdapter(adapterSub);
        // Pull-to-refresh and load-more on the sub list both reload the whole tree through
        // refresh().
        recyclerViewSub.setLoadingListener(this);

        adapterSub.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View childView, int position) {
                // Ignores the tapped position and returns the first chosen entry of listSub. If
                // nothing is chosen, the tap does nothing and the activity stays open, unlike
                // ivDone, which shows a toast.
                if (listSub != null && listSub.size() > 0) {
                    TimelineCategoryModel data = null;
                    for(TimelineCategoryModel i : listSub){
                        if(i.isChoosed()){
                            data = i;
                            break;
                        }
                    }

                    if (data != null) {
                        Intent intent = new Intent();
                        intent.putExtra("TimelineCategorieModel", data);
                        setResult(android.app.Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }

            @Override
            public void OnLongItem(View childView, int position) {

            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    CommonUtils.hideKeyboard(edtSearch, getActivity());
                    // Emptiness is checked on the trimmed text, but the untrimmed text is the key,
                    // so any surrounding spaces must also match.
                    if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                        String key = edtSearch.getText().toString();
                        search(key);
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Filters listSub, not the current listTemp, so each search starts from the full list.
     * Matching is a case-sensitive substring test: names "abc", "xbc" and "ab" with key "bc" leave
     * the first two. A new list is built instead of clearing the old one, and nothing happens when
     * listSub is null or empty.
     */
    private void search(String key){
        if(listSub == null || listSub.size() == 0 || TextUtils.isEmpty(key))
            return;
        listTemp = new ArrayList<>();
        for (TimelineCategoryModel i : listSub) {
            if(i.getName().contains(key)){
                listTemp.add(i);
            }
        }
        HCUtils.refreshListForPage(recyclerViewSub, adapterSub, listTemp, 0, 2000);
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
        ivDone.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the applog Tracker before it is matched against the two handled
        // views.
        Tracker.onClick(v);
        if (v == ivBack) {
            finish();
        } else if (v == ivDone) {
            // Uses the same first-chosen-entry rule as a sub-list tap. The same toast appears both
            // when listSub is null or empty and when no entry is chosen.
            if (listSub != null && listSub.size() > 0) {
                TimelineCategoryModel data = null;
                for(TimelineCategoryModel i : listSub){
                    if(i.isChoosed()){
                        data = i;
                        break;
                    }
                }
                if (data != null) {
                    Intent intent = new Intent();
                    intent.putExtra("TimelineCategorieModel", data);
                    setResult(android.app.Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.getInstance().show(mContext, "请选择发布的栏目");
                }
            } else {
                ToastUtil.getInstance().show(mContext, "请选择发布的栏目");
            }
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        refresh();
    }

    /**
     * Each call shows the placeholder and sends a new GET. The placeholder is removed in both the
     * success and the failure callback.
     */
    public void refresh() {
        initPlaceholders();
        new HttpRequest<TimelineCategorieResponse>().with(mContext).setActivityApiCode("timeline/categories/tree").setListener(new HttpRequest.OnNetworkListener<TimelineCategorieResponse>() {

            @Override
            public void onSuccess(TimelineCategorieResponse result) {
                hidePlaceholders();
                // Cleared before rebuilding, so a reload replaces what the sub list shows instead
                // of appending to it.
                listTemp.clear();
                for(TimelineCategoryModel i : result.list){
                    // Only the first top-level entry with id 5 is used. Its children become
                    // listSub, and the entry itself is inserted at index 0, so it is listed first.
                    // If no such entry exists, listSub keeps its earlier value.
                    if(i.getId() == 5) {
                        listSub = i.getChildCategories();
                        listSub.add(0, i);
                        break;
                    }
                }
                if (listSub != null) {
                    listTemp.addAll(listSub);
                }
                HCUtils.refreshListForPage(recyclerViewSub, adapterSub, listTemp, 0, 2000);
            }

            @Override
            public void onFail(TimelineCategorieResponse result, String error) {
                hidePlaceholders();
                HCUtils.loadFail(mContext, result, error);
            }
        }).get(new TimelineCategorieResponse());
    }

    private void initPlaceholders() {
        // A new instance on every load means hidePlaceholders() only removes the placeholder
        // registered here, not ones from earlier loads.
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(new PlaceholderParameter.Builder()
                .setView(findViewById(R.id.categoryListCantainer))
                .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.loading_moment_cats))
                .build());

        showPlaceholders();
    }

    private void showPlaceholders() {
        mBroccoli.show();
    }

    private void hidePlaceholders() {
        mBroccoli.removeAllPlaceholders();
    }
}
