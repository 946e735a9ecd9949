/*
 * Shows a tabbed list of posters for one timeline category and either opens a tapped poster's page
 * or, in choose mode, returns the picked poster to the caller. Callers come in through the static
 * starters, whose extras initData reads back over the field defaults. initData then always
 * requests the tabs and, for REPORT lists outside choose mode, a lead count for the banner.
 * getSubscriptions builds an AuthorListFragment per category, each wired to toAuthorListener,
 * whose click branch depends on the action field. getAuthorResult reads back the result that
 * choose mode sets before finishing.
 */
package com.garlevel.fs_plus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.fragment.AuthorListFragment;
import com.garlevel.fs_plus.model.PageData;
import com.garlevel.fs_plus.model.PosterModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.response.TimelinePostResponse;
import com.garlevel.fs_plus.response.TimelineRelatedPostersResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.view.PostTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AuthorListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.vHome)
    View vHome;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.my_tab)
    PostTabLayout myTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @BindView(R.id.lvAllReport)
    View lvAllReport;
    @BindView(R.id.btnAllReportCount)
    TextView btnAllReportCount;
    @BindView(R.id.btnAllReport)
    TextView btnAllReport;

    /**
     * These defaults stand when an extra is absent, since initData overwrites each one only when
     * its extra is present; an empty action means browse mode and "CHOOSE" means select-and-return
     * mode.
     */
    String action = "";
    String type = "REPORT";
    /**
     * Sent as both id and categoryId in the requests; the default 2 matches what
     * startActivityForAuthor passes.
     */
    int id = 2;
    /**
     * Child category whose tab is preselected once tabs load; stays 0 unless the five-argument
     * starter supplies it.
     */
    int secondCateId;
    String name = "找记者";
    /**
     * 1 shows the home button; only the two startActivity overloads put this extra, so choose mode
     * keeps 0 and hides home.
     */
    int isNeedHome = 0;
    /**
     * Kept in step with listTitle: entry i of each is the fragment and the tab title of page i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    /**
     * Opens browse mode with home shown; no action extra is put, so action stays empty.
     */
    public static void startActivity(Context activity, String name, String BizCode, int Id) {
        Intent intent = new Intent(activity, AuthorListActivity.class);
        intent.putExtra("type", BizCode);
        intent.putExtra("name", name);
        intent.putExtra("id", Id);
        intent.putExtra("isNeedHome", 1);
        activity.startActivity(intent);
    }

    /**
     * Same as the overload above, plus a child category id whose tab is selected after the tabs
     * arrive.
     */
    public static void startActivity(Context activity, String name, String BizCode, int Id, int secondCateId) {
        Intent intent = new Intent(activity, AuthorListActivity.class);
        intent.putExtra("type", BizCode);
        intent.putExtra("name", name);
        intent.putExtra("id", Id);
        intent.putExtra("isNeedHome", 1);
        intent.putExtra("secondCateId", secondCateId);
        activity.startActivity(intent);
    }

    /**
     * Opens choose mode for REPORT category 2, the same values as the field defaults; the picked
     * poster comes back through onActivityResult and can be read with getAuthorResult.
     */
    public static void startActivityForAuthor(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AuthorListActivity.class);
        intent.putExtra("action", "CHOOSE");
        intent.putExtra("type", "REPORT");
        intent.putExtra("id", 2);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the PosterModel stored under "model", or null when data is null or the extra is
     * missing or of another type, so a cancelled pick yields null.
     */
    public static PosterModel getAuthorResult(Intent data) {
        if (data == null) {
            return null;
        }
        Serializable selectModel = data.getSerializableExtra("model");
        if (selectModel instanceof PosterModel) {
            return (PosterModel) selectModel;
        }
        return null;
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_author_list);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Extras are read with getSerializableExtra and cast; an int put with putExtra is stored
        // boxed as an Integer, which is Serializable, so the int casts below unbox it.
        if (getIntent().getSerializableExtra("action") != null) {
            action = (String) getIntent().getSerializableExtra("action");
        }
        if (getIntent().getSerializableExtra("name") != null) {
            name = (String) getIntent().getSerializableExtra("name");
        }
        if (getIntent().getSerializableExtra("type") != null) {
            type = (String) getIntent().getSerializableExtra("type");
        }
        if (getIntent().getSerializableExtra("id") != null) {
            id = (int) getIntent().getSerializableExtra("id");
        }
        if (getIntent().getSerializableExtra("isNeedHome") != null) {
            isNeedHome = (int) getIntent().getSerializableExtra("isNeedHome");
        }
        if (getIntent().hasExtra("secondCateId")) {
            secondCateId = getIntent().getIntExtra("secondCateId", 0);
        }


        tvTop.setText(name);
        // The report banner starts hidden and is shown only for REPORT lists in browse mode, where
        // getPostData fills its count text.
        lvAllReport.setVisibility(View.GONE);
        vHome.setVisibility(isNeedHome == 1 ? View.VISIBLE : View.GONE);

        if (!"CHOOSE".equals(action)) {
            if ("REPORT".equals(type)) {
                getPostData();
                lvAllReport.setVisibility(View.VISIBLE);
            }
        }
        // Runs in every mode; the tabs appear only when this request succeeds.
        getSubscriptions();


    }

    @Override
    protected void initListener() {

        ivBack.setOnClickListener(this);
        vHome.setOnClickListener(this);
        // Opens the full report list with no extras.
        btnAllReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                AllReportListActivity.startActivity(mContext);
            }
        });
    }

    @Override
    public void onResume() {
        // Reapplied on each resume so the status bar style returns after coming back from another
        // screen.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();

        // Page timing starts here and ends in onPause under the same page key, so both keys must
        // stay equal.
        AliQtTracker.onPageStart("author_list_page");
        AliQtTracker.trackAuthorListPage("佛山街页", name);
    }

    @Override
    public void onPause() {
        super.onPause();

        AliQtTracker.onPageEnd("author_list_page");
    }

    /**
     * Requests only page 1 with page size 10 for this type and category, and uses just
     * pageData.total to fill the count text; a failure leaves that text unchanged.
     */
    private void getPostData() {
        new HttpRequest<TimelinePostResponse>().with(mContext).setActivityApiCode("timeline/posts")
                .addParam("type", type)
                .addParam("categoryId", id)
                .addParam("page", 1)
                .addParam("pageSize", 10)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelinePostResponse>() {
                    @Override
                    public void onSuccess(TimelinePostResponse baseResponse) {
                        PageData pageData = baseResponse.model.getPageData();
                        btnAllReportCount.setText("收到有效线索" + pageData.total + "条");
                    }

                    @Override
                    public void onFail(TimelinePostResponse baseResponse, String message) {

                    }
                })
                .get(new TimelinePostResponse());
    }

    private void getSubscriptions() {
        // Loads the category's poster groups and rebuilds the tabs: an all-posters tab first when
        // present, then one tab per child category in server order.
        new HttpRequest<TimelineRelatedPostersResponse>().with(mContext).setActivityApiCode("timeline/category/child/related/posters")
                .addParam("id", id)
                .addParam("type", type)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineRelatedPostersResponse>() {
                    @Override
                    public void onSuccess(TimelineRelatedPostersResponse baseResponse) {
                        // The lists are cleared before the null checks, so a response without a
                        // model leaves them empty and does not touch the pager adapter.
                        fragmentList.clear();
                        listTitle.clear();
                        if (baseResponse == null) return;
                        if (baseResponse.model == null) return;
                        if (baseResponse.model.allPosters != null) {
                            List<TimelineCategoryModel> categoryModels = new ArrayList<>();
                            // The all-posters tab gets a one-element list through
                            // setCategoryModels, while child tabs below get a single model through
                            // setCategoryModel.
                            categoryModels.add(baseResponse.model.allPosters);

                            AuthorListFragment tempFragment = new AuthorListFragment();
                            tempFragment.setCategoryModels(categoryModels);
                            tempFragment.setType(type);
                            tempFragment.setSubTitle(baseResponse.model.allPosters.getName());
                            tempFragment.setAuthorListener(toAuthorListener);
                            fragmentList.add(tempFragment);
                            listTitle.add(baseResponse.model.allPosters.getName());
                        }
                        // A null data list leaves only the all-posters tab.
                        if (baseResponse.model.data != null) {
                            for (TimelineCategoryModel model : baseResponse.model.data) {
                                AuthorListFragment tempFragment = new AuthorListFragment();
                                tempFragment.setCategoryModel(model);
                                tempFragment.setType(type);
                                tempFragment.setSubTitle(model.getName());
                                tempFragment.setAuthorListener(toAuthorListener);
                                fragmentList.add(tempFragment);
                                listTitle.add(model.getName());
                            }
                        }

                        // A new adapter is set on each success, and the order of fragmentList and
                        // listTitle fixes the page and tab order.
                        viewPager.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), listTitle, fragmentList));
                        // Both tasks are posted on myTab with the same 100 ms delay and run in
                        // posting order, so the tabs are linked to the pager before setItem runs.
                        myTab.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                myTab.setupWithViewPager(viewPager);
                            }
                        }, 100);
                        myTab.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (baseResponse.model.data == null) return;
                                // Tab 0 is the "all posters" tab, so child categories start at index 1
                                for (TimelineCategoryModel model : baseResponse.model.data) {
                                    // Example: with allPosters present and data [A, B, C], a
                                    // secondCateId equal to B's id gives index 1 + 1 = 2; when
                                    // several ids match, the last match is the one left selected,
                                    // and when none match no tab is set.
                                    if (model.getId() == secondCateId) {
                                        try {
                                            int index = baseResponse.model.data.indexOf(model) + 1;
                                            myTab.setItem(index);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }
                        }, 100);


                    }

                    @Override
                    public void onFail(TimelineRelatedPostersResponse baseResponse, String message) {

                    }
                })
                .get(new TimelineRelatedPostersResponse());
    }

    /**
     * Shared by every tab's fragment; each clicked view must carry its PosterModel as its tag and
     * the tab subtitle under R.id.subtitle.
     */
    public View.OnClickListener toAuthorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            PosterModel posterModel = (PosterModel) v.getTag();
            // Choose mode returns the poster under "model", the key getAuthorResult reads, and
            // closes without tracking.
            if ("CHOOSE".equals(action)) {
                Intent intent = new Intent();
                intent.putExtra("model", posterModel);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                {
                    try {
                        // A failure to build or send this event is caught and printed, so opening
                        // the poster page below still happens.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("from_position", "记者列表");
                        jsonObject.put("from_name", "记者列表");
                        jsonObject.put("tag_name", "记者列表");
                        AppLog.onEventV3("foshanfun_enter_poster", jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Branch order matters: a poster with an author is handled as a reporter even if a
                // professor is also set; all three branches open the poster page for the member
                // id.
                if (posterModel.getAuthor() != null) {
                    String subtitle = (String) v.getTag(R.id.subtitle);

                    // Concatenating with an empty string turns a null subtitle into the text
                    // "null" instead of throwing.
                    BytedanceTracker.trackMoreReporterClick("" + subtitle,
                            posterModel.getAuthor().getName(), "" + posterModel.getMemberId());

                    BytedanceTracker.trackClickUser("" + posterModel.getMemberId(), false, name);

                    MomentPosterActivity.startActivity(
                            mContext,
                            posterModel.getMemberId(),
                            "话题",
                            "" + subtitle
                    );


                } else if (posterModel.getProfessor() != null) {
                    String subtitle = (String) v.getTag(R.id.subtitle);

                    BytedanceTracker.trackProfessorClick("" + posterModel.getMemberId(),
                            posterModel.getProfessor().getName(),
                            "" + subtitle,
                            name);

                    BytedanceTracker.trackClickUser("" + posterModel.getMemberId(), false, name);

                    // The professor branch passes an extra title string from resources to the
                    // five-argument starter.
                    MomentPosterActivity.startActivity(
                            mContext,
                            posterModel.getMemberId(),
                            getString(R.string.moment_askName),
                            "话题",
                            "" + subtitle
                    );
                } else {
                    // Fallback for a poster with neither author nor professor: only the generic
                    // user click is tracked.
                    String subtitle = (String) v.getTag(R.id.subtitle);

                    BytedanceTracker.trackClickUser("" + posterModel.getMemberId(), false, name);

                    MomentPosterActivity.startActivity(
                            mContext,
                            posterModel.getMemberId(),
                            "话题",
                            "" + subtitle
                    );
                }
            }
        }
    };

    /**
     * Back just closes; home first sends a PAGESELECT broadcast whose value depends on whether the
     * type is REPORT, then closes.
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v == vHome) {
            if ("REPORT".equals(type)) {
                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", "9942");
            } else {
                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", "9943");
            }
            finish();
        } else if (v == ivBack) {
            finish();
        }
    }
}
