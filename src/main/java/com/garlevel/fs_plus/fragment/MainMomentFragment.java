/*
 * Hosts the timeline screen: a ViewPager of channel fragments under a PostTabLayout, with header
 * buttons for the user's avatar, search and messages. initListener registers the click handlers
 * and the broadcast receivers, loads the avatar, and asks the server for the newest followed post.
 * initData builds the channel list and the pager. The top tabs are attached about 100 ms later,
 * once the tab view has posted. The newest followed-post ID is kept in lastSubscribePostId and
 * compared with a value in shared preferences to decide whether the Follow tab shows a red dot.
 * Selecting that tab hides the dot and saves the current ID.
 */
package com.garlevel.fs_plus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.L;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.activity.SearchDataNewActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.moment.fragment.AllPeopleTakeMainFragment;
import com.garlevel.fs_plus.moment.fragment.DiscoverMainFragment;
import com.garlevel.fs_plus.moment.fragment.FindJournalistMainFragment;
import com.garlevel.fs_plus.moment.util.TimelineEventTracker;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.user.activity.SysMessageListActivity;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.PostTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

/**
 * Timeline main fragment
 */
public class MainMomentFragment extends BaseFragment {
    private static final String KEY_LASTSUBSCRIBE_ID = "key_lastsubscribe_id";
    /**
     * Channel label passed to the tracking calls. It is updated on each page change and starts
     * empty until the first selection.
     */
    String targetStr = "";
    @BindView(R.id.momentsTab)
    PostTabLayout momentsTab;
    @BindView(R.id.momentsViewPager)
    ViewPager momentsViewPager;
    @BindView(R.id.momentsTabCantainer)
    LinearLayout momentsTabCantainer;
    @BindView(R.id.ivDecorationMain)
    MyImageView ivDecorationMain;
    @BindView(R.id.vTimelineMainHead)
    View vTimelineMainHead;
    @BindView(R.id.imgTimelineMainHead)
    ImageView imgTimelineMainHead;
    @BindView(R.id.vTimelineMainSearch)
    View vTimelineMainSearch;
    @BindView(R.id.vTimelineMainMsg)
    View vTimelineMainMsg;
    @BindView(R.id.imgTimelineMainBaoliao)
    ImageView imgTimelineMainBaoliao;
    @BindView(R.id.vTimelineMainBaoliao)
    View vTimelineMainBaoliao;
    @BindView(R.id.imgTimelineMainAsk)
    ImageView imgTimelineMainAsk;
    @BindView(R.id.vTimelineMainAsk)
    View vTimelineMainAsk;
    @BindView(R.id.vTimelineMainSign)
    View vTimelineMainSign;
    private List<TimelineCategoryModel> list = new ArrayList<TimelineCategoryModel>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    Broccoli mBroccoli = new Broccoli();
    /**
     * ID of the newest followed post seen in the last server response. It stays 0 until
     * requestSubscribeChanging succeeds.
     */
    int lastSubscribePostId = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_moment;
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams linearParams = momentsTabCantainer.getLayoutParams();
        // Makes the tab container taller by the status-bar height and pads its top by the same
        // amount, so the tabs sit below a transparent status bar. The dip2px(mContext, 0) term
        // adds nothing.
        linearParams.height = CommonUtils.getStatusBarHeight(getActivity()) + CommonUtils.dip2px(mContext, 0) + linearParams.height;
        momentsTabCantainer.setPadding(0, CommonUtils.getStatusBarHeight(getActivity()), 0, 0);
        momentsTabCantainer.setLayoutParams(linearParams);
        requestFloatAds();
    }

    @Override
    protected void initListener() {
        vTimelineMainHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Opening the user's own poster page requires login. isNoLogin returns true and
                // the handler stops when the user is logged out. The UID string must parse as a
                // long, or parseLong throws.
                if (ClickUtils.isNoLogin(mContext, true)) {
                    return;
                }
                TimelineEventTracker.trackMeClick();
                MomentPosterActivity.startActivity(mContext, Long.parseLong(App.getUid()));
            }
        });

        vTimelineMainSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                TimelineEventTracker.trackSearchClick(targetStr);
                SearchDataNewActivity.startActivity(mContext, "");
            }
        });

        vTimelineMainMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ClickUtils.isNoLogin(mContext, true)) {
                    return;
                }
                TimelineEventTracker.trackMsgClick(targetStr);
                //Message page tracking
                PageTrackParams pageTrackParams = PageTrackParams.getParams(8);
                SysMessageListActivity.activityStart(requireContext(), SysMessageListActivity.PAGE_SYSTEM_MSG, pageTrackParams.toBundle());
            }
        });

        // After a login broadcast, the avatar is reloaded and every MomentFragment in the pager
        // refreshes its data for the new login state. Other fragment types are not told.
        BroadcastManagerUtil.getInstance(mContext).addAction("FOSHANLOGINACTION", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshHead();

                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof MomentFragment) {
                        MomentFragment momentFragment = (MomentFragment) fragment;
                        momentFragment.refreshByLoginStateChange();
                    }
                }

            }
        });


        BroadcastManagerUtil.getInstance(mContext).addAction("CHANGEHEADDECORATION", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshHead();
            }
        });

        // Loads the avatar once right away, and then starts the request that may turn on the
        // Follow tab's red dot.
        refreshHead();
        requestSubscribeChanging();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHead();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initData() {
        initNewsFragment();
    }

    public void refreshHead() {
        // Guards against calls from broadcasts or onResume when the views are not bound.
        if (imgTimelineMainHead == null)
            return;
        // An empty or null photo URL falls back to the bundled default avatar. The decoration
        // image uses a transparent drawable as both placeholder and error image, so a missing
        // decoration shows nothing.
        if (TextUtils.isEmpty(App.getPhoto())) {
            imgTimelineMainHead.setImageResource(R.drawable.icon_my_head_default);
        } else {
            HCUtils.loadWebImg(mContext, imgTimelineMainHead, App.getPhoto());
        }

        HCUtils.loadWebImg(mContext, ivDecorationMain, App.getHeadDecoration(), R.drawable.trans_bg, R.drawable.trans_bg);
    }

    /**
     * Fragment initialization
     */
    private void initNewsFragment() {
        list.clear();
        // The A/B value "true" selects mode 2 and "false" selects mode 1. Any other value,
        // including the empty default, leaves App.waterFallMode unchanged. The Recommend channel
        // below reads this mode, so the check must run before that model is built.
        String isWaterFall = AppLog.getAbConfig("isWaterFall", "");
        L.i("isWaterFall==" + isWaterFall);
        if (isWaterFall.equals("true")) {
            App.waterFallMode = 2;
        } else if (isWaterFall.equals("false")) {
            App.waterFallMode = 1;
        }
        //Follow
        TimelineCategoryModel model1 = new TimelineCategoryModel();
        model1.setId(-101);
        model1.setPostShowStyle(1);
        model1.setName("关注");
        // Only two channels are built: ID -101 at index 0 and ID 7 at index 1. In the loop below,
        // -101 matches no branch and becomes a MomentFragment, and 7 becomes a
        // DiscoverMainFragment. The other ID branches are not reached with this list.
        list.add(0, model1);

        TimelineCategoryModel model = new TimelineCategoryModel();
        model.setId(7);
        model.setPostShowStyle(App.waterFallMode);
        model.setName("推荐");
        model.setType("DISCOVER");
        list.add(1, model);//discovery

        // Both lists are cleared before they are rebuilt, so pages and titles stay paired index by
        // index when this runs again.
        fragmentList.clear();
        listTitle.clear();
        for (TimelineCategoryModel model2 : list) {
            Fragment fragment;
            if (2 == model2.getId()) {
                fragment = FindJournalistMainFragment.newInstance();//Seek reporters
            } else if (4 == model2.getId()) {
                fragment = AllPeopleTakeMainFragment.newInstance();//Everyone takes the picture
            } else if (3 == model2.getId()) {
                fragment = new MomentAskFragment();//Question and answer
                ((MomentAskFragment) fragment).setCategoryModel(model2);
            } else if (5 == model2.getId()) {
                fragment = new NeighborFragment();
                ((NeighborFragment) fragment).setCategoryModel(model2);//Neighbors
            } else if (7 == model2.getId()) {
                fragment = DiscoverMainFragment.newInstance();//discovery
            } else if (8 == model2.getId()) {
                fragment = new ActivitiesListFragment();//Activities
                ((ActivitiesListFragment) fragment).setHeaderList();
            } else {
                fragment = new MomentFragment();
                ((MomentFragment) fragment).setCategoryModel(model2);
            }
            fragmentList.add(fragment);
            listTitle.add(model2.getName());
        }

        FragmentAdapter fragmentAdapter = new FragmentAdapter<>(getChildFragmentManager(), listTitle, fragmentList);
        momentsViewPager.setAdapter(fragmentAdapter);
        // With the limit equal to the page count (2 here), every channel fragment stays alive
        // while the user swipes.
        momentsViewPager.setOffscreenPageLimit(listTitle.size());// The number of Fragment occupying simultaneously
        // Tab setup is delayed 100 ms and posted on the tab view; initTopTab checks for null views
        // in case the view has been destroyed by then.
        momentsTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                initTopTab();//Initialize topTab
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        // Only the login receiver is released here and in onDestroyView; the CHANGEHEADDECORATION
        // receiver is not released in either method.
        BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANLOGINACTION");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        BroadcastManagerUtil.getInstance(mContext).destroy("FOSHANLOGINACTION");
        super.onDestroyView();
    }

    private void initPlaceholders() {
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(new PlaceholderParameter.Builder().setView(findViewById(R.id.momentMainRoot)).setDrawable(ContextCompat.getDrawable(mContext, R.drawable.loading_moment_main)).build());
        showPlaceholders();
    }

    private void showPlaceholders() {
        mBroccoli.show();
    }


    private void hidePlaceholders() {
        mBroccoli.removeAllPlaceholders();
    }

    @Override
    public void showFragment() {
        // The MOMENT_TEACH flag starts at 0. The first time this runs it is set to 1 and the host
        // shows the tutorial, so the tutorial appears only once per install. The cast requires the
        // host activity to be MainActivity.
        int teach = (int) SharedPreferencesUtils.read(mContext, SharedPreferencesUtils.SpEnum.MOMENT_TEACH.getFileName(), SharedPreferencesUtils.SpEnum.MOMENT_TEACH.getObjectName(), 0);
        if (teach == 0) {
            SharedPreferencesUtils.put(mContext, SharedPreferencesUtils.SpEnum.MOMENT_TEACH.getFileName(), SharedPreferencesUtils.SpEnum.MOMENT_TEACH.getObjectName(), 1);
            ((MainActivity) getActivity()).showMomentTeach();
        }

    }

    public void setOnItem(int Position) {
        // Any exception from the tab, for example an out-of-range position, is printed and
        // ignored, so callers get no error.
        try {
            momentsTab.setItem(Position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab initialization
     */
    private void initTopTab() {
        if (momentsTab == null || momentsViewPager == null) return;
        momentsTab.setupWithViewPager(momentsViewPager);
        // With two or more pages, the tab starts on index 1, the Recommend channel, rather than
        // Follow.
        if (fragmentList.size() > 1) {
            momentsTab.setItem(1);
        }
        momentsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Switching pages stops any playing video first, so playback does not continue on
                // a page that is off screen.
                GSYVideoManager.releaseAllVideos();
                targetStr = "发现";
                // Index 0 is the Follow tab. Selecting it clears the red dot and stores
                // lastSubscribePostId as the last seen post. If the server request has not yet
                // succeeded, the value stored is 0. Every index other than 0 reports the Discover
                // label.
                if (i == 0) {
                    vTimelineMainHead.setVisibility(View.VISIBLE);
                    targetStr = "关注";
                    momentsTab.setRedDotVisable(0, false);
                    SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.KEY_LASTSUBSCRIBE_ID, lastSubscribePostId);
                } else if (i == 1) {
                    vTimelineMainHead.setVisibility(View.VISIBLE);
                    targetStr = "发现";
                }
                TimelineEventTracker.trackTimelineChannelChange(targetStr);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void requestSubscribeChanging() {
        // Fetches one post (page 1, pageSize 1) from the followed posters, so the first list entry
        // is the newest one.
        new HttpRequest<TimelinePostResponse>().with(mContext).setActivityApiCode("timeline/subscribe/posters/posts").addParam("page", 1).addParam("pageSize", 1).addParam("type", "MOMENT").addParam("token", App.getToken()).setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
            @Override
            public void onSuccess(TimelinePostResponse model) {
                try {
                    if (model.list.size() > 0) {
                        Log.i("TAAAG", "" + model.list.get(0).getPostModel().getId());

                        lastSubscribePostId = model.list.get(0).getPostModel().getId();

                        int localValue = (int) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.KEY_LASTSUBSCRIBE_ID, 0);
                        // For example, if the stored ID is 120 and the server returns 135, the dot
                        // on tab 0 appears after 250 ms. If both are 135, nothing changes. The
                        // delay gives the tab time to be set up first.
                        if (localValue != lastSubscribePostId) {
                            momentsTab.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    momentsTab.setRedDotVisable(0, true);
                                }
                            }, 250);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(TimelinePostResponse failResponse, String desciption) {

            }
        }).get(new TimelinePostResponse());
    }


    /************************************************Advertising**************************************************/



    private void requestFloatAds() {


    }



}
