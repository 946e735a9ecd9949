/*
 * Shows a bottom sheet that lists region categories with their current selection, plus actions to
 * relocate, add a category to the desktop and share. setCategoryList supplies the list, the
 * current category and a selection listener, and initData builds the adapter before
 * initCategoryList binds it, so the setter must run first. Selection lives in each CategoryModel's
 * select flag. notifyAdapter, the relocation callback and an item click all rewrite that flag, and
 * the share button and the share-success callback read it to find the current category. Picking an
 * item forwards it to the listener, marks it selected and closes the sheet.
 */
package com.garlevel.fs_plus.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.DrawerRightAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.LocationInfo;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.model.interfaces.OnItemSelectListener;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.system.util.location.LocationHelper;
import com.garlevel.fs_plus.utils.BehaviorUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * @Title: ChangeCityFragment
 * @Package com.garlevel.fs_plus.fragment
 */
public class ChangeCityFragment extends BaseBottomSheetDialogFragment {
    ImageView ivShare;
    View ivHideCity;
    TextView tvRelocation;
    TextView tvRegion;
    TextView tvAddToDesktop;
    RecyclerView rcvCity;

    /**
     * The reference passed in is stored directly, so select flags set here are visible to whoever
     * supplied the list.
     */
    private List<CategoryModel> categoryList;
    /**
     * The category to mark selected when the list is first bound. It is only compared with equals
     * here and is also handed to AddToDeskTopFragment.
     */
    private CategoryModel categoryModel;
    private DrawerRightAdapter regionAdapter;
    private OnItemSelectListener listener;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_change_city;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvRegion = (TextView) mRootView.findViewById(R.id.tv_region);
        tvRelocation = (TextView) mRootView.findViewById(R.id.tv_relocation);
        rcvCity = (RecyclerView) mRootView.findViewById(R.id.rcv_city);
        ivHideCity = (View) mRootView.findViewById(R.id.iv_hide_city);
        tvAddToDesktop = (TextView) mRootView.findViewById(R.id.tv_add_to_desktop);
        ivShare = (ImageView) mRootView.findViewById(R.id.iv_share);

        // With no region the label is made INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        tvRegion.setVisibility(App.region == null ? View.INVISIBLE : View.VISIBLE);
        tvRegion.setText(App.region == null ? "" : App.region);

        ivHideCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });

        tvAddToDesktop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The same list and category go into a new add-to-desktop sheet shown from the
                // parent fragment manager, and then the event is logged.
                AddToDeskTopFragment desktopFragment = new AddToDeskTopFragment();
                desktopFragment.setCategoryList(categoryList,categoryModel);
                desktopFragment.show(getParentFragmentManager(), "");
                BehaviorUtil.onEvent(mContext, "main_add_to_desktop", "main_add_to_desktop_action", "main_add_to_desktop_item_action");
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // 分享
                if(TextUtils.isEmpty(App.getMainRegion())){
                    CategoryModel categoryModel = null;
                    // Takes the first category whose select flag is set; with no list or no
                    // selection the click does nothing.
                    if (categoryList != null) for (CategoryModel model : categoryList) {
                        if(model.isSelect()){
                            categoryModel = model;
                            break;
                        }
                    }
                    if(categoryModel == null){
                        return;
                    }
                    String mTitle = categoryModel.getSummary() == null ? categoryModel.getName() : categoryModel.getName();
                    String target = categoryModel.getSummary();
                    // 抽出标题，描述
                    String summary = categoryModel.getSummary();
                    try {
                        if (!TextUtils.isEmpty(summary) && summary.contains("#")) {
                            String[] split = summary.split("#");
                            mTitle = split[0];
                            target = split[1];
                        }
                    } catch (Exception exception) {
                    }

                    // 分享QT
                    String paramsForShare = AliQtTracker.getShareParams(4, categoryModel.getId());
                    ShareDialog dialog = new ShareDialog((Activity) mContext);
                    String mShareIconUrl = "https://content.foshanplus.com/foshanlogo.png";
                    // onekeyShareListener receives the share result, so a success is tracked in
                    // its shareSuccess.
                    dialog.show(mTitle, target, mShareIconUrl, "https://content.foshanplus.com/channelNews.html?cids=" + categoryModel.getId() + "&" + paramsForShare, onekeyShareListener, false, false, false);
                }else {
                    App.setMainRegion("");
                    dismiss();
                }
            }
        });

        tvRelocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // requireContext throws if the fragment is detached; the location result comes
                // back later to the listener below.
                LocationHelper.getLocation(requireContext(), new LocationHelper.OnLocationListener() {
                    @Override
                    public void onLocationSuccess(LocationInfo locationInfo) {
                        tvRegion.setVisibility(App.region == null ? View.INVISIBLE : View.VISIBLE);
                        tvRegion.setText(App.region == null ? "" : App.region);
                        if (App.region != null) {
                            // Selection moves only when some category name occurs inside the
                            // region text. With region "X Y district" and a category named "Y
                            // district", that category is selected and every other one cleared. If
                            // no name matches, the selection is untouched but the adapter is still
                            // refreshed.
                            boolean isContain = false;
                            for (CategoryModel categoryModel : categoryList) {
                                isContain = App.region.contains(categoryModel.getName());
                                if(isContain){
                                    break;
                                }
                            }
                            if(isContain){
                                // More than one category can end up selected if several names are
                                // substrings of the region.
                                for (CategoryModel categoryModel : categoryList) {
                                    if (App.region.contains(categoryModel.getName())) {
                                        categoryModel.setSelect(true);
                                    } else {
                                        categoryModel.setSelect(false);
                                    }
                                }
                            }
                            regionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onLocationFailure() {

                    }
                });
            }
        });

        regionAdapter = new DrawerRightAdapter(mContext);
        rcvCity.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rcvCity.setAdapter(regionAdapter);

        // This has to follow adapter creation, because initCategoryList calls setList and
        // notifyDataSetChanged on regionAdapter.
        initCategoryList();
        if (categoryList != null) for (CategoryModel categoryModel: categoryList) {
            categoryModel.isSelect();
        }
    }

    /**
     * Call this before the sheet is shown, since initData reads all three values; the listener may
     * be null.
     */
    public void setCategoryList(List<CategoryModel> categoryList, CategoryModel categoryModel, OnItemSelectListener listener) {
        this.categoryList = categoryList;
        this.categoryModel = categoryModel;
        this.listener = listener;
    }

    public void initCategoryList() {
        if (categoryList == null) return;
        // The list must be non-empty. The first entry is flagged, then notifyAdapter below
        // recomputes every flag, so only entries equal to categoryModel stay selected.
        categoryList.get(0).setSelect(true);
        regionAdapter.setList(categoryList);
        regionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View v, int position) {
                // A click reports the item to the outside listener first, then makes it the only
                // selected entry and closes the sheet.
                CategoryModel categoryModel = (CategoryModel) regionAdapter.getItem(position);
                if (listener != null) listener.OnItem(categoryModel);
                notifyAdapter(categoryModel);
                dismiss();
            }

            @Override
            public void OnLongItem(View v, int position) {
            }
        });
        notifyAdapter(categoryModel);
    }

    /**
     * Marks the entries equal to the given model as selected and clears all others. A null or
     * unknown model leaves none selected, and the adapter is refreshed either way. Expects
     * categoryList to be set.
     */
    public void notifyAdapter(CategoryModel categoryModel) {
        for (CategoryModel model : categoryList) {
            if (model.equals(categoryModel)) model.setSelect(true);
            else model.setSelect(false);
        }
        regionAdapter.notifyDataSetChanged();
    }

    //一键分享回调
    public ShareListener onekeyShareListener = new ShareListener() {
        @Override
        public void shareFail() {
        }

        @Override
        public void collectNews() {

        }

        @Override
        public void fontsize(int i) {
        }

        @Override
        public void card() {
        }

        @Override
        public void copyLink() {

        }

        @Override
        public void feedbackNews() {
        }

        @Override
        public void refresh() {
        }

        @Override
        public void shareSuccess(Platform platform) {
            // QT
            CategoryModel categoryModel = null;
            // The selected category is looked up again at callback time, so the event reports
            // whichever category is selected when the share finishes; with none selected nothing
            // is tracked.
            for (CategoryModel model : categoryList) {
                if (model.isSelect()) {
                    categoryModel = model;
                    break;
                }
            }
            if (categoryModel == null) {
                return;
            }
            try {
                String pageNameForShare = "五区页";
                String pageTypeForShare = "";
                String buttonNameForShare = categoryModel.getId() + "";
                String dataModuleForShare = categoryModel.getName();
                int containIdForShare = 7;
                String containTypeForShare = "资讯";
                String dataSourceForShare = "栏目";
                String shareNameForShare = ShareDialog.convertShareTypeName(platform.getName());
                AliQtTracker.trackShareClick(
                        pageNameForShare,
                        pageTypeForShare,
                        buttonNameForShare,
                        dataModuleForShare,
                        containIdForShare,
                        containTypeForShare,
                        dataSourceForShare,
                        shareNameForShare
                );
                // device
                JSONObject map = new JSONObject();
                map.put("content_name", categoryModel.getName());
                map.put("content_id", categoryModel.getId());
                map.put("content_classify", "频道");
                // Keys given a null value are removed by JSONObject.put, so those fields are
                // absent from the event rather than sent empty. forward_type carries the raw
                // platform name, unlike the converted name given to the tracker.
                map.put("content_key", null);
                map.put("button_name", categoryModel.getName());
                map.put("publish_time", null);
                map.put("source", null);
                map.put("journalist_name", null);
                map.put("editor_name", null);
                map.put("forward_type", platform.getName());
                AppLog.onEventV3("content_transmit_type", map);
            } catch (Exception exception) {
                // Tracking failures are only printed.
                exception.printStackTrace();
            }
        }
    };
}
