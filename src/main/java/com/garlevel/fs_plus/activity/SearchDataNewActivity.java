/*
 * Runs a search screen with two states: a pre-search panel and a pager of eleven result fragments.
 * The panel shows stored recent queries, server-provided banners, hot tags, hot-word and video
 * rankings, and suggested searches. A query comes from the keyboard search action or from tapping
 * any chip, and goes through search(String). That method hides the panel, moves the query to the
 * front of the recent list (saved as JSON in shared preferences) and hands searchKey to every
 * fragment. The panel content arrives once from the "search/info" request, and several builder
 * methods render it from the shared mBeforeSearchInfo. The tab to show is held in curPosition,
 * which the launch intent, pager swipes and changeSearchTab feed and switchTab applies.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.base.ISearchChild;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.widget.SimpleTabLayout;
import com.garlevel.fs_plus.fragment.MomentCategorySearchFragment;
import com.garlevel.fs_plus.fragment.SearchFoShanHaoFragment;
import com.garlevel.fs_plus.fragment.SearchFragment;
import com.garlevel.fs_plus.fragment.SearchVideoFragment;
import com.garlevel.fs_plus.index.contract.IMainSearchHolder;
import com.garlevel.fs_plus.index.data.SearchType;
import com.garlevel.fs_plus.index.fragment.SearchActivityFragment;
import com.garlevel.fs_plus.index.fragment.SearchAllFragment;
import com.garlevel.fs_plus.index.fragment.SearchServiceFragment;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.BeforeSearchInfo;
import com.garlevel.fs_plus.model.HotWordModel;
import com.garlevel.fs_plus.model.NewsMediaModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.moment.fragment.SearchPostFragment;
import com.garlevel.fs_plus.moment.fragment.SearchPosterFragment;
import com.garlevel.fs_plus.moment.fragment.SearchTagFragment;
import com.garlevel.fs_plus.response.BeforeSearchInfoResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.SoftKeyboardStateHelper;
import com.garlevel.fs_plus.widget.SearchMiddleAdsView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Also implements keyboard-state callbacks, used to bring the pre-search panel back, and
 * IMainSearchHolder, through which child fragments can ask for a jump to another results tab.
 */
public class SearchDataNewActivity extends BaseActivity implements SoftKeyboardStateHelper.SoftKeyboardStateListener
        , IMainSearchHolder {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.my_tab)
    SimpleTabLayout myTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.llHotContainer)
    LinearLayout llHotContainer;
    /**
     * Hot-word ranking from the last info response; refreshHot cuts it down to at most five
     * entries before drawing.
     */
    private List<HotWordModel> hots;
    /**
     * Video ranking from the last info response; refreshHot also cuts it to five entries.
     */
    private List<NewsModel> videos;
    @BindView(R.id.ll_history_shell)
    LinearLayout ll_history_shell;
    @BindView(R.id.ll_dajiasearch_shell)
    LinearLayout ll_dajiasearch_shell;
    /**
     * Root of the whole pre-search panel; shown while the query is empty and hidden once
     * search(String) runs with a non-empty key.
     */
    @BindView(R.id.ll_before_search)
    View ll_before_search;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.llHistoryContainer)
    LinearLayout llHistoryContainer;
    @BindView(R.id.llDajiaSearchContainer)
    LinearLayout llDajiaSearchContainer;
    @BindView(R.id.iv_delete)
    View ivDelete;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.tvMoreTag)
    TextView tvMoreTag;

    /**
     * Banner strip fed by initBanner; hidden when the response carries no banners.
     */
    @BindView(R.id.mSearchMiddleAdsView)
    SearchMiddleAdsView mSearchMiddleAdsView;

    //热点
    @BindView(R.id.ll_tagshead)
    LinearLayout ll_tagshead;
    @BindView(R.id.momentSubCategoryTopicItems)
    LinearLayout momentSubCategoryTopicItems;
    /**
     * Body of the "search/info" response; null until onSuccess assigns it, and read directly by
     * initBanner, initHotTags and setDajiaSearchView, which run only after that assignment.
     */
    BeforeSearchInfo mBeforeSearchInfo;

    private LayoutInflater mInflater;

    /**
     * Recent queries, newest first, kept to five by refreshHitory; null until loaded from
     * preferences or first created, and written back as a Gson JSON array each time it changes.
     */
    private List<String> cacheList;
    private final Bundle mBundle = PageTrackParams.getParams(8).toBundle();
    private List<Fragment> fragmentList;
    /**
     * Current query; starts empty, then is set from the "content" extra and by every call to
     * search(String), including calls with an empty key.
     */
    private String searchKey = "";
    /**
     * Analytics page name; only ever assigned string literals, and it switches once from
     * "search_page" to "search_result_page".
     */
    private String currentPage = "search_page";
    private String refererPage = "视频页";
    private Typeface typeFace = null;
    /**
     * Tab index to show; set from the "index" extra, updated on every page selection and applied
     * to the tab bar by switchTab.
     */
    private int curPosition = 0;
    /**
     * Tab titles; FragmentAdapter receives this list together with fragmentList, so title i labels
     * fragment i and the two lists must keep the same order and length.
     */
    private List<String> listTitle;
    private SoftKeyboardStateHelper softKeyboardStateHelper;

    /**
     * Opens the screen with a prefilled query; a null or empty content leaves the field blank and
     * the pre-search panel visible.
     */
    public static void startActivity(Context context, String content) {
        Intent intent = new Intent(context, SearchDataNewActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * Like the two-argument form, but also passes index, a decimal string naming the tab to open
     * (0 is the first title), which initView parses.
     */
    public static void startActivity(Context context, String content, String index) {
        Intent intent = new Intent(context, SearchDataNewActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search_new);
    }

    /**
     * Builds the titles, restores the query and tab from the intent, creates one fragment per
     * title in the same order, and then binds the pager and tabs.
     */
    @Override
    protected void initView() {
        // The inflater is reused by every chip and ranking builder; the typeface is used for the
        // rank numbers in refreshHot.
        mInflater = LayoutInflater.from(this);
        typeFace = Typeface.createFromAsset(getAssets(), "fonts/Barlow-BoldItalic.ttf");
        listTitle = new ArrayList<>();
        listTitle.add("综合");
        listTitle.add("新闻");
        listTitle.add("视频");
        listTitle.add("专题");
        listTitle.add("佛山号");
        listTitle.add("服务");
        listTitle.add("活动");
        listTitle.add("社区");
        listTitle.add("帖子");
        listTitle.add("话题");
        listTitle.add("用户");
        // A prefilled query goes into the field with the cursor placed at its end, and is recorded
        // at the head of the recent list right away.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            searchKey = getIntent().getStringExtra("content");
            edtSearch.setText(searchKey);
            edtSearch.setSelection(edtSearch.getText().length());
            refreshHitory();
        }
        String index = getIntent().getStringExtra("index");
        if (!TextUtils.isEmpty(index)) {
            // A non-numeric index leaves in at 0, so the first tab is used; the parse error is
            // only printed.
            int in = 0;
            try {
                in = Integer.parseInt(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An index at or past the eleven titles is ignored, and curPosition keeps its previous
            // value; for example "11" keeps tab 0.
            if (in >= listTitle.size()) {
                //这里不做处理
            } else {
                curPosition = in;
            }
        }
        // Each fragment is seeded with searchKey before the pager shows it. To add a tab, insert
        // it at the same position here and in listTitle, and update the fixed indexes in
        // changeSearchTab.
        fragmentList = new ArrayList<>();
        SearchAllFragment  mSearchAllFragment = SearchAllFragment.newInstance();
        mSearchAllFragment.doSearch(searchKey);
        fragmentList.add(mSearchAllFragment);
        SearchFragment mSearchNewsFragment = new SearchFragment();
        // Fragments that take a type get the values 0 to 3. The two SearchFragment instances
        // differ only by type, 0 for the second tab and 2 for the fourth.
        mSearchNewsFragment.setType(0);
        mSearchNewsFragment.refreshKey(searchKey);
        fragmentList.add(mSearchNewsFragment);
        SearchVideoFragment mSearchPhotoFragment = new SearchVideoFragment();
        mSearchPhotoFragment.setType(1);
        mSearchPhotoFragment.refreshKey(searchKey);
        fragmentList.add(mSearchPhotoFragment);
        SearchFragment mSearchTopicFragment = new SearchFragment();
        mSearchTopicFragment.setType(2);
        mSearchTopicFragment.refreshKey(searchKey);
        fragmentList.add(mSearchTopicFragment);
        SearchFoShanHaoFragment mSearchFoshanHaoFragment = new SearchFoShanHaoFragment();
        mSearchFoshanHaoFragment.setType(3);
        mSearchFoshanHaoFragment.refreshKey(searchKey);
        fragmentList.add(mSearchFoshanHaoFragment);
        SearchServiceFragment mSearchServiceFragment = SearchServiceFragment.newInstance();
        mSearchServiceFragment.doSearch(searchKey);
        fragmentList.add(mSearchServiceFragment);
        SearchActivityFragment mSearchActivityFragment = SearchActivityFragment.newInstance();
        mSearchActivityFragment.doSearch(searchKey);
        fragmentList.add(mSearchActivityFragment);
        MomentCategorySearchFragment mSearchLifeFragment = new MomentCategorySearchFragment();
        mSearchLifeFragment.doSearch(searchKey);
        fragmentList.add(mSearchLifeFragment);

        SearchPostFragment mSearchPostFragment = SearchPostFragment.newInstance();
        mSearchPostFragment.doSearch(searchKey);
        fragmentList.add(mSearchPostFragment);

        SearchTagFragment mSearchTagFragment = SearchTagFragment.newInstance();
        mSearchTagFragment.doSearch(searchKey);
        fragmentList.add(mSearchTagFragment);

        SearchPosterFragment mSearchPosterFragment = SearchPosterFragment.newInstance();
        mSearchPosterFragment.doSearch(searchKey);
        fragmentList.add(mSearchPosterFragment);

        // Pages and titles are served from the two parallel lists built above.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), listTitle, fragmentList);
        viewPager.setAdapter(adapter);
        // Tabs are bound to the pager 100 ms later, and the requested tab is selected only after
        // that, so switchTab finds the tab items already created by setupWithViewPager.
        myTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                myTab.setupWithViewPager(viewPager);
                switchTab();
            }
        }, 100);

        initMoreTags();
    }

    /**
     * Loads the stored recent list, draws it, and then fires the network request for the rest of
     * the pre-search content.
     */
    @Override
    protected void initData() {
        String spHistory = (String) SharedPreferencesUtils.get(mContext,
                SharedPreferencesUtils.SpEnum.SearchHistory, "");
        // An empty stored string (nothing saved yet, or cleared by tv_clear_history) skips parsing
        // and leaves cacheList as it is; setHistoryView then creates an empty list if it is still
        // null.
        if (!TextUtils.isEmpty(spHistory)) {
            cacheList = App.getGson().fromJson(spHistory, new TypeToken<List<String>>() {
            }.getType());
        }
        setHistoryView();
        getAllData();
    }

    /**
     * Requests "search/info" once. On success the response fills mBeforeSearchInfo, hots and
     * videos, and the builders run in order. Any exception, such as a null mBeforeSearchInfo, is
     * caught and printed, and the builders after it are not run. A failure is ignored, so the
     * panel then shows only the recent list.
     */
    private void getAllData() {
        new HttpRequest<BeforeSearchInfoResponse>()
                .with(mContext).setApiCode("search/info")
                .setListener(new HttpRequest.OnNetworkListener<BeforeSearchInfoResponse>() {
                    @Override
                    public void onSuccess(BeforeSearchInfoResponse response) {
                        try {
                            // mBeforeSearchInfo has to be assigned first, because initBanner and
                            // initHotTags read it directly rather than taking a parameter.
                            mBeforeSearchInfo = response.mBeforeSearchInfo;
                            initBanner();
                            initHotTags();
                            // hots and videos have to be set before refreshHot, which reads only
                            // these two fields.
                            hots = mBeforeSearchInfo.hotWordList;
                            videos = mBeforeSearchInfo.videoList;
                            refreshHot();
                            setDajiaSearchView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(BeforeSearchInfoResponse response, String error) {
                    }
                }).get(new BeforeSearchInfoResponse());
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping curPosition in step with swipes means a later search selects the tab the
                // user is already viewing instead of the launch tab.
                curPosition = position;
                // Releases every video player whenever the page changes, so playback started in
                // one results list does not carry on under another tab.
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only the keyboard search action starts a query. Whitespace-only input is ignored, but
        // the untrimmed text is what gets searched and stored.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(edtSearch, getActivity());
                    if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                        String keyword = edtSearch.getText().toString();
                        search(keyword);
                    }
                }
                // Returning false lets the editor go on with its default handling of the action
                // after this listener.
                return false;
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field hides the clear button and brings the pre-search panel back.
                // Typing text does not hide the panel; only search(String) does.
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    ivDelete.setVisibility(View.GONE);
                    ll_before_search.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Registers this activity for keyboard open and close events, which arrive at
        // onSoftKeyboardOpened and onSoftKeyboardClosed.
        softKeyboardStateHelper = new SoftKeyboardStateHelper(this);
        softKeyboardStateHelper.addSoftKeyboardStateListener(this);
    }

    @Override
    public void onResume() {
        // The status bar style is applied before super.onResume runs.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
        // Starts timing whichever page name is current, and onPause ends the same name, so each
        // start is paired with an end even after a search switches the name.
        AliQtTracker.onPageStart(currentPage);
        // Compares references. currentPage only ever holds string literals, which Java interns, so
        // this is true exactly while no search has run.
        if ("search_page" == currentPage) {
            AliQtTracker.trackSearchPage(refererPage, "资讯");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd(currentPage);
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // Opening the keyboard with a blank field brings back the pre-search panel, even after an
        // earlier search hid it.
        if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
            ll_before_search.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSoftKeyboardClosed() {

    }

    /**
     * Moves the tab bar to curPosition only when the pager shows a different page. For example, if
     * the screen was launched with index "2" and the pager is on 0, tab 2 is selected.
     */
    private void switchTab() {
        int itemS = viewPager.getCurrentItem();
        if (myTab != null && curPosition != itemS) {
            myTab.setItemSelected(curPosition);
        }
    }

    /**
     * searchKey is overwritten even when key is empty, but in that case nothing else happens.
     */
    private void search(String key) {
        searchKey = key;
        if (key != null && !TextUtils.isEmpty(key)) {
            ll_before_search.setVisibility(View.GONE);
            switchTab();
            // The first non-empty search ends the "search_page" timing and starts
            // "search_result_page"; later searches leave the result page running. It uses the same
            // literal reference comparison as onResume.
            if ("search_result_page" != currentPage) {
                AliQtTracker.onPageEnd(currentPage);
                currentPage = "search_result_page";
                AliQtTracker.onPageStart(currentPage);
            }
            // Fragments receive the new key first. The history is then reordered, redrawn and
            // saved as a JSON array, so the chips and the stored list match.
            search();
            CommonUtils.hideKeyboard(edtSearch, this);
            refreshHitory();
            setHistoryView();
            SharedPreferencesUtils.set(mContext,
                    SharedPreferencesUtils.SpEnum.SearchHistory,
                    App.getGson().toJson(cacheList));
        }

    }

    /**
     * Moves searchKey to the front of the recent list, dropping an earlier equal entry, then trims
     * the list to five. For example, [a,b,c,d,e] with "f" becomes [f,a,b,c,d,e], and index 5 (e)
     * is removed; with "c" it becomes [c,a,b,d,e]. A null or empty list is replaced by a new
     * one-element list.
     */
    public void refreshHitory() {
        if (cacheList != null && cacheList.size() > 0) {
            int delIndex = -1;
            for (int i = 0; i < cacheList.size(); i++) {
                // The loop does not break, so delIndex ends on the last matching index, and only
                // that one entry is removed.
                if (cacheList.get(i).equals(searchKey)) {
                    delIndex = i;
                }
            }
            if (delIndex != -1) {
                cacheList.remove(delIndex);
            }
            cacheList.add(0, searchKey);
            // Removing the single entry at index 5 keeps five items only if the list held no more
            // than five before the insert.
            if (cacheList.size() > 5) {
                cacheList.remove(5);
            }
        } else {
            cacheList = new ArrayList<>(1);
            cacheList.add(searchKey);
        }
    }

    /**
     * Rebuilds every history chip from cacheList. Each chip and its delete button carry the query
     * text as their tag, which searchListener and searchDelListener read back. A null list becomes
     * an empty one, and the whole history section is then hidden.
     */
    private void setHistoryView() {
        if (cacheList == null) {
            cacheList = new ArrayList<>(10);
        }

        // With no query yet, the pre-search panel stays visible while the history is redrawn.
        if (TextUtils.isEmpty(searchKey)) {
            ll_before_search.setVisibility(View.VISIBLE);
        }
        // Old chips are removed first so that repeated redraws do not pile up duplicates.
        llHistoryContainer.removeAllViews();
        for (int i = 0; i < cacheList.size(); i++) {
            View view = mInflater.inflate(R.layout.layout_search_lable_flow, llHistoryContainer, false);
            TextView tv_hot = view.findViewById(R.id.tv_hot);
            View tv_hot_del = view.findViewById(R.id.tv_hot_del);
            tv_hot.setText(cacheList.get(i));
            tv_hot.setTag(cacheList.get(i));
            tv_hot.setTag(cacheList.get(i));
            tv_hot_del.setTag(cacheList.get(i));
            tv_hot.setOnClickListener(searchListener);
            tv_hot_del.setOnClickListener(searchDelListener);
            llHistoryContainer.addView(view);
        }
        if (cacheList.size() == 0) {
            ll_history_shell.setVisibility(View.GONE);
        } else {
            ll_history_shell.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the middle banner only when the response has at least one banner; a null or empty list
     * hides it.
     */
    private void initBanner() {
        //设置banner
        if (mBeforeSearchInfo.banners == null || mBeforeSearchInfo.banners.size() == 0) {
            mSearchMiddleAdsView.setVisibility(View.GONE);
        } else {
            mSearchMiddleAdsView.setVisibility(View.VISIBLE);
            mSearchMiddleAdsView.setData(mBeforeSearchInfo.banners);
        }

    }

    /**
     * Lays the hot tags out three to a row, with at most two rows, so six tags at most. Each row
     * is a card 85% of the screen width. The counter position cycles 0, 1, 2 and picks which of
     * the row's three slots the current tag fills.
     */
    private void initHotTags() {
        momentSubCategoryTopicItems.removeAllViews();
        List<PostTagModel> hotTags = mBeforeSearchInfo.hotTags;
        if (hotTags != null && hotTags.size() > 0) {
            ll_tagshead.setVisibility(View.VISIBLE);
            momentSubCategoryTopicItems.setVisibility(View.VISIBLE);
            View convertView = null;
            int position = 0;
            for (PostTagModel model : hotTags) {
                // When position reaches 3 the current row is full, so the next tag starts a new
                // row at slot 0.
                if (position == 3) {
                    position = 0;
                    convertView = null;
                }
                if (convertView == null) {
                    // If two rows already exist, the seventh tag returns here, and it and every
                    // later tag are not shown.
                    if (momentSubCategoryTopicItems.getChildCount() >= 2) {
                        //最大只可以展示6条话题
                        return;
                    }
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_timeline_recommend_category_topic_item, momentSubCategoryTopicItems, false);
                    View lvMainTagCard = convertView.findViewById(R.id.lvMainTagCard);
                    View lvMainTag0 = convertView.findViewById(R.id.lvMainTag0);
                    View lvMainTag1 = convertView.findViewById(R.id.lvMainTag1);
                    View lvMainTag2 = convertView.findViewById(R.id.lvMainTag2);

                    // All three slots start invisible, so a last row with fewer than three tags
                    // keeps its layout but shows only the filled slots.
                    lvMainTag0.setVisibility(View.INVISIBLE);
                    lvMainTag1.setVisibility(View.INVISIBLE);
                    lvMainTag2.setVisibility(View.INVISIBLE);

                    ViewGroup.LayoutParams layoutParams = lvMainTagCard.getLayoutParams();
                    int[] screenSize = CommonUtils.getScreenSize(mContext);
                    // For example, a screen 1080 px wide gives a card 918 px wide.
                    layoutParams.width = (int) (((float) screenSize[0]) * 0.85f);

                    momentSubCategoryTopicItems.addView(convertView);
                }
                // Fills slot 0. A name longer than nine characters is cut to its first nine plus
                // "...", and a null name shows as blank. Counts up to 9999 are shown as they are;
                // larger ones are shown in units of ten thousand with one decimal, so 12345
                // becomes 1.2345 and is formatted as "1.2".
                if (position == 0) {
                    View lvMainTag0 = convertView.findViewById(R.id.lvMainTag0);
                    TextView tvMainTagName0 = convertView.findViewById(R.id.tvMainTagName0);
                    TextView tvMainTagCount0 = convertView.findViewById(R.id.tvMainTagCount0);
                    ImageView imgTipIcon0 = convertView.findViewById(R.id.imgTipIcon0);
                    lvMainTag0.setVisibility(View.VISIBLE);
                    String name = model.getName();
                    if (name == null) {
                        name = "";
                    }
                    if (name.length() > 9) {
                        name = name.substring(0, 9) + "...";
                    }
                    tvMainTagName0.setText(name);
                    if (!TextUtils.isEmpty(model.getTipIcon())) {
                        imgTipIcon0.setVisibility(View.VISIBLE);
                        loadImg(imgTipIcon0, model.getTipIcon());
                    } else {
                        imgTipIcon0.setVisibility(View.GONE);
                    }
                    if (model.getAllCount() <= 9999) {
                        tvMainTagCount0.setText(model.getAllCount() + "人热议");
                    } else {
                        tvMainTagCount0.setText(new DecimalFormat("0.0").format(model.getAllCount() / 10000f) + "万人热议");
                    }
                    // The slot index is stored on the model, and the model becomes the view tag
                    // that categoryTagClickListener reads.
                    model.setTmpPosition(0);
                    lvMainTag0.setTag(model);
                    lvMainTag0.setOnClickListener(categoryTagClickListener);
                }
                // Fills slot 1 with the same name, icon and count rules as slot 0.
                if (position == 1) {
                    View lvMainTag1 = convertView.findViewById(R.id.lvMainTag1);
                    TextView tvMainTagName1 = convertView.findViewById(R.id.tvMainTagName1);
                    TextView tvMainTagCount1 = convertView.findViewById(R.id.tvMainTagCount1);
                    ImageView imgTipIcon1 = convertView.findViewById(R.id.imgTipIcon1);
                    lvMainTag1.setVisibility(View.VISIBLE);
                    lvMainTag1.setVisibility(View.VISIBLE);
                    String name = model.getName();
                    if (name == null) {
                        name = "";
                    }
                    if (name.length() > 9) {
                        name = name.substring(0, 9) + "...";
                    }
                    tvMainTagName1.setText(name);
                    if (!TextUtils.isEmpty(model.getTipIcon())) {
                        imgTipIcon1.setVisibility(View.VISIBLE);
                        loadImg(imgTipIcon1, model.getTipIcon());
                    } else {
                        imgTipIcon1.setVisibility(View.GONE);
                    }
                    if (model.getAllCount() <= 9999) {
                        tvMainTagCount1.setText(model.getAllCount() + "人热议");
                    } else {
                        tvMainTagCount1.setText(new DecimalFormat("0.0").format(model.getAllCount() / 10000f) + "万人热议");
                    }
                    model.setTmpPosition(1);
                    lvMainTag1.setTag(model);
                    lvMainTag1.setOnClickListener(categoryTagClickListener);
                }
                // Fills slot 2 with the same name, icon and count rules as slot 0.
                if (position == 2) {
                    View lvMainTag2 = convertView.findViewById(R.id.lvMainTag2);
                    TextView tvMainTagName2 = convertView.findViewById(R.id.tvMainTagName2);
                    TextView tvMainTagCount2 = convertView.findViewById(R.id.tvMainTagCount2);
                    ImageView imgTipIcon2 = convertView.findViewById(R.id.imgTipIcon2);
                    lvMainTag2.setVisibility(View.VISIBLE);
                    lvMainTag2.setVisibility(View.VISIBLE);
                    String name = model.getName();
                    if (name == null) {
                        name = "";
                    }
                    if (name.length() > 9) {
                        name = name.substring(0, 9) + "...";
                    }
                    tvMainTagName2.setText(name);
                    if (!TextUtils.isEmpty(model.getTipIcon())) {
                        imgTipIcon2.setVisibility(View.VISIBLE);
                        loadImg(imgTipIcon2, model.getTipIcon());
                    } else {
                        imgTipIcon2.setVisibility(View.GONE);
                    }
                    if (model.getAllCount() <= 9999) {
                        tvMainTagCount2.setText(model.getAllCount() + "人热议");
                    } else {
                        tvMainTagCount2.setText(new DecimalFormat("0.0").format(model.getAllCount() / 10000f) + "万人热议");
                    }
                    model.setTmpPosition(2);
                    lvMainTag2.setTag(model);
                    lvMainTag2.setOnClickListener(categoryTagClickListener);
                }
                position++;
            }
        } else {
            // With no tags only the row container is hidden; the visibility of ll_tagshead is left
            // unchanged.
            momentSubCategoryTopicItems.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one chip per suggested search from the response, each tagged with its text so
     * searchListener can run it. A null or empty list returns early and leaves the section's
     * visibility unchanged.
     */
    private void setDajiaSearchView() {
        if (mBeforeSearchInfo.hotSearchList == null || mBeforeSearchInfo.hotSearchList.size() == 0) {
            return;
        }
        for (int i = 0; i < mBeforeSearchInfo.hotSearchList.size(); i++) {
            View view = mInflater.inflate(R.layout.layout_dajiasearch_lable_flow, llDajiaSearchContainer, false);
            TextView tv_hot = view.findViewById(R.id.tv_hot);
            tv_hot.setText(mBeforeSearchInfo.hotSearchList.get(i).text);
            tv_hot.setTag(mBeforeSearchInfo.hotSearchList.get(i).text);
            tv_hot.setOnClickListener(searchListener);
            llDajiaSearchContainer.addView(view);
        }
        if (mBeforeSearchInfo.hotSearchList.size() == 0) {
            ll_dajiasearch_shell.setVisibility(View.GONE);
        } else {
            ll_dajiasearch_shell.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds up to two ranking cards, hot words and then videos, in llHotContainer. A card is the
     * screen width minus 72 dp when both exist, or minus 32 dp when only one does; at 1080 px and
     * density 3 that gives 864 px each, or 984 px alone. With neither list, the container is
     * hidden.
     */
    private void refreshHot() {
        llHotContainer.removeAllViews();
        LinearLayout.LayoutParams params;
        int width = (int) (CommonUtils.getScreenSize(mContext)[0] - getResources().getDisplayMetrics().density * 72);
        // type counts how many of the two lists are non-empty, so it ranges from 0 to 2.
        int type = 0;
        boolean hasHot = false;
        if (hots != null && hots.size() > 0) {
            //热点榜
            type++;
            hasHot = true;
        }
        boolean hasVideo = false;
        if (videos != null && videos.size() > 0) {
            //视频
            type++;
            hasVideo = true;
        }
        // Any non-empty list makes the container visible; type == 1 widens the single card.
        if (type > 0) {
            llHotContainer.setVisibility(View.VISIBLE);
            if (type == 1) {
                width = (int) (CommonUtils.getScreenSize(mContext)[0] - getResources().getDisplayMetrics().density * 32);
            }
            //热点榜
            if (hasHot) {
                View view = mInflater.inflate(R.layout.layout_search_data_new_hot, llHotContainer, false);
                LinearLayout llParentView = (LinearLayout) view.findViewById(R.id.llParentView);
                TextView tvMore = (TextView) view.findViewById(R.id.tvMore);
                LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.llContainer);
                params = (LinearLayout.LayoutParams) llParentView.getLayoutParams();
                params.width = width;
                //设置更多
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        AllHotWordActivity.startActivity(mContext, AllHotWordActivity.TYPE_NEWS);
                    }
                });
                // Only the first five hot words are drawn, and hots is replaced by that sub-list
                // view.
                if (hots.size() > 5) {
                    hots = hots.subList(0, 5);
                }
                for (int i = 0; i < hots.size(); i++) {
                    HotWordModel hotWordModel = hots.get(i);
                    View viewItem = mInflater.inflate(R.layout.item_search_data_new_hot, llContainer, false);
                    LinearLayout llRootView = (LinearLayout) viewItem.findViewById(R.id.ll_root_view);
                    ImageView iv_index = (ImageView) viewItem.findViewById(R.id.iv_index);
                    ImageView img = (ImageView) viewItem.findViewById(R.id.img);
                    TextView tv_index = (TextView) viewItem.findViewById(R.id.tv_index);
                    TextView tv_word = (TextView) viewItem.findViewById(R.id.tv_word);
                    // Hot words show the position carried by the model, while the video list
                    // numbers its items i + 1.
                    setText(tv_index, hotWordModel.getPosition() + "");
                    int margin = (int) (24 * getResources().getDisplayMetrics().density);
                    params = (LinearLayout.LayoutParams) llRootView.getLayoutParams();
                    // The top three rows show rank images in place of the number text. The first
                    // row also gets an 18 dp top margin instead of 24 dp.
                    if (i == 0) {
                        margin = (int) (18 * getResources().getDisplayMetrics().density);
                        tv_index.setVisibility(View.INVISIBLE);
                        iv_index.setVisibility(View.VISIBLE);
                        iv_index.setImageResource(R.drawable.icon_no1);
                    } else if (i == 1) {
                        tv_index.setVisibility(View.INVISIBLE);
                        iv_index.setVisibility(View.VISIBLE);
                        iv_index.setImageResource(R.drawable.icon_no2);
                    } else if (i == 2) {
                        tv_index.setVisibility(View.INVISIBLE);
                        iv_index.setVisibility(View.VISIBLE);
                        iv_index.setImageResource(R.drawable.icon_no3);
                    } else {
                        tv_index.setVisibility(View.VISIBLE);
                        iv_index.setVisibility(View.INVISIBLE);
                    }
                    // The margin chosen above is applied to the item's root layout params before
                    // the item is added.
                    params.setMargins(0, margin, 0, 0);
                    setText(tv_word, hotWordModel.getKeyWord());
                    img.setTag(R.id.image_radius, 4);
                    HCUtils.loadWebImg(mContext, img, hotWordModel.getImgUrl());
                    tv_index.setTypeface(typeFace);
                    // finalI captures the loop index for the click listener, and the tracked rank
                    // is 1-based, so the first row reports "1".
                    int finalI = i;
                    viewItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            // Opens the linked article by its news id, with the keyword as the
                            // extra text, and then records the click with its rank.
                            NewsWebViewActivity.startActivity(mContext, hotWordModel.getNewsId() + "", "", hotWordModel.getKeyWord() + "", 0);
                            AliQtTracker.trackHotSpotClick("热点排行新闻榜页", hotWordModel.getKeyWord() + "", "资讯", finalI + 1 + "");
                        }
                    });
                    llContainer.addView(viewItem);
                }
                llHotContainer.addView(view);
            }

            // The video card always gets a 16 dp top margin, plus 12 dp on the left when the hot
            // card comes before it in the same container.
            if (hasVideo) {
                View view = mInflater.inflate(R.layout.layout_search_data_new_hot, llHotContainer, false);
                LinearLayout llParentView = (LinearLayout) view.findViewById(R.id.llParentView);
                ImageView ivTitle = (ImageView) view.findViewById(R.id.ivTitle);
                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                TextView tvMore = (TextView) view.findViewById(R.id.tvMore);
                LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.llContainer);

                params = (LinearLayout.LayoutParams) llParentView.getLayoutParams();
                params.width = width;
                if (hasHot) {
                    params.setMargins((int) (12 * getResources().getDisplayMetrics().density), (int) (16 * getResources().getDisplayMetrics().density), 0, 0);
                } else {
                    params.setMargins(0, (int) (16 * getResources().getDisplayMetrics().density), 0, 0);
                }

                // The hot-card layout is reused for videos: the title icon is hidden and the title
                // text is replaced.
                ivTitle.setVisibility(View.GONE);
                setText(tvTitle, "视频榜");
                //设置更多
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        AllHotWordActivity.startActivity(mContext, AllHotWordActivity.TYPE_VIDEO);
                    }
                });
                // Same five-item cap as the hot words.
                if (videos.size() > 5) {
                    videos = videos.subList(0, 5);
                }
                for (int i = 0; i < videos.size(); i++) {
                    NewsModel newsModel = videos.get(i);
                    View viewItem = mInflater.inflate(R.layout.item_search_data_new_hot, llContainer, false);
                    LinearLayout llRootView = (LinearLayout) viewItem.findViewById(R.id.ll_root_view);
                    ImageView iv_index = (ImageView) viewItem.findViewById(R.id.iv_index);
                    ImageView img = (ImageView) viewItem.findViewById(R.id.img);
                    TextView tv_index = (TextView) viewItem.findViewById(R.id.tv_index);
                    TextView tv_word = (TextView) viewItem.findViewById(R.id.tv_word);
                    // The rank number is the 1-based loop index; it is visible only from the
                    // fourth row on, and rank images cover the first three.
                    setText(tv_index, (i + 1) + "");
                    int margin = (int) (24 * getResources().getDisplayMetrics().density);
                    params = (LinearLayout.LayoutParams) llRootView.getLayoutParams();
                    if (i == 0) {
                        margin = (int) (18 * getResources().getDisplayMetrics().density);
                        tv_index.setVisibility(View.INVISIBLE);
                        iv_index.setVisibility(View.VISIBLE);
                        iv_index.setImageResource(R.drawable.icon_no1);
                    } else if (i == 1) {
                        tv_index.setVisibility(View.INVISIBLE);
                        iv_index.setVisibility(View.VISIBLE);
                        iv_index.setImageResource(R.drawable.icon_no2);
                    } else if (i == 2) {
                        tv_index.setVisibility(View.INVISIBLE);
                        iv_index.setVisibility(View.VISIBLE);
                        iv_index.setImageResource(R.drawable.icon_no3);
                    } else {
                        tv_index.setVisibility(View.VISIBLE);
                        iv_index.setVisibility(View.INVISIBLE);
                    }
                    params.setMargins(0, margin, 0, 0);
                    setText(tv_word, newsModel.getShorttitle());
                    // The thumbnail defaults to the article's face image and is replaced by the
                    // first video's thumbnail when that path is non-empty.
                    String imgUrl = newsModel.getNewsPubExt().getFaceimgpath();
                    if (newsModel.getListvideo() != null && newsModel.getListvideo().size() > 0) {
                        if (!TextUtils.isEmpty(((NewsMediaModel) newsModel.getListvideo().get(0)).getVideothumbpath())) {
                            imgUrl = ((NewsMediaModel) newsModel.getListvideo().get(0)).getVideothumbpath();
                        }
                    }
                    img.setTag(R.id.image_radius, 4);
                    HCUtils.loadWebImg(mContext, img, imgUrl);
                    tv_index.setTypeface(typeFace);
                    int finalI = i;
                    viewItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            // Opens the detail page that NewsHelper picks for this item, then
                            // records the click with its 1-based rank.
                            NewsHelper.goNewsDetailPage(mContext, newsModel);
                            AliQtTracker.trackHotSpotClick("热点排行视频榜页", newsModel.getShorttitle() + "", "资讯", finalI + 1 + "");
                        }
                    });
                    llContainer.addView(viewItem);
                }
                llHotContainer.addView(view);
            }

        } else {
            llHotContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by history chips and suggested-search chips. The tapped view's tag holds the query,
     * which is placed in the field with the cursor at the end and then searched.
     */
    View.OnClickListener searchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            String text = (String) v.getTag();
            edtSearch.setText(text);
            edtSearch.setSelection(edtSearch.getText().length());
            search(text);
        }
    };

    /**
     * Removes the first entry equal to the tapped delete button's tag, redraws the history and
     * saves the shorter list.
     */
    View.OnClickListener searchDelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            String text = (String) v.getTag();
            cacheList.remove(text);
            setHistoryView();
            SharedPreferencesUtils.set(mContext,
                    SharedPreferencesUtils.SpEnum.SearchHistory,
                    App.getGson().toJson(cacheList));
        }
    };

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Handles the cancel button (back navigation), the clear-field icon and the clear-history
     * link.
     */
    @OnClick({R.id.btnCancel, R.id.iv_delete, R.id.tv_clear_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.iv_delete:
                // Emptying the text fires the TextWatcher, which hides this icon and brings the
                // pre-search panel back.
                edtSearch.setText("");
                break;
            case R.id.tv_clear_history:
                // Nulling the list lets setHistoryView recreate it empty and hide the section.
                // Storing an empty string makes initData skip parsing on the next launch.
                cacheList = null;
                setHistoryView();
                SharedPreferencesUtils.set(mContext,
                        SharedPreferencesUtils.SpEnum.SearchHistory,
                        "");
                break;
        }
    }

    /**
     * Pushes searchKey to every page. The checks run in order: the first three fragment types get
     * search, any other fragment implementing ISearchChild gets doSearch, and a fragment matching
     * none of them is skipped.
     */
    private void search() {
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof SearchFragment) {
                ((SearchFragment) fragment).search(searchKey);
            } else if (fragment instanceof SearchVideoFragment) {
                ((SearchVideoFragment) fragment).search(searchKey);
            } else if (fragment instanceof SearchFoShanHaoFragment) {
                ((SearchFoShanHaoFragment) fragment).search(searchKey);
            } else if (fragment instanceof ISearchChild) {
                ((ISearchChild) fragment).doSearch(searchKey);
            }
        }
    }

    /**
     * The "more tags" link opens the full hot-word list in tag mode.
     */
    private void initMoreTags() {
        tvMoreTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                AllHotWordActivity.startActivity(mContext, AllHotWordActivity.TYPE_TAG);
            }
        });
    }

    @Override
    public void finish() {
        // Hides the soft keyboard before the activity closes, whether closing comes from the
        // cancel button or another route.
        CommonUtils.hideKeyboard(edtSearch, this);
        super.finish();
    }

    /**
     * Tag-card click handler; the view tag is the PostTagModel assigned in initHotTags, whose slot
     * index was also set there.
     */
    public View.OnClickListener categoryTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            PostTagModel model = (PostTagModel) v.getTag();
            MomentTagPostActivity.startActivity(mContext, model, "佛山街页");
        }
    };

    /**
     * Lets a child fragment jump to another results tab using fixed positions in listTitle and
     * fragmentList: TYPE_NEWS 1, TYPE_VIDEO 2, TYPE_TOPIC 3, TYPE_FOSHAN_HAO 4, TYPE_ACTIVITY 6
     * and TYPE_POST 8. Any other SearchType value does nothing.
     */
    @Override
    public void changeSearchTab(SearchType itemType) {
        switch (itemType) {
            case TYPE_ACTIVITY:
                myTab.setItemSelected(6);
                break;
            case TYPE_FOSHAN_HAO:
                myTab.setItemSelected(4);
                break;
            case TYPE_TOPIC:
                myTab.setItemSelected(3);
                break;
            case TYPE_VIDEO:
                myTab.setItemSelected(2);
                break;
            case TYPE_NEWS:
                myTab.setItemSelected(1);
                break;
            case TYPE_POST:
                myTab.setItemSelected(8);
                break;
        }
    }

}
