/*
 * Shows one district's news channels as tabs over a ViewPager of NewsFragment pages, with a
 * horizontal strip of ads filtered to that district above them. A host sets flags, the category
 * list and the district through the public setters; initView then re-applies the stored district
 * through initNewsFragment. That path merges the district's stored channel lists in
 * setCategoryModels, rebuilds the pages in refreshNewsFragment and redraws the ads. Per-district
 * state lives in SharedPreferences as JSON lists of shown, deleted and last-server channels, plus
 * a change marker, each keyed by category ids 90 to 94. Channel edits come back as a fragment
 * result that jumps to a tab and as a SUBCHANNEL broadcast that reloads the shown list.
 */
package com.garlevel.fs_plus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SearchDataNewActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.util.track.TrackParamUtil;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.OnItemSelectListener;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SubCategoryFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.my_tab)
    IndexTabLayout myTab;
    /**
     * Built fresh each time the change-city dialog opens; it applies the picked district and
     * forwards its name to listener.
     */
    private OnItemSelectListener citySelectlistener;

    /**
     * These visibility flags are only read in initNewsFragment, so a host must set them before the
     * district is applied for them to take effect.
     */
    private Boolean isShowtle = true;
    private Boolean isShowTool = true;
    private Boolean isShowAddToDesk = false;
    private Boolean isAreaActionbar = false;

    /**
     * Pages and their titles are kept index-aligned: refreshNewsFragment adds one NewsFragment and
     * one name per child channel, in the same order.
     */
    private List<Fragment> fragmentList;
    private List<String> listTitle;
    /**
     * Full list of districts, offered by the change-city dialog and searched by id in
     * changeDistrictCategory.
     */
    private List<CategoryModel> categoryList;
    /**
     * Receives the district name (a String, not the model) whenever the district changes through
     * the dialog or changeDistrictCategory.
     */
    private OnItemSelectListener listener;

    /**
     * Set from the district id in initNewsFragment; it is empty for ids outside 90 to 94, and it
     * is passed to each page and to ad tracking.
     */
    private String city;
    /**
     * Last list handed to showAd; refreshAd keeps from it only the ads whose areas text contains
     * the current district name.
     */
    private List<AdsModel> ads;
    private List<AdsModel> fiveAreaTopAd;

    @BindView(R.id.ll_adcontent)
    LinearLayout llContent;

    @BindView(R.id.hs_adcontent)
    HorizontalScrollView hsAdcontent;

    @BindView(R.id.area_actionbar)
    View areaActionbar;

    @BindView(R.id.edt_search)
    TextView edtSearch;

    @BindView(R.id.ll_title_bar)
    LinearLayout rlTitleBar;

    @BindView(R.id.iv_tosearch)
    ImageView ivTosearch;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_sc_tool)
    View llScTool;

    @BindView(R.id.v_sub_category_line)
    View line;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    @BindView(R.id.ll_region_actions)
    LinearLayout llRegionActions;
    @BindView(R.id.ll_region_actions_more)
    View llRegionActionsMore;
    @BindView(R.id.ll_region_actions_cantainer)
    View llRegionActionsCantainer;

    @BindView(R.id.ll_sub_category_cantainer)
    LinearLayout llSubCategoryCantainer;

    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;

    @BindView(R.id.tab_cantainer)
    LinearLayout tabCantainer;

    /**
     * Set only by initStatusBar, which must be called before initView so that the title bar is
     * padded below the status bar.
     */
    private boolean haveStatusBar;
    /**
     * Current district; its id selects which SharedPreferences keys every get/set*RegionColumn
     * helper reads or writes.
     */
    private CategoryModel categoryModel;
    /**
     * JSON of the channel list last passed to refreshNewsFragment; showFragment compares the
     * stored shown list against it, and the fragment-result handler looks up tab indexes in it.
     */
    private String oldColumn;
    private boolean darkStyle;

    @BindView(R.id.sub_tab_add)
    View subTabAdd;
    @BindView(R.id.ll_tab_tool)
    View subTabTool;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_sub_category;
    }


    @Override
    protected void initView() {
        // The bar's height is grown by the status-bar height and its top padding is set to the
        // same value, so its content sits below the status bar rather than under it.
        if (haveStatusBar) {
            rlTitleBar.getLayoutParams().height =
                    CommonUtils.getStatusBarHeight(getActivity())
                            + CommonUtils.dip2px(mContext, 0f);
            rlTitleBar.setPadding(0, CommonUtils.getStatusBarHeight(getActivity()), 0, 0);
        }

        // Re-applies a district that a host may have set before the view existed; at that time
        // initNewsFragment stored the model but returned early because viewPager was still null.
        setCategoryModel(categoryModel);


        // A result from NewsChannelFragment picks a shown channel by id. A match at any index
        // moves the pager; no match leaves the page as it is.
        getParentFragmentManager().setFragmentResultListener("NewsChannelFragment.reqCategoryChoose", getViewLifecycleOwner(), (requestKey, result) -> {
            // The lookup below uses oldColumn, the list the pager was actually built from, so the
            // index found matches the tab order. Example: shown ids [5, 8, 12] and a chosen id 8
            // give index 1. A null result, a district without children, or an unparsable oldColumn
            // all return early.
            CategoryModel result2 = NewsChannelFragment.getChooseCategory(result);
            if(result2 == null || categoryModel == null || categoryModel.getChild() == null || categoryModel.getChild().isEmpty()) return;
            int index = -1;
            List<CategoryModel> shown = oldColumn == null ? null : App.getGson().fromJson(oldColumn, new TypeToken<List<CategoryModel>>() {
            }.getType());
            if (shown == null) return;
            for (int i = 0; i < shown.size(); i++) {
                if(shown.get(i).getId() == result2.getId()){
                    index = i;
                    break;
                }
            }

            if(index >= 0){
                viewPager.setCurrentItem(index);
            }
        });
    }

    @Override
    protected void initListener() {
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                showChangeAreaFragment();
            }
        });

        ivTosearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Intent intent = new Intent(mContext, SearchDataNewActivity.class);
                startActivity(intent);
            }
        });

        subTabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // District ids 90 to 94 open the channel editor with modes 1 to 5 in that order;
                // any other id opens nothing, but the click event below is still logged.
                if (categoryModel.getId() == 90) {
                    NewsChannelFragment newsChannelFragment = new NewsChannelFragment(1);
                    newsChannelFragment.show(getParentFragmentManager(), "");
                } else if (categoryModel.getId() == 91) {
                    NewsChannelFragment newsChannelFragment = new NewsChannelFragment(2);
                    newsChannelFragment.show(getParentFragmentManager(), "");
                } else if (categoryModel.getId() == 92) {
                    NewsChannelFragment newsChannelFragment = new NewsChannelFragment(3);
                    newsChannelFragment.show(getParentFragmentManager(), "");
                } else if (categoryModel.getId() == 93) {
                    NewsChannelFragment newsChannelFragment = new NewsChannelFragment(4);
                    newsChannelFragment.show(getParentFragmentManager(), "");
                } else if (categoryModel.getId() == 94) {
                    NewsChannelFragment newsChannelFragment = new NewsChannelFragment(5);
                    newsChannelFragment.show(getParentFragmentManager(), "");
                }

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", "更多");
                    jsonObject.put("page_title", "区域");
                    AppLog.onEventV3("news_top_tab", jsonObject);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // This click does not open search itself; it broadcasts a PAGESELECT request for
                // some other receiver to handle.
                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", "998");
                try {
                    AliQtTracker.trackSearchClick("五区页");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("page_title", "区域");
                    AppLog.onEventV3("search_click", jsonObject);//AppLog搜索点击事件

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // A "change" extra on this broadcast makes showFragment reload the stored shown list; the
        // receiver is registered under the SUBCHANNEL name and removed by that name in
        // onDestroyView and onDestroy.
        BroadcastManagerUtil.getInstance(mContext).addAction("SUBCHANNEL", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String action = intent.getStringExtra("String");
                    if ("change".equals(action)) {
                        showFragment();
                    }

                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TrackParamUtil.setTrackNode(view, PageTrackParams.getParams(26));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The district title text is read at resume time, so it reports whichever district
        // initNewsFragment last set.
        AliQtTracker.trackDistrictsPage("首页", tvTitle.getText().toString());
    }

    @Override
    protected void initData() {
        // Uses the first hot word as the hint when the app-wide list has any entries, and
        // otherwise an empty hint; refreshKeyWord repeats this later.
        edtSearch.setHint(App.hotWords != null && App.hotWords.size() > 0 ? App.hotWords.get(0).getKeyWord() : "");
    }


    /**
     * 初始化频道页面
     */
    private void initNewsFragment(CategoryModel categoryModel) {
        // The model is stored before the null checks, so a call made before the view is bound is
        // not lost; initView applies it again once viewPager exists.
        this.categoryModel = categoryModel;

        if (viewPager == null) {
            return;
        }
        if (categoryModel == null) {
            return;
        }

        areaActionbar.setVisibility(isAreaActionbar ? View.VISIBLE : View.GONE);
        tvLeftTitle.setVisibility(isShowtle ? View.VISIBLE : View.GONE);
        llScTool.setVisibility(isShowTool ? View.VISIBLE : View.GONE);
        tvTitle.setText(categoryModel.getName() == null ? "" : categoryModel.getName());


        // Only a district that has child channels builds pages and ads. Ids 90 to 94 go through
        // setCategoryModels, which merges with the stored lists and shows the sub-tab tools. Any
        // other id shows its children directly through refreshNewsFragment, and city is left
        // empty.
        if (categoryModel.getChild() != null && categoryModel.getChild().size() > 0) {
            if (categoryModel.getId() == 90) {
                city = "禅城";
                setCategoryModels(categoryModel.getChild(), true);
                subTabTool.setVisibility(View.VISIBLE);
            } else if (categoryModel.getId() == 91) {
                city = "南海";
                setCategoryModels(categoryModel.getChild(), true);
                subTabTool.setVisibility(View.VISIBLE);
            } else if (categoryModel.getId() == 92) {
                city = "顺德";
                setCategoryModels(categoryModel.getChild(), true);
                subTabTool.setVisibility(View.VISIBLE);
            } else if (categoryModel.getId() == 93) {
                city = "高明";
                setCategoryModels(categoryModel.getChild(), true);
                subTabTool.setVisibility(View.VISIBLE);
            } else if (categoryModel.getId() == 94) {
                city = "三水";
                setCategoryModels(categoryModel.getChild(), true);
                subTabTool.setVisibility(View.VISIBLE);
            } else {
                city = "";
                refreshNewsFragment(categoryModel.getChild());
            }
            // Redraws the ad strip with the previously stored ads, so that switching district
            // re-filters them by the new district name.
            showAd(ads);
        }

    }

    /**
     * Rebuilds every page from the given channels and persists them as the district's shown list.
     * The list must be non-null, and this.categoryModel must be set, because its id is read for
     * each page.
     */
    private void refreshNewsFragment(List<CategoryModel> categoryModels) {

        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.clear();
        }

        if (listTitle != null && listTitle.size() > 0) {
            listTitle.clear();
        }

        // New list instances are built for each rebuild; the old lists were cleared just above.
        fragmentList = new ArrayList<>();
        listTitle = new ArrayList<>();

        Gson gson = App.getGson();
        String str = gson.toJson(categoryModels);
        // Writing the shown list here and recording the same JSON in oldColumn lets showFragment
        // tell later edits apart from what is on screen.
        setRegionColumn(str);
        oldColumn = str;
        for (CategoryModel categoryModel : categoryModels) {
            NewsFragment newsFragment = new NewsFragment("五区页");

            if (this.categoryModel != null) {
                if (this.categoryModel.getId() == 90) {
                    // For each of ids 90 to 94 the page gets the same city string chosen in
                    // initNewsFragment; other ids leave the page's city unset.
                    newsFragment.setPageCityInfo(city);
                } else if (this.categoryModel.getId() == 91) {

                    newsFragment.setPageCityInfo(city);
                } else if (this.categoryModel.getId() == 92) {
                    newsFragment.setPageCityInfo(city);
                } else if (this.categoryModel.getId() == 93) {
                    newsFragment.setPageCityInfo(city);
                } else if (this.categoryModel.getId() == 94) {
                    newsFragment.setPageCityInfo(city);
                }
            }
            // The parent district id is passed with each child channel so that the page knows
            // which district it belongs to.
            newsFragment.setCategoryModel(false, categoryModel, this.categoryModel.getId());
            fragmentList.add(newsFragment);
            listTitle.add(categoryModel.getName());
        }


        FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager(), listTitle, fragmentList);
        viewPager.setAdapter(adapter);

        // With exactly one channel the tab row is hidden; zero or several channels keep it
        // visible.
        if (fragmentList.size() == 1) {
            tabCantainer.setVisibility(View.GONE);
        } else {
            tabCantainer.setVisibility(View.VISIBLE);
        }

        // Tab binding is posted 100 ms later and skipped if either view field is null by then, for
        // example once the view has been torn down.
        myTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myTab == null || viewPager == null) return;
                myTab.setupWithViewPager(viewPager);
            }
        }, 100);

        // Each rebuild adds this listener to the pager again; it stops all video playback and logs
        // the newly selected channel title.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any video playing on the page being left is stopped before the new page shows.
                GSYVideoManager.releaseAllVideos();//切换时处理当前播放的视频
                try {
                    //五区阿里上报
                    AliQtTracker.trackChannelClick(App.refererPage, listTitle.get(position), tvTitle.getText().toString());

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", listTitle.get(position));
                    jsonObject.put("page_title", "区域");
                    AppLog.onEventV3("news_top_tab", jsonObject);//AppLog新闻列表顶部频道切换

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // When the app bar is fully expanded (offset 0) the compact row of region actions is
        // hidden; any scroll away from fully expanded shows it.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    llRegionActions.setVisibility(View.GONE);
                } else {
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        llRegionActions.setVisibility(View.VISIBLE);
                    } else {
                        llRegionActions.setVisibility(View.VISIBLE);
                    }
                }


            }
        });
        llRegionActionsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Tapping "more" in the compact row expands the app bar again, which brings back
                // the full ad strip and hides the row through the offset listener.
                appBarLayout.setExpanded(true);
            }
        });
    }

    private void showChangeAreaFragment() {
        citySelectlistener = new OnItemSelectListener() {
            @Override
            public void OnItem(Object object) {
                // The dialog hands back an Object that is cast to CategoryModel, so it must return
                // a CategoryModel from the category list.
                CategoryModel categoryModel = (CategoryModel) object;
                // Applying the pick rebuilds the pages and ads through initNewsFragment before the
                // host listener hears about it.
                setCategoryModel(categoryModel);
                if (listener != null) {
                    listener.OnItem(categoryModel.getName());
                }

                try {
                    //五区阿里上报
                    AliQtTracker.trackDpCityClick(categoryModel.getName());

                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("city_name", categoryModel.getName());
                    AppLog.onEventV3("choose_city", jsonObject2);//AppLog顶部切换城市点击事件

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };


        ChangeCityFragment changeCityFragment = new ChangeCityFragment();
        // The dialog gets the full district list, the current district and the callback built
        // above.
        changeCityFragment.setCategoryList(categoryList, categoryModel, citySelectlistener);
        changeCityFragment.show(getParentFragmentManager(), "");
        BehaviorUtil.onEvent(mContext, "main_select_area", "main_select_area_action", "main_select_area_item_action");

    }

    @Override
    public void showFragment() {
        // Reloads the stored shown list when it differs from what the pager was built from. Null
        // or empty stored text leaves the page unchanged, as does text equal to oldColumn. The
        // merge runs with isUserDis false, so no channel is removed from the stored lists on this
        // path.
        String column = getRegionColumn();
        if (TextUtils.isEmpty(column)) {
            return;
        }
        if (!TextUtils.equals(column, oldColumn)) {
            List<CategoryModel> show = App.getGson().fromJson(column, new TypeToken<List<CategoryModel>>() {
            }.getType());
            setCategoryModels(show, false);
        }
    }


    /**
     * Merges the incoming server channel list with the district's stored shown list, deleted list
     * and previous server list, then rebuilds the pages. If the stored server list equals the
     * incoming one, the stored shown list is used as it is. A first load, or an empty change
     * marker, resets: the incoming list is stored as the server list, the deleted list is cleared,
     * and the incoming channels are shown.
     */
    private void setCategoryModels(List<CategoryModel> categories, boolean isUserDis) {
        if (categories == null || categories.size() == 0) {
            return;
        }

        //本地记录的服务器最新栏目
        String oldColumn = getOldRegionColumn();

        //当前服务器最新栏目
        String currentColumn = App.getGson().toJson(categories);

        //当前的频道栏目
        String show = getRegionColumn();
        String hide = getDelRegionColumn();

        List<CategoryModel> columnModels = App.getGson().fromJson(show, new TypeToken<List<CategoryModel>>() {
        }.getType());
        List<CategoryModel> delColumnModels = new ArrayList<>();
        if (!TextUtils.isEmpty(hide)) {
            delColumnModels = App.getGson().fromJson(hide, new TypeToken<List<CategoryModel>>() {
            }.getType());
        }

        // Equal JSON text means an unchanged server list, so the user's stored order and choices
        // are kept as they are.
        if (TextUtils.equals(oldColumn, currentColumn)) {//服务器前后两次数据相同
            refreshNewsFragment(columnModels);
        } else {

            if (TextUtils.isEmpty(oldColumn)) {//第一次获取后台记录为0,本地记录则和服务器获取到的数据一样
                setOldRegionColumn(currentColumn);
                setDelRegionColumn("");
                refreshNewsFragment(categories);
                return;
            }

            String changeColumn = getChangeRegionColumn();
            if (TextUtils.isEmpty(changeColumn)) {
                setOldRegionColumn(currentColumn);
                setDelRegionColumn("");
                refreshNewsFragment(categories);
                return;
            }


            // Only an empty change marker would set this value, and that case has already returned
            // above.
            String localColumn = "";
            if (TextUtils.isEmpty(changeColumn)) {
                localColumn = "0";
            }
            List<CategoryModel> models = new ArrayList<>();//本地记录的栏目


            //记录移动位置
            Map<Integer, CategoryModel> moveMap = new HashMap<>();

            List<CategoryModel> minusModel = new ArrayList<>();

            boolean moveLocal = false;

            // models holds every channel the user has seen, both shown and deleted; it is used to
            // spot channels that are new on the server.
            models.addAll(columnModels);
            models.addAll(delColumnModels);
            for (CategoryModel categoryModel : models) {
                moveLocal = false;
                // Inner pass: moveLocal records whether the outer channel still exists on the
                // server. Each server channel whose id is absent from models is recorded under its
                // server index. The map keeps one entry per index, so repeating this for every
                // outer channel does not add duplicates.
                for (int i = 0; i < categories.size(); i++) {
                    CategoryModel categoryModel1 = categories.get(i);
                    if (categoryModel1.getId() == categoryModel.getId()) {
                        moveLocal = true;
                    }
                    boolean oldMove = false;
                    for (CategoryModel categoryModel2 : models) {
                        if (categoryModel1.getId() == categoryModel2.getId()) {
                            oldMove = true;
                            break;
                        }
                    }
                    if (!oldMove) {
                        moveMap.put(i, categoryModel1);
                    }


                }
                if (!moveLocal) {
                    // A channel that the server no longer lists is marked for removal, except one
                    // with id -999, which is always kept.
                    if (categoryModel.getId() != -999) {
                        minusModel.add(categoryModel);
                    }

                }
            }

            for (CategoryModel categoryModel : minusModel) {
                if (columnModels.contains(categoryModel)) {
                    // Removal from either list uses CategoryModel's equality and only happens when
                    // isUserDis is true, which is the case for the district-load path but not for
                    // showFragment.
                    if (isUserDis) {
                        columnModels.remove(categoryModel);
                    }

                }
                if (delColumnModels.contains(categoryModel)) {
                    if (isUserDis) {
                        delColumnModels.remove(categoryModel);
                    }

                }
            }

            // New channels are inserted at their server index when that index is below the last
            // position of the shown list; otherwise they are appended. Example: stored shown
            // [A,B], deleted [C], server [A,D,C]. B is dropped, leaving [A]; D at index 1 is not
            // below 0, so it is appended, giving [A,D].
            for (Integer i : moveMap.keySet()) {
                if (i < columnModels.size() - 1) {
                    columnModels.add(i, moveMap.get(i));
                } else {
                    columnModels.add(moveMap.get(i));
                }
            }

            // The incoming list becomes the stored server list, and an empty deleted list is
            // stored as an empty string, which the isEmpty check at the top of the next merge
            // treats as no deletions.
            oldColumn = App.getGson().toJson(categories);
            hide = delColumnModels == null || delColumnModels.size() == 0 ? "" : App.getGson().toJson(delColumnModels);
            setOldRegionColumn(oldColumn);
            setDelRegionColumn(hide);
            // Rebuilding also stores the merged list as the shown list and records it in the
            // oldColumn field.
            refreshNewsFragment(columnModels);

        }


    }

    /**
     * Re-applies the first hot word as the search hint after the list changes; a null or empty
     * list, or an unbound search field, leaves the hint unchanged.
     */
    public void refreshKeyWord() {
        if (App.hotWords != null && App.hotWords.size() > 0) {
            if (edtSearch != null) {

                App.hotWords.get(0).getKeyWord();

                edtSearch.setHint(App.hotWords != null && App.hotWords.size() > 0 ? App.hotWords.get(0).getKeyWord() : "");
            }
        }
    }


    public void showAreaActionbar(Boolean isAreaActionbar) {
        this.isAreaActionbar = isAreaActionbar;
    }

    public void showTitle(Boolean isShowtle) {
        this.isShowtle = isShowtle;
    }

    public void showAddToDesk(Boolean isShowAddToDesk) {
        this.isShowAddToDesk = isShowAddToDesk;
    }


    /**
     * Public entry that goes straight to initNewsFragment, so it can be called before the view
     * exists and is then applied in initView.
     */
    public void setCategoryModel(CategoryModel categoryModel) {
        initNewsFragment(categoryModel);
    }

    public void setCategoryList(List<CategoryModel> categoryList) {
        this.categoryList = categoryList;
    }

    public void setOnRegionSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void showTool(Boolean isShowTool) {
        this.isShowTool = isShowTool;
    }

    /**
     * Finds a district by id in categoryList and applies it as if it had been picked in the
     * dialog; an unknown id, or a null or empty list, changes nothing and notifies no one.
     */
    public void changeDistrictCategory(int categoryId) {
        if (categoryList == null || categoryList.isEmpty()) return;
        CategoryModel target = null;
        for (CategoryModel categoryModel : categoryList) {
            if (categoryModel.getId() == categoryId) {
                target = categoryModel;
                break;
            }
        }

        if (target != null) {
            setCategoryModel(target);
            if (listener != null) {
                listener.OnItem(target.getName());
            }
        }
    }

    /**
     * Must be called before initView; it only sets the flag that initView reads.
     */
    public void initStatusBar() {
        haveStatusBar = true;
    }

    /**
     * Keeps the list for later district switches and draws it at once; calling this before the
     * view is bound would reach null view fields in refreshAd.
     */
    public void showAd(List<AdsModel> ad) {
        this.ads = ad;
        refreshAd(ads);
    }

    private void refreshAd(List<AdsModel> ads) {
        if (ads == null || ads.size() == 0) {
            hsAdcontent.setVisibility(View.GONE);
            llRegionActionsCantainer.setVisibility(View.GONE);
            return;
        }
        // An ad qualifies when its areas text contains the current district name as a substring;
        // ads with null or empty areas, and every ad when the district has no name, are skipped.
        fiveAreaTopAd = new ArrayList<>();
        for (AdsModel adsModels : ads) {
            if (adsModels.getAreas() == null || adsModels.getAreas().length() <= 0) {
                continue;
            }
            if (categoryModel != null && categoryModel.getName() != null && categoryModel.getName().length() > 0) {
                if (adsModels.getAreas().contains(categoryModel.getName())) {
                    fiveAreaTopAd.add(adsModels);
                }
            }
        }
        if (fiveAreaTopAd == null || fiveAreaTopAd.size() == 0) {
            hsAdcontent.setVisibility(View.GONE);
            llRegionActionsCantainer.setVisibility(View.GONE);
            return;
        }
        hsAdcontent.setVisibility(View.VISIBLE);
        llRegionActionsCantainer.setVisibility(View.VISIBLE);
        llContent.removeAllViews();
        llRegionActions.removeAllViews();

        // Item width starts from the first value of the screen size. A quarter of it shows four
        // items; with more than four ads a 4.5 divisor leaves part of the next item visible.
        // Example: 1080 gives 270 per item, or 240 with five ads.
        int itemHeight = CommonUtils.getScreenSize(mContext)[0]
                - (int) CommonUtil.dip2px(mContext, 0f);
        int margin = (int) (itemHeight / 4f);
        if (fiveAreaTopAd.size() > 4) {
            margin = (int) ((itemHeight) / 4.5f);
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Both the strip items and the compact action items carry their AdsModel as the
                // view tag, so this one listener serves both; a missing or other tag is ignored.
                final Object tag = v.getTag();

                if (tag == null) return;
                if (!(tag instanceof AdsModel)) return;
                AdsModel adModel1 = (AdsModel) tag;
                if (adModel1 != null) {
                    NewsIntentUtils.startAdsActivity(mContext, adModel1);
                    try {
                        //五区阿里上报
                        AliQtTracker.trackAdClick(App.refererPage, "" + categoryModel.getName(), city, "", "资讯", "" + adModel1.getId(), "" + adModel1.getTitle(), "0");

                        TrackerUtils.adsByHomeClick(String.valueOf(adModel1.getId()), adModel1.getTitle(), adModel1.getUrl());

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("module_type", "滚动横条");
                        jsonObject.put("ad_place", "频道新闻列表");
                        jsonObject.put("ad_id", "" + adModel1.getId());
                        jsonObject.put("ad_name", adModel1.getTitle());
                        AppLog.onEventV3("ad_space_click", jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };


        for (int i = 0; i < fiveAreaTopAd.size(); i++) {


            AdsModel adModel = fiveAreaTopAd.get(i);

            View view1 = LayoutInflater.from(mContext).inflate(R.layout.view_area5_top_item, llContent, false);

            ImageView imageView = view1.findViewById(R.id.iv_img);
            TextView textView = view1.findViewById(R.id.tv_name);

            // The item is added before its layout params are adjusted, so that the params it has
            // been given are the ones whose width is changed.
            llContent.addView(view1);

            ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
            if (layoutParams == null) {
                view1.setLayoutParams(new LinearLayout.LayoutParams(margin, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                layoutParams.width = margin;
            }


            // The icon is sized square, as a width converted from dp and the same height.
            ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
            layoutParams1.width = CommonUtil.dip2px(mContext, 44f);
            layoutParams1.height = (int) (layoutParams1.width * (44f / 44f));
            imageView.setLayoutParams(layoutParams1);

            Context context = mContext;
            String imgpath = adModel.getImgpath();
            imgpath = imgpath == null ? "" : adModel.getImgpath();
            HCUtils.loadWebImg(context, imageView, imgpath);
            textView.setText(adModel.getTitle() != null ? adModel.getTitle() : "");
            view1.setTag(adModel);
            view1.setOnClickListener(onClickListener);


            // Exposure is logged once per ad each time the strip is rebuilt, with a 1-based
            // position.
            try {
                //五区阿里上报
                AliQtTracker.trackAdExpose(App.refererPage, categoryModel.getName() == null ? "" : categoryModel.getName(), city, "五区广告位", "", "" + adModel.getId(), "" + adModel.getTitle(), "" + (i + 1));
                TrackerUtils.adsByHomeShow(String.valueOf(adModel.getId()), adModel.getTitle(), adModel.getUrl());

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("module_type", "滚动横条");
                jsonObject.put("ad_place", "频道新闻列表");
                jsonObject.put("ad_id", "" + adModel.getId());
                jsonObject.put("ad_name", adModel.getTitle());
                AppLog.onEventV3("ad_space_exposure", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Only the first two matching ads also go into the compact row shown while the app bar
            // is collapsed.
            if (i < 2) {
                View actionView = LayoutInflater.from(mContext).inflate(R.layout.layout_region_action_item,
                        llRegionActions, false);

               ImageView ivAction = actionView.findViewById(R.id.iv_region_action);
                actionView.setTag(adModel);
                HCUtils.loadWebImg(mContext, ivAction, adModel.getImgpath() != null ? adModel.getImgpath() : "");

                actionView.setOnClickListener(onClickListener);

                llRegionActions.addView(actionView);
            }


        }
        // The compact row starts hidden and the bar expanded, matching the offset listener's state
        // at offset 0.
        llRegionActions.setVisibility(View.GONE);
        appBarLayout.setExpanded(true);

    }


    @Override
    public void onDestroy() {
        BroadcastManagerUtil.getInstance(mContext).destroy("SUBCHANNEL");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The receiver is removed here and again in onDestroy, since it is registered in
        // initListener and so belongs to the view.
        BroadcastManagerUtil.getInstance(mContext).destroy("SUBCHANNEL");
        super.onDestroyView();
    }

    /**
     * Reads the district's stored shown list; it returns null when no district is set or the id is
     * outside 90 to 94, and an empty string when nothing is stored yet.
     */
    private String getRegionColumn() {
        if (categoryModel == null) {
            return null;
        }
        String result = null;

        if (categoryModel.getId() == 90) {//禅城

            result = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.ChanchengColumn, "");
        } else if (categoryModel.getId() == 91) {

            result = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.NanhaiColumn, "");
        } else if (categoryModel.getId() == 92) {

            result = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.ShundeColumn, "");
        } else if (categoryModel.getId() == 93) {

            result = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.GaomingColumn, "");
        } else if (categoryModel.getId() == 94) {

            result = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.SanshuiColumn, "");
        }

        return result;
    }

    /**
     * Each set/get*RegionColumn helper maps ids 90 to 94 to one key per district and does nothing
     * for other ids; these setters read categoryModel without a null check, so a district must be
     * set first.
     */
    private void setRegionColumn(String column) {
        if (categoryModel.getId() == 90) {//禅城

            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ChanchengColumn, column);
        } else if (categoryModel.getId() == 91) {


            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.NanhaiColumn, column);
        } else if (categoryModel.getId() == 92) {


            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ShundeColumn, column);
        } else if (categoryModel.getId() == 93) {


            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.GaomingColumn, column);
        } else if (categoryModel.getId() == 94) {


            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.SanshuiColumn, column);
        }
    }

    private void setOldRegionColumn(String column) {
        if (categoryModel.getId() == 90) {

            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ChanchengOldColumn, column);
        } else if (categoryModel.getId() == 91) {

            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.NanhaiOldColumn, column);
        } else if (categoryModel.getId() == 92) {

            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ShundeOldColumn, column);
        } else if (categoryModel.getId() == 93) {

            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.GaomingOldColumn, column);
        } else if (categoryModel.getId() == 94) {
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.SanshuiOldColumn, column);
        }
    }


    private void setDelRegionColumn(String column) {
        if (categoryModel.getId() == 90) {

            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ChanchengDeleteColumn, column);
        } else if (categoryModel.getId() == 91) {
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.NanhaiDeleteColumn, column);
        } else if (categoryModel.getId() == 92) {
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ShundeDeleteColumn, column);
        } else if (categoryModel.getId() == 93) {
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.GaomingDeleteColumn, column);
        } else if (categoryModel.getId() == 94) {
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.SanshuiDeleteColumn, column);
        }
    }

    /**
     * Reads the district's previous server list through the application context, unlike the shown
     * and deleted lists, which use the activity.
     */
    private String getOldRegionColumn() {
        String result = null;
        if (categoryModel.getId() == 90) {//禅城

            result = (String) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.ChanchengOldColumn, "");
        } else if (categoryModel.getId() == 91) {

            result = (String) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.NanhaiOldColumn, "");
        } else if (categoryModel.getId() == 92) {

            result = (String) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.ShundeOldColumn, "");
        } else if (categoryModel.getId() == 93) {

            result = (String) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.GaomingOldColumn, "");
        } else if (categoryModel.getId() == 94) {

            result = (String) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.SanshuiOldColumn, "");
        }
        return result;
    }

    /**
     * The change marker is only read here; an empty value makes setCategoryModels reset the
     * district to the server list.
     */
    private String getChangeRegionColumn() {
        String result = null;
        if (categoryModel.getId() == 90) {//禅城

            result = (String) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.ChanchengColumnChange, "");
        } else if (categoryModel.getId() == 91) {

            result = (String) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.NanhaiColumnChange, "");
        } else if (categoryModel.getId() == 92) {

            result = (String) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.ShundeColumnChange, "");
        } else if (categoryModel.getId() == 93) {

            result = (String) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.GaomingColumnChange, "");
        } else if (categoryModel.getId() == 94) {

            result = (String) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.SanshuiColumnChange, "");
        }
        return result;
    }

    /**
     * Returns the district's stored deleted list, or an empty string when none has been saved yet.
     */
    private String getDelRegionColumn() {
        String result = null;
        if (categoryModel.getId() == 90) {

            result = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.ChanchengDeleteColumn, "");
        } else if (categoryModel.getId() == 91) {
            result = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.NanhaiDeleteColumn, "");
        } else if (categoryModel.getId() == 92) {
            result = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.ShundeDeleteColumn, "");
        } else if (categoryModel.getId() == 93) {
            result = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.GaomingDeleteColumn, "");
        } else if (categoryModel.getId() == 94) {
            result = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.SanshuiDeleteColumn, "");
        }
        return result;
    }


}
