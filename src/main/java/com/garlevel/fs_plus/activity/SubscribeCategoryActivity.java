/*
 * Shows a subscribable category and its child categories in a fragment declared in the layout. It
 * is launched with a category id and then makes two requests in order: first the category itself,
 * then, once that returns a non-null model, the categories whose parent is that id. The fragment
 * receives the model only after both succeed, with the children attached. A failure at either step
 * goes to HCUtils.loadFail and leaves the fragment without data.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.common.util.track.TrackParamUtil;
import com.garlevel.fs_plus.fragment.SubscribeCategoryFragment;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.response.CategoryListResponse;
import com.garlevel.fs_plus.response.CategoryResponse;
import com.garlevel.fs_plus.utils.HCUtils;

import java.util.ArrayList;
import java.util.List;

public class SubscribeCategoryActivity extends BaseActivity {

    /**
     * Set by the first request, then given its children by the second before it goes to the
     * fragment.
     */
    public CategoryModel categoryModel;
    public SubscribeCategoryFragment fragment;
    public int cid;

    public static void startActivity(Context context, int cId) {
        Intent intent = new Intent(context, SubscribeCategoryActivity.class);
        intent.putExtra("cid", cId);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_subscribe_category);
    }

    @Override
    protected void initView() {
        TrackParamUtil.setTrackNode(this, PageTrackParams.getParams(27));
        // The fragment is looked up from the layout rather than created here, and its back control
        // closes this screen.
        fragment = (SubscribeCategoryFragment) getSupportFragmentManager().findFragmentById(R.id.subcategory_fragment);
        fragment.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                SubscribeCategoryActivity.this.finish();
            }
        });

    }

    @Override
    protected void initData() {
        // Reads the id before starting the request chain, which uses it for both lookups.
        this.cid = (int) getIntent().getSerializableExtra("cid");
        getCategoryById();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        // Makes the status bar translucent with color 0, which is fully transparent, on each
        // resume.
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), 0, false);

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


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
                        // A null category stops the chain, so the fragment never gets a model.
                        if (categoryModel != null) {
                            getChildsCategoryListByPid();
                        }
                    }

                    @Override
                    public void onFail(CategoryResponse getObj, String message) {
                        HCUtils.loadFail(SubscribeCategoryActivity.this, getObj, message);
                    }
                })
                .get(new CategoryResponse());
    }

    /**
     * Queries children with pid equal to cid, the same id the category itself was fetched by.
     */
    private void getChildsCategoryListByPid() {
        new HttpRequest<CategoryListResponse>()
                .with(this)
                .setApiCode("getChildsCategoryListByPid")
                .addParam("pid", cid)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<CategoryListResponse>() {
                    @Override
                    public void onSuccess(CategoryListResponse getObj) {
                        // With no children, the category becomes its own single child, so the
                        // fragment always gets at least one entry. An empty list, for example,
                        // becomes a child list of one: the parent.
                        if (getObj.data == null || getObj.data.size() == 0) {
                            List<CategoryModel> data = new ArrayList<>();
                            data.add(categoryModel);
                            categoryModel.setChild(data);
                        } else {
                            categoryModel.setChild(getObj.data);
                        }

                        fragment.setCategoryModel(categoryModel);
                    }

                    @Override
                    public void onFail(CategoryListResponse getObj, String message) {
                        HCUtils.loadFail(SubscribeCategoryActivity.this, getObj, message);
                    }
                })
                .get(new CategoryListResponse());
    }
}
