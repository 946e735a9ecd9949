/*
 * Drives a search screen made of a history panel of chips, a hot-word grid and a ViewPager of five
 * result tabs. A search submitted from the keyboard or a history chip goes through search(String):
 * it stores the key, swaps the history panel for the tabs, pushes the key into every child tab,
 * then moves the key to the front of a five-entry history that is re-rendered and saved as JSON in
 * SharedPreferences. initData restores that history on start. Opening the keyboard brings the
 * history panel back. Page-view tracking follows currentPage, which the host drives through
 * onActivityResume and onActivityPause.
 */
package com.garlevel.fs_plus.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.HotWordActivity;
import com.garlevel.fs_plus.activity.NewsWebViewActivity;
import com.garlevel.fs_plus.activity.SearchDataNewActivity;
import com.garlevel.fs_plus.adapter.HotWordViewAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.base.ISearchChild;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.index.fragment.SearchServiceFragment;
import com.garlevel.fs_plus.model.HotWordModel;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.SoftKeyboardStateHelper;
import com.garlevel.fs_plus.view.FlowLayout;
import com.garlevel.fs_plus.view.SearchTabLayout;
import com.garlevel.fs_plus.widget.IndexFlashView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索
 */
@Deprecated
public class SearchMainFragment extends BaseFragment implements SoftKeyboardStateHelper.SoftKeyboardStateListener {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ll_history)
    View llHistory;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.v_hot)
    LinearLayout vHot;
    @BindView(R.id.my_tab)
    SearchTabLayout myTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_delete)
    View ivDelete;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    /**
     * Created in initView and used by setHistoryView, so initView must have run before history is
     * rendered.
     */
    private LayoutInflater mInflater;
    /**
     * Search history, newest first and at most five entries after refreshHitory; null until
     * restored or first search, and setHistoryView replaces null with an empty list.
     */
    private List<String> cacheList;
    /**
     * Last submitted key; while empty, setHistoryView keeps the history panel showing.
     */
    private String searchKey = "";

    private List<Fragment> fragmentList;
    private List<String> listTitle;
    @BindView(R.id.ll_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.flashViewLine)
    View flashViewLine;
    @BindView(R.id.flashView)
    IndexFlashView flashView;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;

    /**
     * Page name reported to AliQtTracker; starts as the search page and switches to the result
     * page on the first search.
     */
    private String currentPage = "search_page";
    /**
     * Source page reported with the search page view; changed through setRefererPage.
     */
    private String refererPage = "首页";

    /**
     * Opens SearchDataNewActivity with the text under the "content" extra; it does not touch any
     * fragment instance.
     */
    public static void startActivity(Context context, String str) {
        Intent intent = new Intent(context, SearchDataNewActivity.class);
        intent.putExtra("content", str);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fargment_search;
    }

    @Override
    protected void initView() {
        // Title bar height is the status bar height plus 44dp, with top padding equal to the
        // status bar, so its content sits below the status bar. Example: a 72px status bar at
        // density 3 gives 72 + 132 = 204px.
        rlTitleBar.getLayoutParams().height = CommonUtils.getStatusBarHeight(getActivity()) + CommonUtils.dip2px(mContext, 44);
        rlTitleBar.setPadding(0, CommonUtils.getStatusBarHeight(getActivity()), 0, 0);

        mInflater = LayoutInflater.from(mContext);

        // Titles and fragments must stay in the same order: positions 0 to 3 are SearchFragment
        // with type equal to the index, position 4 is the service search.
        listTitle = new ArrayList<>();
        listTitle.add("综合");
        listTitle.add("视频");
        listTitle.add("专题");
        listTitle.add("佛山号");
        listTitle.add("服务");

        fragmentList = new ArrayList<>();
        SearchFragment searchFragment1 = new SearchFragment();
        searchFragment1.setType(0);
        // searchKey is still empty here, so each child starts with no query and loads nothing
        // until search() runs.
        searchFragment1.refreshKey(searchKey);
        fragmentList.add(searchFragment1);

        SearchFragment searchFragment2 = new SearchFragment();
        searchFragment2.setType(1);
        searchFragment2.refreshKey(searchKey);
        fragmentList.add(searchFragment2);

        SearchFragment searchFragment3 = new SearchFragment();
        searchFragment3.setType(2);
        searchFragment3.refreshKey(searchKey);
        fragmentList.add(searchFragment3);

        SearchFragment searchFragment4 = new SearchFragment();
        searchFragment4.setType(3);
        searchFragment4.refreshKey(searchKey);
        fragmentList.add(searchFragment4);

        // This tab gets keys in search() only through the ISearchChild branch.
        fragmentList.add(SearchServiceFragment.newInstance());


        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), listTitle, fragmentList);
        viewPager.setAdapter(fragmentAdapter);

        // Tabs are attached to the pager after a 100 ms delay; the null check covers views gone by
        // then.
        myTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myTab != null && viewPager != null) {
                    myTab.setupWithViewPager(viewPager);
                }
            }
        }, 100);

    }

    @Override
    protected void initData() {
        // History is stored as a JSON array of strings; an empty stored value leaves cacheList
        // null until setHistoryView makes it empty.
        String str = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.SearchHistory, "");
        if (!TextUtils.isEmpty(str)) {
            cacheList = App.getGson().fromJson(str, new TypeToken<List<String>>() {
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
                // Changing tabs stops any video that is playing.
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; whitespace-only text is ignored, but a
                // non-blank key is passed untrimmed. Both branches return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(edtSearch, getActivity());
                    if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                        String searchKey = edtSearch.getText().toString();
                        search(searchKey);
                    }
                    return false;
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
                // The clear icon is shown only while the field holds text.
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

        // Casts mContext to Activity, so this fragment must be hosted directly by an Activity
        // context.
        softKeyboardStateHelper = new SoftKeyboardStateHelper((Activity) mContext);
        softKeyboardStateHelper.addSoftKeyboardStateListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    public boolean isInitFlashNews = false;

    public void refreashFlashNews() {
    }

    /**
     * Set once the grid is built, so refreashHotWord runs its setup at most once.
     */
    public boolean isInitHotWord = false;

    // 刷新热词
    public void refreashHotWord() {
        if (isInitHotWord) {
            return;
        }
        // No hot words leaves the grid untouched and the flag unset, so a later call can still
        // build it.
        if (App.hotWords == null || App.hotWords.size() <= 0) {
            return;
        }
        // Numbers the shared App.hotWords entries from 1 in list order, changing those objects in
        // place.
        int position = 1;
        for (HotWordModel hotWordModel : App.hotWords) {
            hotWordModel.setPosition(position);
            position++;
        }
        // With one column the grid height is count × 48dp; for example 7 words at density 2 give 7
        // × 96 = 672px.
        int rowwidth = 1;
        int gridviewHeight = (int) Math.ceil((double) (App.hotWords.size() / (double) rowwidth)) * CommonUtil.dip2px(mContext, 48);

        // -1 is MATCH_PARENT, so the grid fills the width at the computed height.
        LinearLayout.LayoutParams myGirdviewLinearLayoyt = new LinearLayout.LayoutParams(-1, gridviewHeight);

        GridView gridView = (GridView) this.findViewById(R.id.grid_view);
        gridView.setLayoutParams(myGirdviewLinearLayoyt);
        HotWordViewAdapter adapter = new HotWordViewAdapter(mContext, App.hotWords);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //item的点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Tracker.onItemClick(parent, view, position, id);
                HotWordModel hotModel = (HotWordModel) parent.getItemAtPosition(position);

                // position + 1 reports the tapped word's 1-based rank.
                AliQtTracker.trackHotSpotClick("搜索页", "" + hotModel.getKeyWord(), "资讯", "" + (position + 1));
                AliQtTracker.trackInfoClick("首页", "", "", "", hotModel.getId() + "", hotModel.getKeyWord(), 2, "", "", "", (position + 1) + "", "", "", "", "");
                // A hot word opens its linked article by newsId instead of running a search.
                NewsWebViewActivity.startActivity(mContext, hotModel.getNewsId() + "", "", hotModel.getKeyWord() + "", 0);
                hideKeyboard();
            }
        });

        gridView.setAdapter(adapter);
        isInitHotWord = true;
    }


    public void showKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            edtSearch.requestFocus();
            // Any failure while showing the keyboard is only printed.
            inputManager.showSoftInput(edtSearch, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method reports itself active.
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        }
    }

    SoftKeyboardStateHelper softKeyboardStateHelper;

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // Opening the keyboard always returns to the history panel and hides the tabs; closing it
        // changes nothing.
        llHistory.setVisibility(View.VISIBLE);
        llTab.setVisibility(View.GONE);
    }

    @Override
    public void onSoftKeyboardClosed() {

    }

    /**
     * Each history chip carries its entry as its tag; tapping it fills the field, moves the cursor
     * to the end and runs the search.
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
     * Removes the first equal entry from history, re-renders the chips and saves the shortened
     * list.
     */
    View.OnClickListener searchDelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            String text = (String) v.getTag();
            cacheList.remove(text);
            setHistoryView();
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.SearchHistory, App.getGson().toJson(cacheList));
        }
    };

    /**
     * The field is overwritten before the null and empty checks, so an empty key still clears
     * searchKey while returning early.
     */
    private void search(String searchKey) {
        this.searchKey = searchKey;
        if (searchKey != null) {
            if (TextUtils.isEmpty(searchKey)) {
                return;
            }
            llHistory.setVisibility(View.GONE);
            llTab.setVisibility(View.VISIBLE);

            // 埋点
            if ("search_result_page" != currentPage) {

                // Ends tracking of the current page and starts the result page.
                AliQtTracker.onPageEnd(currentPage);
                currentPage = "search_result_page";
                AliQtTracker.onPageStart(currentPage);
            }

            // Children are searched first; history is then updated, re-rendered and saved in that
            // order so the saved JSON matches the chips.
            search();
            CommonUtils.hideKeyboard(edtSearch, (Activity) mContext);

            // 刷新历史记录
            refreshHitory();
            setHistoryView();
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.SearchHistory, App.getGson().toJson(cacheList));


            // 字节埋点
            try {
                JSONObject jsonObjectEvent = new JSONObject();
                jsonObjectEvent.put("key_word", searchKey);
                AppLog.onEventV3("search_done", jsonObjectEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Moves searchKey to the front of history: removes the last matching entry, inserts at index 0
     * and trims index 5. Example: [a,b,c,d,e] with "f" becomes [f,a,b,c,d], and with "c" becomes
     * [c,a,b,d,e].
     */
    public void refreshHitory() {
        if (cacheList != null && cacheList.size() > 0) {
            int removeIndex = -1;
            for (int i = 0; i < cacheList.size(); i++) {
                if (cacheList.get(i).equals(searchKey)) {
                    removeIndex = i;
                }
            }
            if (removeIndex != -1) {
                cacheList.remove(removeIndex);
            }
            cacheList.add(0, searchKey);
            if (cacheList.size() > 5) cacheList.remove(5);

        } else {
            // An empty or missing history starts over with just this key.
            cacheList = new ArrayList<>(1);
            cacheList.add(searchKey);
        }

    }


    /**
     * Rebuilds every chip from cacheList on each call; the text view and delete view of a row both
     * carry the entry as their tag for the click listeners.
     */
    private void setHistoryView() {
        if (cacheList == null) {
            cacheList = new ArrayList<>(1);
        }
        // The history panel is forced visible only while no key has been searched.
        if (TextUtils.isEmpty(searchKey)) {
            llHistory.setVisibility(View.VISIBLE);
            llTab.setVisibility(View.GONE);
        }

        flowLayout.removeAllViews();

        for (int i = 0; i < cacheList.size(); i++) {
            View view = mInflater.inflate(R.layout.layout_search_lable_flow, flowLayout, false);
            final TextView tv_hot = view.findViewById(R.id.tv_hot);
            final View tvHotDel = view.findViewById(R.id.tv_hot_del);

            tv_hot.setText(cacheList.get(i));
            tv_hot.setTag(cacheList.get(i));
            tv_hot.setTag(cacheList.get(i));
            tvHotDel.setTag(cacheList.get(i));

            tv_hot.setOnClickListener(searchListener);
            tvHotDel.setOnClickListener(searchDelListener);
            flowLayout.addView(view);
        }


    }

    @Override
    @OnClick({R.id.iv_delete, R.id.tv_cancel, R.id.tv_clear_history, R.id.tv_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rank:
                // The ranking entry hides the keyboard and opens HotWordActivity.
                hideKeyboard();
                Intent intent = new Intent(mContext, HotWordActivity.class);


                mContext.startActivity(intent);
                break;
            case R.id.iv_delete:
                edtSearch.setText("");
                break;
            case R.id.tv_cancel:
                // Cancel sends the PAGESELECT broadcast with its fixed value and hides the
                // keyboard; nothing here closes the fragment.
                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", "997");
                CommonUtils.hideKeyboard(edtSearch, (Activity) mContext);
                break;
            case R.id.tv_clear_history:
                // Clearing nulls the list, setHistoryView turns it into an empty list, and the
                // stored value becomes empty so initData restores nothing next time.
                cacheList = null;
                setHistoryView();
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.SearchHistory, "");
                break;
        }
    }

    /**
     * Pushes searchKey to every tab; each SearchFragment resets its paging and reloads, other tabs
     * get it only if they implement ISearchChild.
     */
    private void search() {
        hideKeyboard();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof SearchFragment) {
                ((SearchFragment) fragment).search(searchKey);
            } else if (fragment instanceof ISearchChild) {
                ((ISearchChild) fragment).doSearch(searchKey);
            }

        }

    }

    /**
     * A null showPage keeps the current page; tracking restarts on it and the search page view
     * with its referer is sent only while on the search page.
     */
    public void onActivityResume(String showPage) {
        if (showPage == null) {
            showPage = currentPage;
        }
        currentPage = showPage;
        AliQtTracker.onPageStart(currentPage);
        if ("search_page" == currentPage) {
            AliQtTracker.trackSearchPage(refererPage, "资讯");
        }
    }

    /**
     * Pairs with onActivityResume to close tracking of whichever page is current.
     */
    public void onActivityPause() {
        AliQtTracker.onPageEnd(currentPage);
    }

    /**
     * Affects only later search page view events sent from onActivityResume.
     */
    public void setRefererPage(String refererPage) {
        this.refererPage = refererPage;
    }
}
