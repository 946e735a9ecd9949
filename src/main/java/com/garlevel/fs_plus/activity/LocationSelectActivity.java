/*
 * Lets the user pick a place from a paged keyword search of points of interest and returns the
 * choice to the caller. Callers open it with startActivityForResult, choosing whether to use the
 * device location, and read the result with getResultData. With location on, it requests
 * fine-location permission, then seeds the search point and keyword from the located position, or
 * from fixed defaults if locating fails. With location off, the defaults apply at once. The fields
 * isFirstIn, lat, lng and keyowrd are shared state: loadData pages through searchPoi with them,
 * and the search box overwrites them.
 */
package com.garlevel.fs_plus.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltelix.lib.MvpBasePresenter;
import com.teltelix.lib.base.MvpBaseRecyclerActivity;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.LocationSelectAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.LocationInfo;
import com.garlevel.fs_plus.common.data.entity.SimplePoiInfo;
import com.garlevel.fs_plus.model.MyPoiInfo;
import com.garlevel.fs_plus.model.PoiDetailModel;
import com.garlevel.fs_plus.system.util.location.LocationHelper;
import com.garlevel.fs_plus.view.MyImageView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import ecomm.lib_comm.permission.UsesPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationSelectActivity extends MvpBaseRecyclerActivity<MvpBasePresenter> implements View.OnClickListener {

    private MyImageView ivBack;//头部的返回按钮
    private MyImageView ivShare;//头部的分享按钮
    private TextView tvTitle;//头部的标题
    private LinearLayout ll_left;//头部的左对齐布局
    private EditText edtSearch;//搜索输入框
    private ImageView tvCancel;//取消按钮
    /**
     * Extra key for the parcelable PoiDetailModel placed on the result intent. getResultData is
     * the reading side.
     */
    private final static String KEY_POI_DETAIL = "LocationSelectActivity.poiDetail";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_select_location;
    }

    /**
     * @param activity
     * @param isOpen   是否开启定位
     * @param code     请求码
     */
    public static void startActivityForResult(Activity activity, boolean isOpen, int code) {
        Intent intent = new Intent(activity, LocationSelectActivity.class);
        intent.putExtra("isOpenLocation", isOpen);

        activity.startActivityForResult(intent, code);
    }

    /**
     * Returns null when no intent came back or when the extra is absent. The extra is absent when
     * the "不显示" row is picked, because that path sets RESULT_OK without attaching a
     * PoiDetailModel.
     */
    public static PoiDetailModel getResultData(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getParcelableExtra(KEY_POI_DETAIL);
    }

    /**
     * Current search keyword. Together with lat and lng, it is reused by loadData for every page
     * so later pages match the first.
     */
    private String keyowrd = "";
    private LocationSelectAdapter mLocationSelectAdapter;
    boolean isOpenLocation;
    double lat;
    double lng;
    /**
     * Stays true until a start point and keyword are chosen. While it is true, loadData does
     * nothing.
     */
    boolean isFirstIn = true;

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter is built once. Repeated calls return the same instance with its click
        // listener already attached.
        if (mLocationSelectAdapter == null) {
            mLocationSelectAdapter = new LocationSelectAdapter();
            mLocationSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clears every row's flag so that only the tapped row is shown as selected
                    // after the refresh.
                    for (MyPoiInfo poiInfo : (List<MyPoiInfo>) getListAll()) {
                        poiInfo.setSelect(false);
                    }
                    ((MyPoiInfo) getListAll().get(position)).setSelect(true);
                    adapter.notifyDataSetChanged();
                    // The 300 ms delay lets the selection redraw be seen before the screen closes.
                    // The row is looked up again by position inside the runnable.
                    tvTitle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            MyPoiInfo poiInfo = (MyPoiInfo) getListAll().get(position);
                            // The "不显示" row carries no place, so the caller gets RESULT_OK with an
                            // empty intent. Any other row is copied into a PoiDetailModel with a
                            // trailing 0.
                            if (!"不显示".equals(poiInfo.getName())) {
                                PoiDetailModel detailModel = new PoiDetailModel(poiInfo.getUid(), poiInfo.getName(), poiInfo.getAddress(),
                                        poiInfo.getLatitude(), poiInfo.getLongitude(), poiInfo.getDistrict(), 0);
                                intent.putExtra(KEY_POI_DETAIL, detailModel);
                            }
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }, 300);
                }
            });
        }
        return mLocationSelectAdapter;
    }

    @Override
    public MvpBasePresenter initPresenter() {
        // No presenter is used; the screen calls the search SDK directly.
        return null;
    }

    @Override
    public MvpBasePresenter initRecyclerPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
        // Paging requests from the base class are ignored until a start point exists, so no search
        // runs with lat and lng still at 0.
        if (!isFirstIn) {
            searchPoi(lat, lng, keyowrd, pageNo);
        }
    }

    @Override
    public void requestError(String msg) {
    }

    @Override
    public void unLogin() {

    }


    @Override
    protected void initView() {
        super.initView();
        // The extra defaults to true when the caller leaves it out.
        isOpenLocation = getIntent().getBooleanExtra("isOpenLocation", true);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (MyImageView) findViewById(R.id.iv_back);
        ivShare = (MyImageView) findViewById(R.id.iv_share);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        tvCancel = (ImageView) findViewById(R.id.tvCancel);
        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        tvTitle.setText("添加位置");
        ll_left.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        if(isOpenLocation){//如果是打开定位
            ArrayList<String> permissionsLocations = new ArrayList<>();
            Collections.addAll(permissionsLocations, Manifest.permission.ACCESS_FINE_LOCATION);
            String[] permissions = permissionsLocations.toArray(new String[]{});
            new UsesPermission(this, mContext, permissions) {
                @Override
                protected void onTrue(ArrayList<String> responseList) {
                    super.onTrue(responseList);
                    // Permission was granted, so one location lookup is started. Its callbacks
                    // fill lat, lng and keyowrd, then trigger the first load.
                    LocationHelper.getLocationPoi(LocationSelectActivity.this, new LocationHelper.OnLocationListener() {
                        @Override
                        public void onLocationSuccess(LocationInfo info) {
                            if (info != null) {
                                // District and address of the fix are stored in App statics as a
                                // side effect.
                                App.region = info.getDistrict();
                                App.addr = info.getAddress();
                                isFirstIn = false;
                                if(!isOpenLocation){
                                    lat = Double.parseDouble("23.032795");
                                    lng = Double.parseDouble("113.118754");
                                    keyowrd = "祖庙";
                                    App.City = "佛山市";
                                }else {
                                    lat = Double.parseDouble(info.getLatitude());
                                    lng = Double.parseDouble(info.getLongitude());
                                    // The keyword is the name of the first nearby POI returned
                                    // with the fix, so the first search centers on that place.
                                    keyowrd = ((SimplePoiInfo) info.getPoiList().get(0)).getName();
                                }
                                // isFirstIn is now false, so this call actually runs searchPoi
                                // with the current pageNo.
                                loadData();
                            }
                        }

                        @Override
                        public void onLocationFailure() {
                            // Falls back to the same fixed point, keyword and city used when
                            // location is off.
                            isFirstIn = false;
                            lat = Double.parseDouble("23.032795");
                            lng = Double.parseDouble("113.118754");
                            keyowrd = "祖庙";
                            App.City = "佛山市";
                            loadData();
                        }
                    });

                }

                @Override
                protected void onFalse(ArrayList<String> perGrantedList, ArrayList<String> denyList, ArrayList<String> deniedList) {
                    super.onFalse(perGrantedList, denyList, deniedList);
                    // Denial only shows a toast. isFirstIn stays true, so nothing is searched
                    // until the user submits a keyword.
                    ToastUtil.getInstance().show(LocationSelectActivity.this.mContext, "请先开启相应权限");
                }

                @Override
                protected void onTipsDialogView(String permissionName, boolean isDeniedNotAsk, int grantResult, ArrayList<String> permissions, boolean isTipsView, Runnable cancelRunnable, Runnable settingRunnable) {
                    super.onTipsDialogView(permissionName, isDeniedNotAsk, grantResult, permissions, isTipsView, cancelRunnable, settingRunnable);

                }

                @Override
                protected String onTips(int CODE_REQUEST_PERMISSION_TIPS, ArrayList<String> perGrantedList, boolean isDeniedNotAsk) {
                    return null;
                }
            };
        }else {
            loadNoLocFitstTimeData();
        }
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is shown only while the box holds text.
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    tvCancel.setVisibility(View.GONE);
                } else {
                    tvCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden for any editor action, but only the search action starts
                // a query.
                hideKeyboard();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyowrd = edtSearch.getText().toString().trim();
                    // The fields are updated, so later pages from loadData use the same point
                    // and keyword as the first page.
                    lat = 23.032795;
                    lng = 113.118754;

                    // When App.Latitude is non-empty, both stored coordinates replace the defaults
                    // and App.City is left as is. Otherwise the defaults stay and the city is set
                    // to match them.
                    if (App.Latitude != null && !App.Latitude.equals("")) {
                        lat = Double.parseDouble(App.Latitude);
                        lng = Double.parseDouble(App.Longitude);
                    } else {
                        App.City = "佛山市";
                    }
                    // A new keyword restarts from page 1 instead of continuing the previous
                    // query's paging.
                    pageNo = 1;
                    searchPoi(lat, lng, keyowrd, pageNo);
                }
                // Returning false lets the editor's default handling of the action continue.
                return false;
            }
        });
    }

    /**
     * Used when location is off. It gives the same start state as a failed location lookup and
     * loads at once.
     */
    private void loadNoLocFitstTimeData() {
        isFirstIn = false;
        lat = Double.parseDouble("23.032795");
        lng = Double.parseDouble("113.118754");
        keyowrd = "祖庙";
        App.City = "佛山市";
        loadData();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tvCancel:
                // Clearing the text fires onTextChanged, which hides this button again.
                edtSearch.setText("");
                break;
        }
    }

    /**
     * Builds a search limited to App.City and centered on lat and lng, 10 results per page. For
     * example, page 1 covers results 1–10 and page 2 covers 11–20.
     */
    private void searchPoi(final double lat, final double lng, String keyword, int pageNo) {
        TencentSearch tencentSearch = new TencentSearch(this);
        SearchParam searchParam = new SearchParam();
        // The region is bound by city name. The center point steers results toward the given
        // coordinates within that city.
        SearchParam.Region region = new SearchParam.Region(App.City);

        region.center(new LatLng(lat, lng));
        searchParam.boundary(region);
        searchParam.keyword(keyword);
        searchParam.pageIndex(pageNo);
        searchParam.pageSize(10);

        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // Null or non-search responses are dropped without touching the list.
                if (baseObject == null) {
                    return;
                }
                if (!(baseObject instanceof SearchResultObject)) {
                    return;
                }
                SearchResultObject searchResultObject = ((SearchResultObject) baseObject);
                ArrayList<MyPoiInfo> arrList = new ArrayList<MyPoiInfo>();
                // Only when refreshing is the "不显示" row put at index 0. A first page of 10 results
                // therefore shows 11 rows, while later pages add only results.
                if(isRefresh()) {
                    MyPoiInfo myPoiInfoNoNeedShow = new MyPoiInfo("", "不显示", "", 0, 0);
                    arrList.add(myPoiInfoNoNeedShow);
                }

                if (searchResultObject.data != null) {
                    for (SearchResultObject.SearchResultData result : searchResultObject.data) {
                        // Each result's id, title, address, coordinates and district are copied
                        // into a MyPoiInfo row.
                        MyPoiInfo myPoiInfo = new MyPoiInfo(result.id, result.title, result.address, result.latLng.latitude, result.latLng.longitude, result.ad_info.district);
                        arrList.add(myPoiInfo);
                    }

                }

                // Passes the rows to the base class's refresh or load-more handling, chosen by its
                // own state.
                setRefreshLoadData(arrList);
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // Failures are only logged; the list keeps its current rows.
                Log.d("LocationSelect", "searchPoi, onFailure, i: " + i + ", s: " + s);
            }
        });
    }

}
