/*
 * Shows a two-column list of digital newspaper entries that is loaded once through
 * pull-to-refresh. The BaseActivity hooks set the layout, configure the grid and adapter, wire the
 * back button, and then start a refresh. The refresh reaches onRefresh, which fetches the list
 * with HttpRequest and hands the result or the failure to HCUtils. onResume and onPause pair the
 * page-start and page-end tracking calls.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.DigitNewsAdapter;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.response.DigitNewsPaperResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

@Deprecated
public class DigitNewsActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

  @BindView(R.id.recycler_view) XRecyclerView recyclerView;
  @BindView(R.id.iv_back) View ivBack;

  private DigitNewsAdapter adapter;

  @Override protected void initLayout() {
    setContentView(R.layout.activity_digit_news);
  }

  @Override protected void initView() {
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    recyclerView.setLayoutManager(gridLayoutManager);
    // Paging is off, so onLoadMore stays empty and the whole list arrives through onRefresh.
    recyclerView.setLoadingMoreEnabled(false);
    recyclerView.setHasFixedSize(true);

    adapter = new DigitNewsAdapter(getActivity(), recyclerView);

    // The adapter is created just above, so the null branch only matters if the lookup runs before
    // assignment; it then falls back to a full-width row.
    recyclerView.setSpanSizeLookup(new XRecyclerView.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        // view type 9 takes the full row
        return adapter == null ? 2 :(adapter.getItemViewType(position) == 9? 2:1);
      }
    });
    recyclerView.setAdapter(adapter);
  }

  @Override protected void initListener() {
    ivBack.setOnClickListener(this);
  }

  @Override protected void initData() {
    // The listener is set before refresh() so the refresh started next is delivered to onRefresh,
    // the only place this class requests data.
    recyclerView.setLoadingListener(this);
    recyclerView.refresh();
  }

  @Override public void onResume() {
    // The status bar style is applied before super.onResume.
    StatusBarUtils.setStatusBarStyle(getWindow(), true);
    super.onResume();
    AliQtTracker.onPageStart("digital_daily_list_page");
    AliQtTracker.trackDigitalDailyListPage("我的页");
  }

  @Override public void onPause() {
    super.onPause();
    AliQtTracker.onPageEnd("digital_daily_list_page");
  }

  @Override public void onRefresh() {
    getDigitNewsPaper();
  }

  @Override public void onLoadMore() {

  }

  @Override public void onClick(View v) {
    Tracker.onClick(v);
    switch (v.getId()){
      case R.id.iv_back:
        finish();
        break;
    }
  }

  /**
   * Each call shows the loading dialog, and both callbacks dismiss it, so the dialog does not
   * outlive the request.
   */
  private void getDigitNewsPaper(){
    showLoadingDialog();
    new HttpRequest<DigitNewsPaperResponse>().with(mContext).setApiCode("getDigitNewsPaper").setListener(new HttpRequest.OnNetworkListener<DigitNewsPaperResponse>() {
      @Override public void onSuccess(DigitNewsPaperResponse response) {
        dissmissLoadingDialog();
        HCUtils.refreshListForPage(recyclerView, adapter, response.list, 0, 20);
      }

      @Override public void onFail(DigitNewsPaperResponse response, String message) {
        dissmissLoadingDialog();
        // The failure path passes the same 0 as the success path, keeping both HCUtils calls on
        // the same list state.
        HCUtils.refreshFail(recyclerView, 0, mContext, response, message);
      }
    }).get(new DigitNewsPaperResponse());
  }
}
