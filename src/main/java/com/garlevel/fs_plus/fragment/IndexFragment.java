/*
 * Builds and runs the home news tabs: a ViewPager of per-channel fragments, the IndexTabLayout
 * strip and the styling of the top bar. setCategoryModels merges the server channel list with the
 * user's column lists stored in SharedPreferences, then hands the result to initNewsFragment,
 * which creates one fragment and one tab title per channel and selects the default page.
 * categoryModels is the shared page order, indexed by ViewPager position in the page listener,
 * setChannelStyle, the broadcast receivers and the channel-chooser result listener. Page selection
 * and visibility changes drive channel exposure tracking through mIndexPageExpose, mPageParams and
 * mCurCategory.
 */
package com.garlevel.fs_plus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.AppLog;
import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.utils.MD5;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SubCategoryActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.broadcast.fragment.PodCastMainFragment;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageExposeItem;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.util.track.TrackParamUtil;
import com.garlevel.fs_plus.fragment.foshanhao.FoshanhaoFragment;
import com.garlevel.fs_plus.index.data.entity.SpecialTitle;
import com.garlevel.fs_plus.index.fragment.DynamicFeedFragment;
import com.garlevel.fs_plus.index.util.CategoryHelper;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.OnItemPageClick;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.garlevel.tracker.exposure.ExposureUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public class IndexFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.my_tab)
    IndexTabLayout myTab;
    @BindView(R.id.ib_tab_add)
    ImageButton ibTabAdd;
    @BindView(R.id.appBarLayout1)
    LinearLayout appBarLayout1;
    @BindView(R.id.appBarLayout0)
    ImageView appBarLayout0;
    @BindView(R.id.appBarLayout)
    LinearLayout appBarLayout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    /**
     * Banner colours keyed by channel id as a string, filled by refreshTop; a value of 0 means no
     * usable colour. setChannelStyle reads it only for channels whose showStyle is 1.
     */
    HashMap<String, Integer> bannerColorMap = new HashMap<String, Integer>();

    /**
     * Passed together to every IndexEventTracker start and end call, so a channel session is
     * opened and closed with the same objects.
     */
    private final PageExposeItem mIndexPageExpose = new PageExposeItem();
    private final PageTrackParams mPageParams = PageTrackParams.getParams(19);

    private List<Fragment> fragmentList;
    private List<CategoryModel> categoryModels;
    private List<CategoryModel> lessonModels;
    private List<String> listTitle;
    private List<String> tabTitle;
    /**
     * JSON last written to MyColumn by initNewsFragment; showFragment compares against it to skip
     * rebuilding when the stored list has not changed.
     */
    private String oldColumn;
    /**
     * True only while initNewsFragment is building pages; the MOVETABAI receiver ignores
     * broadcasts during that window.
     */
    private boolean isInitTab = false;
    /**
     * Set by the exposure callback in onViewCreated; page-switch tracking in onPageSelected runs
     * only while this is true.
     */
    private boolean isFragmentVisibility;

    private CategoryModel mCurCategory;

    /**
     * Toolbar background images keyed by the MD5 of the toolbar background string; setChannelStyle
     * uses an image only when an entry exists for the current channel.
     */
    HashMap<String, BitmapDrawable> toolbarBgs = new HashMap<String, BitmapDrawable>();
    OnItemPageClick onItemPageClick;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Releases all players before the new page is styled and reported, so video from
                // the previous channel does not keep playing behind it.
                GSYVideoManager.releaseAllVideos();
                setChannelStyle(position);
                if (onItemPageClick != null) {
                    onItemPageClick.onItemPage(position);
                }
                // listTitle.get(position) and JSONObject.put can throw; the catch keeps a tracking
                // failure from interrupting the page switch, which has already been styled above.
                try {
                    AliQtTracker.trackChannelClick(App.refererPage, listTitle.get(position), "");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("button_name", listTitle.get(position));
                    jsonObject.put("page_title", "新闻");
                    AppLog.onEventV3("news_top_tab", jsonObject);
                    //首页 一级栏目（tab栏名称）
                    TrackerUtils.KEY_MAIN_TOP_LV1 = "推荐";
                    //首页 二级栏目（tab栏名称）
                    TrackerUtils.KEY_MAIN_TOP_LV2.put(TrackerUtils.KEY_MAIN_TOP_LV1,
                            listTitle.get(position));
                    // Order matters: the session is ended against the old mCurCategory, then
                    // mCurCategory moves to the new page, then start and show are reported for it.
                    // Moving from page 0 to page 2 closes channel 0 and opens channel 2. While
                    // hidden, the exposure callback handles start and end instead.
                    if (isFragmentVisibility) {
                        IndexEventTracker.trackChannelPageEnd(mIndexPageExpose, mPageParams, mCurCategory);
                        updateCurCategory(position);
                        IndexEventTracker.trackChannelPageStart(mIndexPageExpose, mPageParams);
                        IndexEventTracker.trackNewsChannelShow(mPageParams, mCurCategory);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is tied to the view lifecycle, so it stops when the view is destroyed.
        // Channels are matched by id. No match leaves the current page unchanged.
        getParentFragmentManager().setFragmentResultListener("NewsChannelFragment.reqCategoryChoose", getViewLifecycleOwner(),
                (requestKey, result) -> {
                    CategoryModel categoryModel = NewsChannelFragment.getChooseCategory(result);
                    if (categoryModel == null || categoryModels == null || categoryModels.isEmpty()) {
                        return;
                    }
                    int index = -1;
                    for (int i = 0; i < categoryModels.size(); i++) {
                        if (categoryModels.get(i).getId() == categoryModel.getId()) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        viewPager.setCurrentItem(index);
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TrackParamUtil.setTrackNode(view, mPageParams);
        // Fires when the view crosses half visibility. Becoming visible starts a session for
        // mCurCategory and becoming hidden ends it. Unit.INSTANCE is returned because the callback
        // is a Kotlin function type.
        ExposureUtil.onVisibilityChange(view, 0.5f, false,
                (view1, visible) -> {
                    isFragmentVisibility = visible;
                    if (visible) {
                        IndexEventTracker.trackChannelPageStart(mIndexPageExpose, mPageParams);
                        IndexEventTracker.trackNewsChannelShow(mPageParams, mCurCategory);
                    } else {
                        IndexEventTracker.trackChannelPageEnd(mIndexPageExpose, mPageParams, mCurCategory);
                    }
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 顶部样式设置
     */
    private void setChannelStyle(int position) {
        // Picks one of four top-bar looks for the channel at position. A cached toolbar image wins
        // first. Next comes the channel's own colour, which gives white tabs only when
        // backgroundPath is also set. Last is a banner colour, used only when showStyle is 1.
        // Anything else falls back to the default look. Example: showStyle 1, no channel colour,
        // no toolbar image and banner 0xFFFF0000 gives white tabs on a red tab row.
        String toolbarBackground = null;
        String backgroundPath = null;
        if (categoryModels.get(position) != null && categoryModels.get(position).getCategoryExt() != null) {
            toolbarBackground = categoryModels.get(position).getCategoryExt().getToolbarBackground();
            //整个切换背景
            backgroundPath = categoryModels.get(position).getCategoryExt().getBackgroundPath();
        }

        int showStyle = 0;
        if (categoryModels.get(position) != null) {
            showStyle = categoryModels.get(position).getShowStyle();
        }
        int bg = 0;
        boolean hasChannelColor = false;
        String checked = categoryModels.get(position).getColor();
        if (!TextUtils.isEmpty(checked)) {
            // Color.parseColor throws on a bad format. hasChannelColor then stays false and the
            // colour is ignored.
            try {
                bg = Color.parseColor(checked);
                hasChannelColor = true;
            } catch (Exception e) {
                //颜色格式无效时使用默认样式
            }
        }

        int banner = 0;
        // Looks up by the id turned into a string, matching the trimmed key that refreshTop
        // stores.
        if (bannerColorMap.get("" + categoryModels.get(position).getId()) != null) {
            banner = bannerColorMap.get("" + categoryModels.get(position).getId());
        }

        //无特殊样式还原原始样式
        if (!hasChannelColor && (TextUtils.isEmpty(toolbarBackground) || toolbarBgs.get(MD5.Md5(toolbarBackground)) == null) && (showStyle != 1 || banner == 0)) {
            // Default look: no valid channel colour, no cached toolbar image, and either showStyle
            // is not 1 or no banner colour is stored.
            appBarLayout0.setBackgroundColor(Color.TRANSPARENT);
            appBarLayout0.setImageDrawable(null);
            myTab.resetDefault(position);
            ibTabAdd.setImageResource(R.drawable.icon_index_add);
            llTab.setBackgroundColor(Color.TRANSPARENT);
        } else {//自定义标题背景
            // A cached toolbar image takes priority over both the channel colour and the banner
            // colour. The tabs themselves keep the default style.
            if (!TextUtils.isEmpty(toolbarBackground) && toolbarBgs.get(MD5.Md5(toolbarBackground)) != null) {
                appBarLayout0.setBackgroundColor(Color.TRANSPARENT);
                appBarLayout0.setImageDrawable(toolbarBgs.get(MD5.Md5(toolbarBackground)));
                myTab.resetDefault(position);
                ibTabAdd.setImageResource(R.drawable.icon_index_add);
                llTab.setBackgroundColor(Color.TRANSPARENT);
            } else {
                if (hasChannelColor) {//栏目设定
                    appBarLayout0.setBackgroundColor(Color.TRANSPARENT);
                    appBarLayout0.setImageDrawable(null);
                    // A channel colour alone still gives the default look; the white tabs and
                    // coloured row need a non-empty backgroundPath as well.
                    if (!TextUtils.isEmpty(backgroundPath)) {
                        myTab.resetStyle(position, mContext.getResources().getColor(R.color.text_color_write), mContext.getResources().getColor(R.color.text_color_write), mContext.getResources().getDrawable(R.drawable.img_tab_indicator_white));
                        ibTabAdd.setImageResource(R.drawable.icon_index_add_white);
                        llTab.setBackgroundColor(bg);
                    } else {
                        myTab.resetDefault(position);
                        ibTabAdd.setImageResource(R.drawable.icon_index_add);
                        llTab.setBackgroundColor(Color.TRANSPARENT);
                    }
                } else {//banner点击
                    // Reached only when showStyle is 1 and banner is non-zero, because the other
                    // cases were handled by the branches above.
                    appBarLayout0.setBackgroundColor(Color.TRANSPARENT);
                    appBarLayout0.setImageDrawable(null);
                    myTab.resetStyle(position, mContext.getResources().getColor(R.color.text_color_write), mContext.getResources().getColor(R.color.text_color_write), mContext.getResources().getDrawable(R.drawable.img_tab_indicator_white));
                    ibTabAdd.setImageResource(R.drawable.icon_index_add_white);
                    llTab.setBackgroundColor(banner);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // A "change" extra rebuilds the pages from the MyColumn list stored in preferences,
        // through showFragment.
        BroadcastManagerUtil.getInstance(mContext).addAction("CHANNEL", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                if ("change".equals(intent.getStringExtra("String"))) {
                    showFragment();
                    return;
                }
            }
        });
        BroadcastManagerUtil.getInstance(mContext).addAction("INDEX_CHANNEL_CHANGE", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                // toIntOrNull yields null for a missing or non-numeric extra, and the broadcast is
                // then ignored.
                Integer categoryId = StringsKt.toIntOrNull(intent.getStringExtra("String"));
                if (categoryId == null || categoryModels == null || categoryModels.isEmpty()) {
                    return;
                }
                //查找对应频道的位置
                int index = -1;
                for (int i = 0; i < categoryModels.size(); i++) {
                    if (categoryModels.get(i).getId() == categoryId) {
                        index = i;
                        break;
                    }
                }
                //频道在当前列表中则切换，否则打开子栏目页
                if (-1 != index && viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > index) {
                    viewPager.setCurrentItem(index);
                } else {
                    SubCategoryActivity.startActivity(requireContext(), categoryId);
                }
            }
        });
        //切换到动态频道
        BroadcastManagerUtil.getInstance(mContext).addAction("MOVETABAI", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                // Selects the first channel with redirect type 5, the type initNewsFragment builds
                // a DynamicFeedFragment for. The tab is set and restyled directly, and nothing
                // happens if no such channel exists.
                if (categoryModels == null || categoryModels.size() <= 0 || isInitTab) return;
                for (int i = 0; i < categoryModels.size(); i++) {
                    if (5 == categoryModels.get(i).getRedirectType()) {
                        myTab.setItem(i);
                        //设置样式
                        setChannelStyle(i);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Stored lessonModels are kept as they are when the list is replayed.
     */
    @Override
    protected void initData() {
        // Replays a list that was stored in categoryModels before the view existed
        // (initNewsFragment assigns it before its view check). The stored lessonModels are kept.
        if (categoryModels != null) {
            initNewsFragment(categoryModels);
        }
    }

    /**
     * Stores data in categoryModels before the view check, so a list that arrives before the view
     * exists is kept for initData. Once the view is bound, it saves the list to MyColumn, rebuilds
     * every page and tab title, and selects the default channel. Each channel gets exactly one
     * fragment, chosen in this order: a child list first, then subscribeType 2, then redirect
     * types 3, 4, 5, and otherwise a NewsFragment.
     */
    private void initNewsFragment(List<CategoryModel> data) {
        if (data == null || data.size() == 0) return;
        categoryModels = data;
        if (getActivity() == null
                || viewPager == null) return;
        String myColumn = App.getGson().toJson(data);
        SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.MyColumn, myColumn);
        oldColumn = myColumn;
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (listTitle != null && listTitle.size() > 0) {
            listTitle.clear();
        }
        fragmentList = new ArrayList<>();
        listTitle = new ArrayList<>();
        tabTitle = new ArrayList<>();
        isInitTab = true;
        int defIndex = -1;
        // The flag passed as true to the first page built, except podcast pages, which never clear
        // it. For example, if channel 0 is a podcast, channel 1 still receives true.
        boolean first = true;
        for (int i = 0; i < data.size(); i++) {
            CategoryModel model = data.get(i);
            if (model.getChild() != null && model.getChild().size() > 0) {
                IndexChildFragment childFragment = new IndexChildFragment("首页");
                childFragment.setCategoryModel(first, model, 0);
                fragmentList.add(childFragment);
                first = false;
            }else if(model.getSubscribeType()==2){
                FoshanhaoFragment childFragment = new FoshanhaoFragment();
                childFragment.setCategoryModel(model);
                fragmentList.add(childFragment);
                first = false;
            }else if (3 == model.getRedirectType()) {
                PodCastMainFragment newsFragment = new PodCastMainFragment();
                newsFragment.setCategoryModel(model);
                try {
                    // A redirectUrl that is not an integer leaves chan_id unset, and the fragment
                    // is still added so page and title positions stay aligned.
                    int chan_id = Integer.parseInt(model.getRedirectUrl());
                    Log.i("chan_id=", "" + chan_id);
                    newsFragment.setChan_id(chan_id);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                fragmentList.add(newsFragment);
            }else {
                if (4 == model.getRedirectType()) {
                    DynamicsNewsFragment childFragment = new DynamicsNewsFragment("首页");
                    childFragment.setCategoryModel(first, model, 0);
                    childFragment.setLessonModel(lessonModels);
                    fragmentList.add(childFragment);
                } else if (5 == model.getRedirectType()) {//动态
                    DynamicFeedFragment dynamicFragment = DynamicFeedFragment.newInstance(model);
                    fragmentList.add(dynamicFragment);
                } else {//新闻
                    NewsFragment newsFragment = new NewsFragment("首页");
                    newsFragment.setCategoryModel(first, model, 0);
                    newsFragment.setLessonModel(lessonModels);
                    fragmentList.add(newsFragment);
                }
                first = false;
            }
            listTitle.add(model.getName());
            SpecialTitle specialTitle = new SpecialTitle(model.getName(),
                    model.getCategoryExt() != null ? model.getCategoryExt().getCategoryIcon() : null);
            tabTitle.add(specialTitle.toString());
            // Keeps the first channel marked isDefault; later default marks are ignored.
            if (defIndex < 0 && model.getCategoryExt() != null && model.getCategoryExt().isDefault()) {
                defIndex = i;
            }
        }
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), tabTitle, fragmentList);
        viewPager.setAdapter(adapter);
        // defIndex of -1 means no channel was marked default, so the first page is used.
        if (defIndex <= 0) defIndex = 0;
        // mCurCategory is set before any tracking fires, so the first visibility callback reports
        // the default channel.
        updateCurCategory(defIndex);
        myTab.setFristSelectItem(defIndex);
        myTab.setupWithViewPager(viewPager);
        setChannelStyle(defIndex);
        //回调当前选中的频道
        if (onItemPageClick != null)
            onItemPageClick.onItemPage(defIndex);
        // Cleared only at the end, after the tabs, style and callback are set up; an early return
        // above leaves it false.
        isInitTab = false;
    }

    @Override
    public void showFragment() {
        // initNewsFragment writes MyColumn and oldColumn together, so a rebuild happens only after
        // another writer stores a different list under MyColumn.
        String myColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.MyColumn, "");
        if (TextUtils.isEmpty(myColumn)) return;
        if (TextUtils.equals(myColumn, oldColumn)) return;
        initNewsFragment(App.getGson().fromJson(myColumn, new TypeToken<List<CategoryModel>>() {
        }.getType()));
    }

    /**
     * Takes the server channel list plus lesson models. It skips all work when the server JSON and
     * cache version are unchanged, and otherwise rebuilds the pages from either an initial split
     * or a merge with the user's stored lists. An empty data list returns before lessonModels is
     * updated.
     */
    public void setCategoryModels(List<CategoryModel> data, List<CategoryModel> lessons) {
        if (data == null || data.size() == 0) return;
        lessonModels = lessons;
        if (fragmentList != null) {
            // Only existing NewsFragment pages receive the new lessons; other page types keep what
            // they were given when built.
            for (Fragment item : fragmentList) {
                if (item instanceof NewsFragment) {
                    ((NewsFragment) item).setLessonModel(lessons);
                }
            }
        }

        // Work continues unless the server JSON equals the stored OldColumn and the stored version
        // is at least newVersion. The default of -1 means a first run always continues.
        int ColumnCacheVersion = (Integer) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.ColumnCacheVersion, Integer.valueOf(-1));
        int newVersion = 721;
        // This local shadows the field: it holds the last server list from the OldColumn
        // preference, not the MyColumn JSON.
        String oldColumn = (String) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.OldColumn, "");
        String newColumn = App.getGson().toJson(data);
        if (TextUtils.equals(oldColumn, newColumn) && newVersion <= ColumnCacheVersion)
            return;

        // The version is stored before branching, so each path below runs with it already
        // recorded.
        SharedPreferencesUtils.set(App.getmContext(), SharedPreferencesUtils.SpEnum.ColumnCacheVersion, newVersion);

        //第一次缓存数据
        if (TextUtils.isEmpty(oldColumn)) {
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.OldColumn, newColumn);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.DeleteColumn, "");
            List<CategoryModel> defColumn = new ArrayList<>();
            List<CategoryModel> notDefColumn = new ArrayList<>();
            CategoryHelper.initColumn(defColumn, notDefColumn, data, true);
            newColumn = App.getGson().toJson(data);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.OldColumn, newColumn);
            String deleteItems = notDefColumn.size() == 0 ? "" : App.getGson().toJson(notDefColumn);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.DeleteColumn, deleteItems);
            initNewsFragment(defColumn);
            return;
        }

        //版本升级后处理
        String ColumnChangeJson = (String) SharedPreferencesUtils.get(App.getmContext(), SharedPreferencesUtils.SpEnum.ColumnChange, "");
        //新版本升级无栏目被动操作数据，按初始化加载方式处理
        if (TextUtils.isEmpty(ColumnChangeJson)) {
            List<CategoryModel> defColumn = new ArrayList<>();
            List<CategoryModel> notDefColumn = new ArrayList<>();
            CategoryHelper.initColumn(defColumn, notDefColumn, data, true);
            newColumn = App.getGson().toJson(data);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.OldColumn, newColumn);
            String deleteItems = notDefColumn.size() == 0 ? "" : App.getGson().toJson(notDefColumn);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.DeleteColumn, deleteItems);
            initNewsFragment(defColumn);
            return;
        }

        //进行新版本升级前被动操作数据，按融合处理
        if (!TextUtils.isEmpty(ColumnChangeJson)) {
            // Merge path: MyColumn is the user's current list and DeleteColumn is the list of
            // channels they removed.
            String MyColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.MyColumn, "");
            String DeleteColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.DeleteColumn, "");

            List<CategoryModel> myColumn = App.getGson().fromJson(MyColumn, new TypeToken<List<CategoryModel>>() {
            }.getType());
            //初始化删除栏目
            List<CategoryModel> deleteColumn = new ArrayList<>();
            if (!TextUtils.isEmpty(DeleteColumn)) {
                deleteColumn = App.getGson().fromJson(DeleteColumn, new TypeToken<List<CategoryModel>>() {
                }.getType());
            }

            //不可移动的栏目
            List<CategoryModel> notMoveColumn = CategoryHelper.findNotMoveItems(data);

            List<CategoryModel> outServerRemovedItems = new ArrayList<>();
            //更新我的栏目:找到我的栏目确实下线 或者 对应的栏目在频道管理中被删除的栏目
            List<CategoryModel> notFindMoveColumn = CategoryHelper.updateItemAndFindDelItem(myColumn, data, outServerRemovedItems);
            //更新已删除栏目
            List<CategoryModel> myDeleteColumn = CategoryHelper.updateItemAndFindDelItem(deleteColumn, data, outServerRemovedItems);
            List<CategoryModel> deleteColumnList = new ArrayList<>();
            deleteColumnList.addAll(notFindMoveColumn);
            deleteColumnList.addAll(myDeleteColumn);

            //找到服务端新增 在我的栏目以/或已删除的栏目 的新增项
            List<Pair<Integer, CategoryModel>> notFindItems = new ArrayList<>();
            // Collects server channels that are neither unmovable nor already in the local lists,
            // pairing each with startIndex, the count of earlier movable channels with getFixed()
            // == 1. Example: server list [A unmovable, B fixed and known, C unfixed and new, D
            // fixed and new] gives pairs (1, C) and (1, D), and startIndex ends at 2.
            int i = 0;
            int startIndex = 0;
            while (i < data.size()) {
                CategoryModel item = data.get(i);
                if (item.isFixAndNotMove()) {
                    i++;
                    continue;
                }
                boolean find = false;
                for (CategoryModel itemMy : deleteColumnList) {
                    if (item.getId() == itemMy.getId()) {
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    notFindItems.add(new Pair<>(startIndex, item));
                }
                if (1 == item.getFixed()) {
                    startIndex++;
                }

                i++;
            }

            //删除服务端在我的栏目下线/本地删除的栏目
            for (CategoryModel item : outServerRemovedItems) {
                // remove relies on CategoryModel.equals to match the reported items.
                notFindMoveColumn.remove(item);
                myDeleteColumn.remove(item);
            }
            // The merged list starts with all unmovable server channels in server order, followed
            // by the user's remaining channels.
            notFindMoveColumn.addAll(0, notMoveColumn);//不可移动栏目排在最前

            //处理可查询-找到服务端新增 在我的栏目以/或已删除的栏目
            for (Pair<Integer, CategoryModel> pair : notFindItems) {
                Integer pos = pair.first;
                CategoryModel cate = pair.second;
                if (null == cate) {
                    continue;
                }
                // Example: pos 1 with two unmovable channels gives addPos 3. A position past the
                // end of the list appends instead, and a position equal to the size inserts at the
                // end.
                int addPos = pos + notMoveColumn.size();//位置需偏移不可移动栏目的数量
                if (1 == cate.getFixed()) {//不可以删
                    if (addPos > notFindMoveColumn.size()) {
                        notFindMoveColumn.add(cate);
                    } else {
                        notFindMoveColumn.add(addPos, cate);//要在服务端的第n个位置插入到我的栏目
                    }
                } else {//可以删放已删除的栏目
                    // A new channel that is not fixed is not shown; it goes to the removed list so
                    // the user can add it later.
                    myDeleteColumn.add(cate);
                }
            }

            // OldColumn stores the raw server list, which the next call compares against to detect
            // server changes.
            newColumn = App.getGson().toJson(data);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.OldColumn, newColumn);
            String deleteItems = (null == myDeleteColumn || myDeleteColumn.size() == 0) ? "" : App.getGson().toJson(myDeleteColumn);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.DeleteColumn, deleteItems);
            //合并后的我的栏目
            initNewsFragment(notFindMoveColumn);
        }
    }

    /**
     * Opens the channel chooser on the parent fragment manager, where the result listener
     * registered in initView receives the chosen channel.
     */
    @OnClick({R.id.ib_tab_add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ib_tab_add) {
            new NewsChannelFragment(0).show(getParentFragmentManager(), "");
            BehaviorUtil.onEvent(mContext, "main_sort_channel", "main_sort_channel_action", "main_sort_channel_item_action");
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("button_name", "更多");
                jsonObject.put("page_title", "新闻");
                AppLog.onEventV3("news_top_tab", jsonObject);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // INDEX_CHANNEL_CHANGE and MOVETABAI are dropped with the view; CHANNEL lives until onDestroy.
        BroadcastManagerUtil.getInstance(mContext).destroy("INDEX_CHANNEL_CHANGE");
        BroadcastManagerUtil.getInstance(mContext).destroy("MOVETABAI");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        BroadcastManagerUtil.getInstance(mContext).destroy("CHANNEL");

        super.onDestroy();
    }

    /**
     * Stores a banner colour for a channel and restyles the current page. A blank colour changes
     * nothing. Example: " #FF0000 " is trimmed, parsed to 0xFFFF0000 and stored under the trimmed
     * key. An unparseable colour stores 0, which setChannelStyle treats as no banner colour.
     */
    public void refreshTop(String CategoryID, String CategoryIDKey, String checked) {
        if (!TextUtils.isEmpty(checked)) {
            try {
                checked = checked.trim();
                CategoryIDKey = CategoryIDKey.trim();
                int bg = Color.parseColor(checked);
                bannerColorMap.put(CategoryIDKey, bg);
                setChannelStyle(viewPager.getCurrentItem());
            } catch (Exception e) {
                CategoryIDKey = CategoryIDKey.trim();
                bannerColorMap.put(CategoryIDKey, 0);//未配置
                try {
                    // Wrapped again because the restyle runs inside the catch, where any exception
                    // it throws would otherwise escape.
                    setChannelStyle(viewPager.getCurrentItem());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public int getCurIndex() {
        // Returns 0 while the view is not bound.
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    public List<CategoryModel> getCats() {
        // Returns the field itself, so callers see the current page order and any later
        // reassignment is not reflected in a held reference.
        return categoryModels;
    }

    public void setOnItemPageClick(OnItemPageClick onItemPageClick) {
        this.onItemPageClick = onItemPageClick;
    }


    /**
     * An index outside categoryModels leaves mCurCategory unchanged.
     */
    private void updateCurCategory(int index) {
        if (categoryModels == null) return;
        if (index >= 0 && index < categoryModels.size()) {
            mCurCategory = categoryModels.get(index);
        }
    }
}
