/*
 * Hosts a ViewPager of FoshanhaoNewsFragment pages, one per child category of a CategoryTreeInfo,
 * with a tab strip above it. setCategoryModel stores the tree and builds the pages only once the
 * activity and view pager exist, and initData calls it again with the stored value so a model set
 * too early is still applied. A rebuild first removes the old child fragments in one immediate
 * transaction. Selecting a page releases all videos, logs a tab click and records a sub-page show,
 * which showFragment also records for the current page.
 */
package com.garlevel.fs_plus.fragment.foshanhao;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.util.track.BothTracker;
import com.garlevel.fs_plus.fragment.BaseFragment;
import com.garlevel.fs_plus.model.CategoryTreeInfo;
import com.garlevel.fs_plus.view.FoshanhaoChildTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 佛山号新闻列表
 */
public class FoshanhaoChildFragment extends BaseFragment {
    /********************thisFragment变量******************/
    @BindView(R.id.my_tab)
    FoshanhaoChildTabLayout myTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /********************thisFragment变量******************/

    private List<Fragment> fragmentList;
    //标题列表
    private List<String> listTitle;
    private List<CategoryTreeInfo> categoryModels;
    private CategoryTreeInfo categoryTreeInfo;

    private String pageName;

    public FoshanhaoChildFragment() {
    }

    public FoshanhaoChildFragment(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Kept so a repeated initListener call can remove the old listener before adding a new one,
     * instead of stacking them.
     */
    private ViewPager.OnPageChangeListener mListener;

    /**
     * Updated on each page selection so showFragment reports the page that is on screen.
     */
    private int selectedPosition = 0;

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        if (mListener != null) {
            viewPager.removeOnPageChangeListener(mListener);
        }
        mListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                //切换页面时释放所有视频
                GSYVideoManager.releaseAllVideos();

                // Errors from building the event or reading the title list are caught and only
                // printed.
                try {
                    JSONObject jsonValue = new JSONObject();
                    jsonValue.put("button_name", listTitle.get(position)); //按键名称
                    AppLog.onEventV3("foshanhao_tab_click", jsonValue);

                    //触发首页频道页子页面展现埋点，仅tab切换触发
                    trackPageSubShow(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        //设置页面切换监听
        viewPager.addOnPageChangeListener(mListener);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_foshanhao_child;
    }

    @Override
    protected void initData() {
        setCategoryModel(categoryTreeInfo);

    }

    @Override
    public void showFragment() {
        trackPageSubShow(selectedPosition);
    }

    /**
     * 设置佛山号model
     */
    public void setCategoryModel(CategoryTreeInfo categoryTreeInfo) {
        this.categoryTreeInfo = categoryTreeInfo;
        // Before the view exists the tree is only stored; initData applies it later.
        if (getActivity() != null && categoryTreeInfo != null && viewPager != null) {
            initNewsFragment(categoryTreeInfo.getChildTypes());
        }
    }

    /**
     * 设置Fragment
     *
     * @param categoryModels
     */
    private void initNewsFragment(List<CategoryTreeInfo> categoryModels) {
        // An empty or null child list leaves the current pages and the stored list as they were.
        if (categoryModels == null || categoryModels.size() == 0) {
            return;
        }
        this.categoryModels = categoryModels;
        if (getActivity() == null || viewPager == null) return;
        // Old child fragments are removed from the child fragment manager before new ones are
        // created for the new adapter.
        if (fragmentList != null && fragmentList.size() > 0) {
            removeAllFragment();
            fragmentList.clear();
        }
        if (listTitle != null && listTitle.size() > 0) {
            listTitle.clear();
        }
        fragmentList = new ArrayList<>();
        listTitle = new ArrayList<>();
        for (CategoryTreeInfo categoryModel : categoryModels) {
            FoshanhaoNewsFragment infoFragment = new FoshanhaoNewsFragment();
            infoFragment.setCategoryModel(categoryModel);
            fragmentList.add(infoFragment);
            listTitle.add(categoryModel.getName());
        }
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), listTitle, fragmentList);
        viewPager.setAdapter(adapter);
        // The tab strip is shown only with more than one child: 3 children show it, 1 hides it.
        myTab.setVisibility(categoryModels.size() > 1 ? View.VISIBLE : View.GONE);
        if (myTab != null && viewPager != null) {
            myTab.setupWithViewPager(viewPager);
        }
    }

    private void trackPageSubShow(int position) {
        //触发首页频道页子页面展现埋点
        if (listTitle != null && listTitle.size() > position) {
            BothTracker.trackHomepageChannelPageShow(categoryTreeInfo.getName() + listTitle.get(position), "佛山号");
        }
    }

    /**
     * remove所有fragment
     */
    private void removeAllFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (Fragment f : fragmentList) {
            fragmentTransaction.remove(f);
        }
        // commitNow runs the removals right away, so they are finished before the new adapter is
        // set.
        fragmentTransaction.commitNow();
    }
}
