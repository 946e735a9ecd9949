/*
 * Opens one news category on its own screen and picks the content fragment that suits it. The
 * category arrives either as a serialized model in the launch intent or only as an id. With only
 * an id, initData asks the server for it through getCategoryById, and the success handler reruns
 * the same title, share-button and fragment setup that initData first ran and that returned early
 * on a null model. The share button opens a dialog, and a successful share is logged to two
 * trackers through onekeyShareListener.
 */
package com.garlevel.fs_plus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.broadcast.fragment.PodCastMainFragment;
import com.garlevel.fs_plus.common.util.FragmentHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.fragment.DynamicsNewsFragment;
import com.garlevel.fs_plus.fragment.NewsFragment;
import com.garlevel.fs_plus.fragment.foshanhao.FoshanhaoFragment;
import com.garlevel.fs_plus.index.fragment.DynamicFeedFragment;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.response.CategoryResponse;
import com.garlevel.fs_plus.utils.HCUtils;

import org.json.JSONObject;

public class SubCategoryActivity extends BaseActivity {

    /**
     * Null until it comes from the intent or the server; initControl, initFragment and the share
     * listener all read it.
     */
    private CategoryModel categoryModel;
    private static final String TAG_FRAGMENT = "SubCategoryActivity.fragment";

    /**
     * Id used for the server lookup; it stays zero when neither extra is present.
     */
    private int cid;

    /**
     * Passes the whole model, so the screen is built at once with no request.
     */
    public static void startActivity(Context context, CategoryModel categoryModel) {
        Intent intent = new Intent(context, SubCategoryActivity.class);
        intent.putExtra("model", categoryModel);
        context.startActivity(intent);
    }

    /**
     * Passes only the id, so initData must fetch the category before anything but the back button
     * appears.
     */
    public static void startActivity(Context context, int cId) {
        Intent intent = new Intent(context, SubCategoryActivity.class);
        intent.putExtra("cid", cId);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.layout_common_container_with_title);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // A model extra sets both fields; a cid extra, checked next, overrides the id if both are
        // sent.
        if (getIntent().getSerializableExtra("model") != null) {
            this.categoryModel = (CategoryModel) getIntent().getSerializableExtra("model");
            this.cid = categoryModel.getId();
        }

        if (getIntent().getSerializableExtra("cid") != null) {
            this.cid = (int) getIntent().getSerializableExtra("cid");
        }

        ImageButton ibBack = (ImageButton) findViewById(R.id.ibBack);
        if (ibBack != null) {
            ibBack.setOnClickListener((view) -> {
                Tracker.onClick(view);
                onBackPressed();
            });
            ibBack.setBackground(null);
        }

        // Both return at once on a null model, so with only an id the screen stays empty until the
        // request below answers.
        initControl(categoryModel);
        initFragment(categoryModel);

        if (categoryModel == null) {
            getCategoryById();
        }

    }

    /**
     * Checks subscribeType before redirectType, so a category with subscribeType 2 gets the
     * Foshanhao view whatever its redirectType. For example, subscribeType 1 with redirectType 5
     * gives a DynamicFeedFragment on a transparent container, and any unmatched redirectType falls
     * through to NewsFragment.
     */
    private void initFragment(CategoryModel category) {
        if (category == null) {
            return;
        }

        Fragment fragment;
        int bgColor = Color.WHITE;

        if (2 == category.getSubscribeType()) {
            FoshanhaoFragment foshanhaoFragment = new FoshanhaoFragment();
            foshanhaoFragment.setCategoryModel(category);

            fragment = foshanhaoFragment;
        } else if (3 == category.getRedirectType()) {
            PodCastMainFragment podCastMainFragment = new PodCastMainFragment();
            podCastMainFragment.setCategoryModel(category);

            fragment = podCastMainFragment;

            // For redirect type 3 the redirect URL holds a numeric channel id. A value such as
            // "12" sets channel 12 and triggers a load. A non-numeric value only prints the error,
            // and the fragment is still shown, without a channel.
            try {
                int chan_id = Integer.parseInt(category.getRedirectUrl());
                Log.i("chan_id=", "" + chan_id);
                podCastMainFragment.setChan_id(chan_id);
                podCastMainFragment.refreshData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (4 == category.getRedirectType()) {
            DynamicsNewsFragment mDynamicsNewsFragment = new DynamicsNewsFragment("首页");
            mDynamicsNewsFragment.setCategoryModel(false, category, 0);
            mDynamicsNewsFragment.setLessonModel(null);
            fragment = mDynamicsNewsFragment;
        } else if (5 == category.getRedirectType()) {
            fragment = DynamicFeedFragment.newInstance(category);
            // Color value 0 is fully transparent, so only this feed shows what lies behind the
            // container instead of white.
            bgColor = 0;
        } else {
            NewsFragment mNewsFragment = new NewsFragment("首页");
            mNewsFragment.setCategoryModel(false, category, 0);
            mNewsFragment.setLessonModel(null);
            fragment = mNewsFragment;
        }

        View flContainer = findViewById(R.id.flContainer);
        if (flContainer != null) {
            flContainer.setBackgroundColor(bgColor);
        }

        // The fragment built above is handed over through a supplier lambda under the fixed
        // TAG_FRAGMENT tag.
        FragmentHelper.showFragment(getSupportFragmentManager(),
                R.id.flContainer, TAG_FRAGMENT, false, false, null, () -> fragment);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the status bar style is set again after returning from other
        // screens.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initListener() {

    }

    /**
     * The share button and title appear only once a model exists; the click lambda captures this
     * parameter, not the field.
     */
    private void initControl(CategoryModel categoryModel) {
        if (categoryModel == null) {
            return;
        }

        ImageButton ibMore = (ImageButton) findViewById(R.id.ibMore);
        if (ibMore != null) {
            ibMore.setImageResource(R.drawable.icon_dark_share2);
            ibMore.setVisibility(View.VISIBLE);
            ibMore.setBackground(null);
            ibMore.setOnClickListener((view) -> {
                Tracker.onClick(view);
                share(categoryModel);
            });
        }

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(categoryModel.getName());
        }
    }

    /**
     * Looks up the category by cid with the user token. On success the screen is built from the
     * returned model; if that model is null, both setup methods return early and the screen stays
     * empty. On failure, HCUtils.loadFail gets the response and message.
     */
    private void getCategoryById() {

        new HttpRequest<CategoryResponse>()
                .with(this)
                .setApiCode("getCategoryById")
                .addParam("id", cid)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<CategoryResponse>() {
                    @Override
                    public void onSuccess(CategoryResponse getObj) {
                        categoryModel = getObj.category;
                        initControl(categoryModel);
                        initFragment(categoryModel);
                    }

                    @Override
                    public void onFail(CategoryResponse getObj, String message) {
                        HCUtils.loadFail(SubCategoryActivity.this, getObj, message);
                    }
                })
                .get(new CategoryResponse());
    }

    private void share(CategoryModel category) {

        String summary = category.getSummary();
        String title = category.getName();
        String description = category.getSummary();
        try {
            // A summary of the form "title#description" overrides the share title and text
            if (!TextUtils.isEmpty(summary) && summary.contains("#")) {
                // Split drops trailing empty parts. "Title#Text#More" gives title Title and text
                // Text. "Title#" yields one part, so the title becomes Title, the next line
                // throws, and the empty catch keeps the whole summary as the description.
                String info[] = summary.split("#");
                title = info[0];
                description = info[1];
            }
        } catch (Exception e) {
        }
        // The share link carries the category id plus tracking parameters built from the constant
        // 4 and that id.
        String shareType = AliQtTracker.getShareParams(4, category.getId());
        ShareDialog shareDialog = new ShareDialog((Activity) mContext);
        shareDialog.show(
                title,
                description,
                "https://content.newsapp.example/logo.png",
                "https://content.newsapp.example/channelNews.html?cids=" + category.getId() + "&" + shareType,
                onekeyShareListener,
                false, false, false);
    }


    /**
     * Only shareSuccess does any work; the other callbacks are empty. It reads the categoryModel
     * field, which is non-null whenever the share button exists, because initControl adds the
     * button only for a non-null model.
     */
    public ShareListener onekeyShareListener = new ShareListener() {
        @Override
        public void shareSuccess(Platform platform) {

            try {
                AliQtTracker.trackShareClick(App.refererPage, "", categoryModel.getId() + "", categoryModel.getName() + "", 7, "资讯", "栏目", ShareDialog.convertShareTypeName(platform.getName()));

                JSONObject jsonObject = new JSONObject();

                jsonObject.put("content_name", categoryModel.getName());
                jsonObject.put("content_id", categoryModel.getId());
                jsonObject.put("content_classify", "频道");
                // With org.json, putting null removes the key, so these null fields are left out
                // of the event rather than sent as null.
                jsonObject.put("content_key", null);
                jsonObject.put("button_name", categoryModel.getName());
                jsonObject.put("publish_time", null);
                jsonObject.put("source", null);
                jsonObject.put("journalist_name", null);
                jsonObject.put("editor_name", null);
                jsonObject.put("forward_type", platform.getName());
                AppLog.onEventV3("content_transmit_type", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void refresh() {

        }

        @Override
        public void card() {

        }

        @Override
        public void copyLink() {

        }

        @Override
        public void fontsize(int position) {

        }

        @Override
        public void shareFail() {

        }

        @Override
        public void collectNews() {

        }

        @Override
        public void feedbackNews() {

        }
    };
}
