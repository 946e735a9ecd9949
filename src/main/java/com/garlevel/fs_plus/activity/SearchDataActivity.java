/*
 * Runs the search screen: a query field, a panel of up to five recent queries kept in
 * SharedPreferences as JSON, an optional hot-word list, and a ViewPager of ten result tabs. Every
 * submitted query goes through `search(String)`. That method pushes the key to each tab fragment,
 * moves it to the front of the history, rebuilds the history rows and saves them. `currentPage`
 * names the analytics page, which `onResume` and `onPause` start and end; the first search
 * switches it from the search page to the results page. Opening the keyboard brings the history
 * panel back.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.google.gson.reflect.TypeToken;
import com.garlevel.baseadapter.CommonAdapter;
import com.garlevel.baseadapter.wrapper.header.HeaderAndFooterWrapper;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.base.ISearchChild;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.fragment.MomentCategorySearchFragment;
import com.garlevel.fs_plus.fragment.MomentSearchFragment;
import com.garlevel.fs_plus.fragment.SearchFragment;
import com.garlevel.fs_plus.fragment.SearchVideoFragment;
import com.garlevel.fs_plus.index.adapter.SearchHotWordDelegate;
import com.garlevel.fs_plus.index.fragment.SearchAllFragment;
import com.garlevel.fs_plus.index.fragment.SearchServiceFragment;
import com.garlevel.fs_plus.model.HotWordModel;
import com.garlevel.fs_plus.moment.fragment.SearchPosterFragment;
import com.garlevel.fs_plus.moment.fragment.SearchTagFragment;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.SoftKeyboardStateHelper;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

@Deprecated
public class SearchDataActivity extends BaseActivity implements SoftKeyboardStateHelper.SoftKeyboardStateListener {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_delete)
    View ivDelete;

    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;

    @BindView(R.id.llHistoryContainer)
    LinearLayout llHistoryContainer;
    @BindView(R.id.ll_history)
    View llHistory;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.my_tab)
    IndexTabLayout myTab;

    /**
     * The current query, handed to every result fragment. It stays empty until a search runs or
     * the launch intent carries "content".
     */
    private String searchKey = "";


    private LayoutInflater mInflater;
    //搜索历史
    private List<String> cacheList;
    /**
     * The tab fragments, in the same order as `listTitle`. `FragmentAdapter` pairs the two lists
     * by index, so both must keep ten entries in matching order.
     */
    private List<Fragment> fragmentList;

    private List<String> listTitle;

    /**
     * The analytics page name. It starts as "search_page" and becomes "search_result_page" on the
     * first search, never switching back.
     */
    private String currentPage = "search_page";
    /**
     * Sent as the source page to `trackSearchPage` while still on the search page.
     */
    private String refererPage = "视频页";


    /**
     * A non-empty `content` becomes the initial query in `initView`: it fills the field and is
     * added to the history.
     */
    public static void startActivity(Context context, String content) {
        Intent intent = new Intent(context, SearchDataActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initView() {

        mInflater = LayoutInflater.from(this);

        // Tab titles, in the same index order as `fragmentList` built below.
        listTitle = new ArrayList<>();
        listTitle.add("综合");
        listTitle.add("新闻");
        listTitle.add("视频");
        listTitle.add("专题");
        listTitle.add("佛山号");
        listTitle.add("服务");
        listTitle.add("社区");
        listTitle.add("帖子");
        listTitle.add("话题");
        listTitle.add("用户");

        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            searchKey = getIntent().getStringExtra("content");
            edtSearch.setText(searchKey);
            // Puts the cursor after the preset text so further typing appends to it.
            edtSearch.setSelection(edtSearch.getText().length());
            refreshHitory();
        }

        fragmentList = new ArrayList<>();
        // Each `SearchFragment` gets a type from 0 to 3, selecting the news, video, topic or
        // account tab at positions 1 to 4. Each also gets the preset key before the pager attaches
        // it.
        fragmentList.add(SearchAllFragment.newInstance());//综合
        SearchFragment fragment;
        //新闻
        fragment = new SearchFragment();
        fragment.setType(0);
        fragment.refreshKey(searchKey);
        fragmentList.add(fragment);
        //视频
        fragment = new SearchFragment();
        fragment.setType(1);
        fragment.refreshKey(searchKey);
        fragmentList.add(fragment);
        //专题
        fragment = new SearchFragment();
        fragment.setType(2);
        fragment.refreshKey(searchKey);
        fragmentList.add(fragment);
        //佛山号
        fragment = new SearchFragment();
        fragment.setType(3);
        fragment.refreshKey(searchKey);
        fragmentList.add(fragment);

        fragmentList.add(SearchServiceFragment.newInstance());//服务
        fragmentList.add(new MomentCategorySearchFragment());//社区

        MomentSearchFragment fragment2;
        //帖子
        fragment2 = new MomentSearchFragment();
        fragment2.setType(0);
        fragment2.refreshKey(searchKey);
        fragmentList.add(fragment2);

        //话题
        fragmentList.add(SearchTagFragment.newInstance());//话题

        //用户
        fragmentList.add(SearchPosterFragment.newInstance());//用户


        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), listTitle, fragmentList);
        viewPager.setAdapter(adapter);

        // Links the tabs to the pager 100 ms later on the tab view's queue, after the adapter is
        // set, so tab titles come from the adapter.
        myTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                myTab.setupWithViewPager(viewPager);
            }
        }, 100);

        // The hot-word list is built only when `App.hotWords` has entries. At most the first 8 are
        // copied into a fixed list: with 12 words, 8 are shown.
        if (App.hotWords != null && App.hotWords.size() > 0) {

            List<HotWordModel> hotWordModels = new ArrayList<>(CollectionsKt.take(App.hotWords, 8));

            CommonAdapter adapter1 = new CommonAdapter<HotWordModel>(this, hotWordModels);
            adapter1.setDelegate(new SearchHotWordDelegate());
            adapter1.setOnItemClickListener((view, position) -> {
                // Ignores positions outside the copied list. The reported rank is one-based, so
                // position 3 is sent as "4".
                if (position >= 0 && position < hotWordModels.size()) {
                    HotWordModel data = hotWordModels.get(position);
                    //点击热点统计
                    AliQtTracker.trackHotSpotClick("搜索页", "" + data.getKeyWord(), "资讯", "" + (position + 1));
                    //搜索结果跳转埋点
                    AliQtTracker.trackInfoClick("搜索页", "", "", "", "" + data.getId(), data.getKeyWord(), 2, "", "", "", "" + (position + 1), "", "", "", "");
                    NewsWebViewActivity.startActivity(mContext, "" + data.getNewsId(), "", "" + data.getKeyWord(), 0);
                }
            });

            RecyclerView rvHotWorkList = findViewById(R.id.rvHotWorkList);
            rvHotWorkList.setLayoutManager(new LinearLayoutManager(this));
            // A footer added after the hot words opens the full hot-word screen.
            View footerView = LayoutInflater.from(this).inflate(R.layout.view_index_footer_more_hot_word, rvHotWorkList, false);
            footerView.setOnClickListener(v -> {
                Tracker.onClick(v);
                HotWordActivity.startActivity(mContext);
            });
            HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter1);
            headerAndFooterWrapper.addFooterView(footerView);
            rvHotWorkList.setAdapter(headerAndFooterWrapper);
        }

    }

    /**
     * Loads the saved history JSON. A missing or empty string leaves `cacheList` unchanged, and
     * `setHistoryView` then replaces a null list with an empty one before drawing rows.
     */
    @Override
    protected void initData() {

        //初始化数据
        String json = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.SearchHistory, "");
        if (!TextUtils.isEmpty(json)) {
            cacheList = App.getGson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        setHistoryView();
    }

    @Override
    protected void initListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs stops any video still playing in a tab the user swiped away from.
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits. Text that is blank after trimming is
                // ignored, and the untrimmed text is what gets searched. Returning false leaves
                // the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(edtSearch, getActivity());
                    if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                        search(edtSearch.getText().toString());
                    }
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text.
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Registers `onSoftKeyboardOpened` so the history panel reappears whenever the keyboard
        // opens.
        softKeyboardStateHelper = new SoftKeyboardStateHelper(this);
        softKeyboardStateHelper.addSoftKeyboardStateListener(this);
    }


    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
        // Times the current page. The search-page event is sent only while `currentPage` is still
        // the search page.
        AliQtTracker.onPageStart(currentPage);
        if (currentPage == "search_page")
            AliQtTracker.trackSearchPage(refererPage, "资讯");
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd(currentPage);
    }


    private SoftKeyboardStateHelper softKeyboardStateHelper;

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // Shown even over results; the next search hides it again.
        llHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onSoftKeyboardClosed() {

    }

    /**
     * Works in this order: store the key, hide history, switch the analytics page once, dispatch
     * to the fragments, hide the keyboard, update and redraw the history, then save it as JSON.
     */
    private void search(String search) {
        searchKey = search;


        // `searchKey` has already been overwritten when an empty query returns here.
        if (searchKey == null || TextUtils.isEmpty(searchKey)) {
            return;
        }
        llHistory.setVisibility(View.GONE);

        // Only the first search ends the search-page timing and starts the results-page timing;
        // later searches leave it alone.
        if ("search_result_page" != currentPage) {
            AliQtTracker.onPageEnd(currentPage);
            currentPage = "search_result_page";
            AliQtTracker.onPageStart(currentPage);
        }

        search();

        CommonUtils.hideKeyboard(edtSearch, this);
        refreshHitory();

        setHistoryView();

        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.SearchHistory, App.getGson().toJson(cacheList));
    }


    /**
     * Moves `searchKey` to the front of the history with no duplicate and a cap of five. Example:
     * [a,b,c,d,e] searching c becomes [c,a,b,d,e]; searching f gives six entries, and index 5 (e)
     * is dropped. A null or empty list restarts with just the key.
     */
    public void refreshHitory() {
        if (cacheList == null || cacheList.size() <= 0) {
            //初始化历史记录
            cacheList = new ArrayList<>(1);
            cacheList.add(searchKey);

        } else {
            int pos = -1;
            // If equal entries somehow repeat, `pos` ends on the last match and only that one is
            // removed.
            for (int i = 0; i < cacheList.size(); i++) {
                if (cacheList.get(i).equals(searchKey)) {
                    pos = i;
                }
            }
            if (pos != -1) {
                cacheList.remove(pos);
            }
            cacheList.add(0, searchKey);
            //设置搜索记录条数
            if (cacheList.size() > 5) {
                cacheList.remove(5);
            }
        }
    }

    private void setHistoryView() {

        // A null list becomes empty so later `remove` and `toJson` calls work. Clearing history
        // relies on this.
        if (cacheList == null) {
            cacheList = new ArrayList<>(10);
        }
        // With no query yet, the history panel is what the user sees.
        if (TextUtils.isEmpty(searchKey)) {
            llHistory.setVisibility(View.VISIBLE);
        }
        // Rows are rebuilt from scratch each time. Each row's text and delete views carry the
        // query as their tag, which the two listeners below read.
        llHistoryContainer.removeAllViews();
        for (int i = 0; i < cacheList.size(); i++) {
            //实例化布局
            View item_flow = mInflater.inflate(R.layout.layout_search_lable_flow, llHistoryContainer, false);
            TextView tv_hot = (TextView) item_flow.findViewById(R.id.tv_hot);
            View tv_hot_del = item_flow.findViewById(R.id.tv_hot_del);
            tv_hot.setText(cacheList.get(i));
            tv_hot.setTag(cacheList.get(i));
            tv_hot_del.setTag(cacheList.get(i));
            tv_hot.setTag(cacheList.get(i));
            tv_hot.setOnClickListener(searchListener);
            tv_hot_del.setOnClickListener(searchDelListener);
            //添加进历史容器
            llHistoryContainer.addView(item_flow);
        }
    }

    /**
     * Tapping a history entry fills the field and runs it as a new search, which also moves it to
     * the front of the history.
     */
    View.OnClickListener searchListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            String content = (String) view.getTag();
            edtSearch.setText(content);
            edtSearch.setSelection(edtSearch.getText().length());
            search(content);
        }
    };

    View.OnClickListener searchDelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            String content = (String) view.getTag();
            // `remove(Object)` drops the first equal entry. The list is then redrawn and saved.
            cacheList.remove(content);
            setHistoryView();
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.SearchHistory, App.getGson().toJson(cacheList));

        }
    };


    @OnClick({R.id.iv_delete, R.id.tv_clear_history, R.id.btnCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // The text watcher then hides this icon.
                edtSearch.setText("");
                break;
            case R.id.tv_clear_history:
                // `setHistoryView` replaces the null with an empty list. The stored empty string
                // makes `initData` skip parsing next time.
                cacheList = null;
                setHistoryView();
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.SearchHistory, "");
                break;
            case R.id.btnCancel:
                onBackPressed();
                break;
        }
    }

    /**
     * Fragments are checked in this order, so one matching several types is searched only once. A
     * fragment matching none of them does not receive the key.
     */
    private void search() {
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof SearchFragment) {
                SearchFragment searchFragment = (SearchFragment) fragment;
                searchFragment.search(searchKey);
            } else if (fragment instanceof SearchVideoFragment) {
                SearchVideoFragment searchFragment = (SearchVideoFragment) fragment;
                searchFragment.search(searchKey);
            } else if (fragment instanceof ISearchChild) {
                ((ISearchChild) fragment).doSearch(searchKey);
            }
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before the window goes away.
        CommonUtils.hideKeyboard(edtSearch, this);
        super.finish();
    }

}
