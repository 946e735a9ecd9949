/*
 * Shows a paged list of PostModel items on a recycler screen backed by a TestPresenter. The base
 * class calls loadData, which asks the presenter for the "REPORT" list with the inherited paging
 * fields. The presenter answers through getTestListDataSuccess, and that result goes to
 * setRefreshLoadData. The other five view callbacks have empty bodies, so loading dialogs, errors,
 * the second data call and login prompts do nothing on this screen.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltelix.lib.base.MvpBaseRecyclerActivity;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.TestAdapter;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostMsgModel;
import com.garlevel.fs_plus.mvp.contact.TestContact;
import com.garlevel.fs_plus.mvp.presenter.TestPresenter;

import java.util.List;

public class TestRecyclerMvpActivity extends MvpBaseRecyclerActivity<TestContact.presenter> implements TestContact.view {
    TestAdapter mTestAdapter;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_base_recycler;
    }
    public static void start(Context context) {
        context.startActivity(new Intent(context, TestRecyclerMvpActivity.class));
    }

    @Override
    protected void loadData() {
        // The base class owns pageSize and pageNo, and this class never changes them, so each call
        // requests whatever page the base class has set.
        recyclerPresenter.getTestListData(pageSize,pageNo,"REPORT");

    }
    @Override
    protected void initView() {
        super.initView();

    }


    @Override
    public TestContact.presenter initRecyclerPresenter() {
        // The presenter gets this activity as its view, so its results arrive through the
        // callbacks below. The anonymous subclass adds nothing to TestPresenter.
        return new TestPresenter(this) {
        };
    }
    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter is created on the first call only. Later calls return the same instance, so
        // the item click listener is attached just once.
        if (mTestAdapter == null){
            mTestAdapter = new TestAdapter();
            mTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
        return mTestAdapter;
    }

    @Override
    public void getTestListDataSuccess(List<PostModel> result) {
        // Hands the rows to the base class, which decides between refresh and load-more.
        setRefreshLoadData(result);

    }

    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void getTestData1Success(List<PostMsgModel> result) {
    }

    @Override
    public void requestError(String message) {
    }

    @Override
    public void showLoadingDialog(String message, boolean cancelable) {
    }

    @Override
    public void unLogin() {
    }

}
