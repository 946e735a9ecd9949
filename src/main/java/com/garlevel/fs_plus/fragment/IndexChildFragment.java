/*
 * Shows a category's sub-categories as swipeable tabs, one page per child. setCategoryModel may be
 * called before the view exists: it then only stores the values, and initData replays them from
 * the stored fields once the pager is bound. initNewsFragment builds a nested IndexChildFragment
 * for each child that has its own children and a NewsFragment for each leaf, installs them in the
 * pager and attaches the tab bar shortly afterwards. Switching pages releases all playing videos.
 */
package com.garlevel.fs_plus.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.CategoryListener;
import com.garlevel.fs_plus.view.IndexChildTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class IndexChildFragment extends BaseFragment implements CategoryListener {
    @BindView(R.id.my_tab)
    IndexChildTabLayout myTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<CategoryModel> categoryModels;
    private CategoryModel categoryModel;
    private List<Fragment> fragmentList;
    private List<String> listTitle;
    /**
     * True only until the first page is built; initNewsFragment passes it to the first child and
     * then clears it.
     */
    private boolean home;
    private int cpid;
    private String pageName;

    /**
     * pageName is handed to every child page; the no-argument constructor leaves it null.
     */
    public IndexChildFragment(String pageName) {
        this.pageName = pageName;
    }

    public IndexChildFragment() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_index_child;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops every video player on each page change, so no video keeps playing on a
                // page that has gone off screen.
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        setCategoryModel(home, this.categoryModel, cpid);
    }

    public void setCategoryModel(boolean home, CategoryModel categoryModel, int cpid) {
        this.home = home;
        this.cpid = cpid;
        this.categoryModel = categoryModel;
        // Without an activity or a bound pager the values are only stored; initData applies them
        // later.
        if (getActivity() == null || viewPager == null) {
            return;
        }
        if (categoryModel == null) {
            return;
        }
        initNewsFragment(categoryModel.getChild());
    }

    @Override
    public CategoryModel getCategoryModel() {
        return this.categoryModel;
    }

    private void initNewsFragment(List<CategoryModel> list) {
        // A null or empty child list leaves the current pages untouched.
        if ((list == null) || (list.size() == 0)) {
            return;
        }
        categoryModels = list;
        if (getActivity() == null || viewPager == null) {
            return;
        }
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (listTitle != null && listTitle.size() > 0) {
            listTitle.clear();
        }
        fragmentList = new ArrayList<>();
        listTitle = new ArrayList<>();
        // For example, home true with children A (which has sub-children), B and C gives an
        // IndexChildFragment for A with home true, then NewsFragments for B and C with home false;
        // every child gets cpid 0.
        for (CategoryModel categoryModel : categoryModels) {
            if (categoryModel.getChild() != null && categoryModel.getChild().size() > 0) {
                IndexChildFragment childFragment = new IndexChildFragment(pageName);
                childFragment.setCategoryModel(home, categoryModel, 0);
                home = false;
                fragmentList.add(childFragment);
            } else {
                NewsFragment fragment = new NewsFragment(pageName);
                fragment.setCategoryModel(home, categoryModel, 0);
                home = false;
                fragmentList.add(fragment);
            }
            listTitle.add(categoryModel.getName());
        }
        // The child fragment manager scopes the pages to this fragment rather than to the
        // activity.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), listTitle, fragmentList);
        viewPager.setAdapter(adapter);
        // Tabs are linked after a 100 ms delay; the null check covers a view torn down in the
        // meantime.
        myTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewPager == null || myTab == null) {
                    return;
                }
                myTab.setupWithViewPager(viewPager);
            }
        }, 100);
    }
}
