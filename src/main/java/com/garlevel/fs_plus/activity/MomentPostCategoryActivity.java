/*
 * Lets the user pick a subcategory for a new post and hands it back to the caller as an activity
 * result. A caller builds the launch Intent with getStartIntent, passing a parent id and whether
 * the parent itself may be picked, and reads the pick back with getResult. initView reads those
 * extras and wires the two lists; refresh fetches the category tree, finds the parent matching
 * chooseCategoryId and shows its children. listSub is shared by search, the sub-item tap and the
 * done button, and the last two return the first entry whose isChoosed flag is set.
 */
package com.garlevel.fs_plus.activity;

import android.app.Activity;
import android.content.Context;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

/**
 * description:  
 * 发帖选择栏目
 */

public class MomentPostCategoryActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * Extra key for the chosen category in the result Intent; getResult reads the same key.
     */
    private static final String KEY_CATEGORY = "TimelineCategorieModel";
    /**
     * Top-level categories, indexed by position when an entry in recyclerView is tapped.
     */
    public List<TimelineCategoryModel> list = new ArrayList<>();
    /**
     * What the sub list shows after refresh or search. refresh clears and refills it with the
     * parent's children; search replaces it with a new filtered list.
     */
    public List<TimelineCategoryModel> listTemp = new ArrayList<>();
    /**
     * Replaced by a fresh instance on every refresh in initPlaceholders.
     */
    Broccoli mBroccoli = new Broccoli();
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
    private PostCategoryAdapter adapter;
    private PostCategorySubAdapter adapterSub;
    /**
     * Subcategories of the current parent. It is the source that search filters and that the tap
     * and done handlers scan for the chosen entry. It stays null until a refresh finds a matching
     * parent or a top-level entry is tapped.
     */
    public List<TimelineCategoryModel> listSub;
    /**
     * Used only when the launch Intent lacks the extra; initView applies the same default.
     */
    private int chooseCategoryId = 1;
    private static final String KEY_PARENT_CATEGORY_ID = "MomentPostCategoryActivity.parentCategoryId";
    private static final String KEY_CONTAIN_PARENT = "MomentPostCategoryActivity.containParent";
    private boolean containParent = true;

    /**
     * 使用Activity的context启动
     *
     * @param context
     * @param parentCategoryId 已选大类
     * @param containParent    为true时大类本身作为子类列表首项可选
     * @return 启动用的Intent
     */
    public static Intent getStartIntent(Context context, int parentCategoryId, boolean containParent) {
        // initView reads both extras back under the same keys, falling back to 1 and true when
        // they are absent.
        Intent intent = new Intent(context, MomentPostCategoryActivity.class);
        intent.putExtra(KEY_PARENT_CATEGORY_ID, parentCategoryId);
        intent.putExtra(KEY_CONTAIN_PARENT, containParent);
        return intent;
    }

    /**
     * Returns null for a null Intent, a missing extra, or an extra of another type, so callers
     * must handle null even after RESULT_OK.
     */
    public static TimelineCategoryModel getResult(Intent data) {
        if(data == null){
            return null;
        }
        Serializable s = data.getSerializableExtra(KEY_CATEGORY);
        if (s instanceof TimelineCategoryModel) {
            return (TimelineCategoryModel) s;
        }
        return null;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_timeline_publish_category);
    }

    /**
     * Shows the loading placeholder, then GETs "timeline/categories/tree". Both callbacks remove
     * the placeholder first, so it does not stay up after a failed load.
     */
    public void refresh() {
        initPlaceholders();
        new HttpRequest<TimelineCategorieResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/categories/tree")
                .setListener(new HttpRequest.OnNetworkListener<TimelineCategorieResponse>() {
                    @Override
                    public void onSuccess(TimelineCategorieResponse s) {
                        hidePlaceholders();
                        // Drops old rows, including a previous search result, before the new
                        // children are added.
                        listTemp.clear();
                        // Takes only the first parent whose id equals chooseCategoryId. For
                        // example, with chooseCategoryId 3 and parents 1, 2 and 3, parent 3's
                        // children become listSub; with containParent true, parent 3 is inserted
                        // at index 0 so it can be picked itself. If no parent matches, listSub
                        // keeps its previous value.
                        for(TimelineCategoryModel parent : s.list) {
                            if(parent.getId() == chooseCategoryId) {
                                listSub = parent.getChildCategories();
                                if(containParent) {
                                    listSub.add(0, parent);
                                }
                                break;
                            }
                        }

                        // Null or empty children leave listTemp empty, so the sub list is
                        // refreshed to show nothing.
                        if (listSub != null && !listSub.isEmpty()) {
                            listTemp.addAll(listSub);
                        }
                        // Shows listTemp, a separate list holding listSub's entries, so a later
                        // search can swap it without altering listSub.
                        HCUtils.refreshListForPage(recyclerViewSub, adapterSub, listTemp, 0, 2000);
                    }

                    @Override
                    public void onFail(TimelineCategorieResponse s, String msg) {
                        hidePlaceholders();
                        // On failure, listSub and the already cleared listTemp are left as they
                        // are, and HCUtils reports the error.
                        HCUtils.loadFail(mContext, s, msg);
                    }
                })
                .get(new TimelineCategorieResponse());
    }


    @Override
    protected void initView() {
        // Reads the extras written by getStartIntent, with defaults 1 and true when the activity
        // is started without them.
        chooseCategoryId = getIntent().getIntExtra(KEY_PARENT_CATEGORY_ID, 1);
        containParent = getIntent().getBooleanExtra(KEY_CONTAIN_PARENT, true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PostCategoryAdapter(mContext, recyclerView);
        // A top-level tap points listSub at that entry's children and shows them directly, without
        // going through listTemp and without inserting the parent even when containParent is true.
        // Later searches filter this new listSub.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View v, int position) {
                listSub = list.get(position).getChildCategories();
                HCUtils.refreshListForPage(recyclerViewSub, adapterSub, listSub, 0, 2000);
            }

            @Override
            public void OnLongItem(View v, int position) {

            }
        });
        recyclerView.setAdapter(adapter);

        recyclerViewSub.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManagerSub = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewSub.setLayoutManager(linearLayoutManagerSub);
        recyclerViewSub.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh and load-more on the sub list both call back into this activity, and
        // each reloads the whole tree.
        recyclerViewSub.setPullRefreshEnabled(true);
        adapterSub = new PostCategorySubAdapter(mContext, recyclerViewSub);
        recyclerViewSub.setAdapter(adapterSub);
        recyclerViewSub.setLoadingListener(this);
        // Ignores position and scans listSub for the first entry marked chosen, then finishes with
        // RESULT_OK and that entry. If none is marked, the tap does nothing.
        adapterSub.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View v, int position) {
                if (listSub != null && listSub.size() > 0) {
                    //获取选择的 栏目
                    TimelineCategoryModel category = null;
                    for (TimelineCategoryModel cTimelineCategoryModel : listSub) {
                        if (cTimelineCategoryModel.isChoosed()) {
                            category = cTimelineCategoryModel;
                            break;
                        }
                    }
                    if (category != null) {
                        Intent result = new Intent();
                        result.putExtra(KEY_CATEGORY, category);
                        setResult(Activity.RESULT_OK, result);
                        finish();
                    }
                }
            }

            @Override
            public void OnLongItem(View v, int position) {

            }
        });


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the search, next or done IME actions. Returning false lets the
                // editor's default handling of the action go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    CommonUtils.hideKeyboard(edtSearch, getActivity());
                    // 搜索
                    if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                        String keyword = edtSearch.getText().toString();
                        search(keyword);
                    }
                }
                return false;
            }
        });

    }


    /**
     * 按名称搜索子栏目
     */
    private void search (String keyword) {
        // Without loaded subcategories or a keyword, the shown list is left as it is.
        if (listSub == null || listSub.size() == 0 || TextUtils.isEmpty(keyword)) {
            return;
        }
        // Builds a new list each time, so each search filters the full listSub rather than the
        // previous result. Matching is case-sensitive substring: keyword "Car" keeps "Cars" and
        // "Car parts" but drops "Bikes" and "cargo".
        listTemp = new ArrayList<>();
        for (TimelineCategoryModel category : listSub) {
            if (category.getName().contains(keyword)) {
                listTemp.add(category);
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
    public void onClick(View view) {
        // Reports the click to the applog Tracker before handling it.
        Tracker.onClick(view);
        if (view == ivBack) {
            finish();
        } else if (view == ivDone) {
            //选择的栏目
            if (listSub != null && listSub.size() > 0) {
                //获取选择的 栏目
                TimelineCategoryModel category = null;
                for (TimelineCategoryModel cTimelineCategoryModel : listSub) {
                    if (cTimelineCategoryModel.isChoosed()) {
                        category = cTimelineCategoryModel;
                        break;
                    }
                }
                if (category != null) {
                    Intent result = new Intent();
                    result.putExtra(KEY_CATEGORY, category);
                    setResult(Activity.RESULT_OK, result);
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
     * 加载placeholder
     */
    private void initPlaceholders() {
        // Makes a new Broccoli on each call and covers the categoryListCantainer view with the
        // loading drawable until hidePlaceholders runs.
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(
                new PlaceholderParameter.Builder()
                        .setView(findViewById(R.id.categoryListCantainer))
                        .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.loading_moment_cats))
                        .build()
        );

        //显示
        showPlaceholders();
    }

    /**
     * 显示加载placeholder
     */
    private void showPlaceholders() {
        mBroccoli.show();
    }

    /**
     * 隐藏加载placeholder
     */
    private void hidePlaceholders() {
        // Removes the placeholders rather than only hiding them; the next refresh builds a new
        // instance anyway.
        mBroccoli.removeAllPlaceholders();
    }
}
