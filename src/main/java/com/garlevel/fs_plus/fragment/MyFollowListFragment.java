/*
 * Hosts a tabbed pager of three child list fragments. initData fills two parallel lists of
 * fragments and tab titles and hands both to a FragmentAdapter built on the child fragment
 * manager. It then styles the tab bar and binds it to the pager after a short delay. The two view
 * fields are assigned by the generated binding class.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFollowListFragment extends BaseFragment implements  View.OnClickListener {


    @BindView(R.id.my_tab)
    IndexTabLayout myTab;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Kept in step with listTitle by index: the title at position i labels the fragment at
     * position i, so always add to both lists together.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_follow_list;
    }



    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        MyFollowPosterFragment followFragment = new MyFollowPosterFragment();
        fragmentList.add(followFragment);
        listTitle.add("关注的人");

        MyFollowTimelineCategoryFragment categoryFragment = new MyFollowTimelineCategoryFragment();
        fragmentList.add(categoryFragment);
        listTitle.add("圈子");

        MyFollowTimelineTagFragment tagFragment = new MyFollowTimelineTagFragment();
        fragmentList.add(tagFragment);
        listTitle.add("话题");
        // The child fragment manager ties the three pages to this fragment's lifecycle rather than
        // to the hosting activity's.
        viewPager.setAdapter(new FragmentAdapter<Fragment>(getChildFragmentManager(), listTitle, fragmentList));
        myTab.setHideShareTool(true);
        myTab.setStyle(0xFF666666, 0xFFFF1743, R.drawable.shape_gradient_2red);
        // Attach the tabs once the pager has been laid out
        myTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                myTab.setupWithViewPager(viewPager);
            }
        }, 100);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Only forwards the click to the tracker; there is no other click handling in this
        // fragment.
        Tracker.onClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
