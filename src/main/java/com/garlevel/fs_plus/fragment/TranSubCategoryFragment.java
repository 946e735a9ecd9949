/*
 * Shows a category's child categories as swipeable pages of news lists, under a tab strip that
 * sits below the status bar. setCategoryModel passes the parent category to initNewsFragment,
 * which keeps it. Once the pager exists, refreshNewsFragment builds one NewsFragment and one tab
 * title per child and binds them to the pager and tab strip. Tab taps record curIndex and swap the
 * search and more-video buttons, and the more-video button opens SubCategoryActivity for the child
 * at curIndex. Each page change stops all playing videos and logs a tab event.
 */
package com.garlevel.fs_plus.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SearchDataNewActivity;
import com.garlevel.fs_plus.activity.SubCategoryActivity;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.view.IndexTranTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TranSubCategoryFragment extends BaseFragment  {

    @BindView(R.id.media_tab)
    LinearLayout mediaTab;
    @BindView(R.id.my_tab)
    IndexTranTabLayout myTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> fragmentList;
    private List<String> listTitle;
    private CategoryModel categoryModel;
    @BindView(R.id.iv_tosearch)
    ImageView ivTosearch;
    @BindView(R.id.iv_more_video)
    ImageView ivMoreVideo;
    /**
     * Index of the last tapped tab, which the more-video button uses to pick the child category; 0
     * matches the first tab before any tap.
     */
    int curIndex = 0;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tran_sub_category;
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams params0 = mediaTab.getLayoutParams();
        // Adds the status bar height to the tab bar's layout height, because the padding below
        // pushes the content down by that much; for example, a 72px status bar and a 150px bar
        // give 222px.
        params0.height = CommonUtils.getStatusBarHeight(getActivity()) + CommonUtils.dip2px(mContext, 0) + params0.height;
        mediaTab.setPadding(0, CommonUtils.getStatusBarHeight(getActivity()), 0, 0);
        mediaTab.setLayoutParams(params0);
        // Replays the category stored by an earlier setCategoryModel call, which returned early
        // because viewPager was still null before the views were bound.
        setCategoryModel(categoryModel);

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        ivTosearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Intent intent = new Intent(mContext, SearchDataNewActivity.class);
                startActivity(intent);
            }
        });
        ivMoreVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Without children there is no entry at curIndex, so the tap does nothing.
                if (categoryModel!=null&&categoryModel.getChild()!=null&&categoryModel.getChild().size()>0){
                    CategoryModel categoryModel1=categoryModel.getChild().get(curIndex);
                    List<CategoryModel> categoryModelList=new ArrayList<>();
                    // Replaces the chosen child's own child list with a single copy of itself
                    // (only id and name), so SubCategoryActivity receives a category whose one
                    // child stands for the same category.
                    CategoryModel categoryModel2=new CategoryModel();
                    categoryModel2.setId(categoryModel1.getId());
                    categoryModel2.setName(categoryModel1.getName());
                    categoryModelList.add(categoryModel2);
                    categoryModel1.setChild(categoryModelList);
                    SubCategoryActivity.startActivity(mContext,categoryModel1);
                }

            }
        });
        myTab.setOnItemClickListener(new IndexTranTabLayout.OnItemClickListener() {
            @Override
            public void onItem(int i, int i2) {
                curIndex = i;
                // Tabs 0 and 2 show the more-video button and hide search; every other tab does
                // the opposite.
                if(curIndex == 0 || curIndex ==2) {
                    ivTosearch.setVisibility(View.GONE);
                    ivMoreVideo.setVisibility(View.VISIBLE);
                } else {
                    ivTosearch.setVisibility(View.VISIBLE);
                    ivMoreVideo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDoubleClick(int i) {

            }
        });

    }


    public void initNewsFragment(CategoryModel model) {
        // Stored before the null checks so that initView can replay it once the views exist.
        this.categoryModel = model;
        if (viewPager == null) {
            return;
        }
        if (model == null ) {
            return;
        }
        // With a null or empty child list, the pager keeps whatever pages it already had.
        if (model.getChild() != null && model.getChild().size() > 0) {
            refreshNewsFragment(model.getChild());
        }

    }

    /**
     * 刷新fragment
     *
     * @param models 显示的fragment
     */
    public void refreshNewsFragment(List<CategoryModel> models) {
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (listTitle != null && listTitle.size() > 0) {
            listTitle.clear();
        }
        // Fresh lists are made after clearing, so the old adapter's lists are emptied while the
        // new adapter gets new ones.
        fragmentList = new ArrayList<>();
        listTitle = new ArrayList<>();

        for (CategoryModel categoryModel : models) {
            NewsFragment newsFragment = new NewsFragment("视频页");
            // Each page gets its own child category plus the parent's id, read from the field
            // rather than from the loop variable that shadows it.
            newsFragment.setCategoryModel(false, categoryModel, this.categoryModel.getId(), true);
            fragmentList.add(newsFragment);
            listTitle.add(categoryModel.getName());

        }

        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), listTitle, fragmentList));
        // The tab strip is linked to the pager 100 ms later, after the new adapter is set, rather
        // than in this call.
        myTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                myTab.setupWithViewPager(viewPager);
            }
        }, 100);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stops videos on the page being left before logging the title of the newly
                // selected page.
                GSYVideoManager.releaseAllVideos();
                try {
                    JSONObject categoryJson = new JSONObject();
                    categoryJson.put("button_name", listTitle.get(i));
                    categoryJson.put("page_title", "视听");
                    AppLog.onEventV3("news_top_tab", categoryJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    public void setCategoryModel(CategoryModel categoryModel) {
        this.initNewsFragment(categoryModel);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void showFragment() {
        Log.v("ScrollListener", "tran showFragment");
        // Forwards the show event to the current page. Before any pages exist, fragmentList is
        // null; that exception, and any other, is caught and ignored, so the base call below still
        // runs.
        try {
            ((NewsFragment) fragmentList.get(viewPager.getCurrentItem())).showFragment();
        } catch (Exception e) {

        }
        super.showFragment();
    }
}
