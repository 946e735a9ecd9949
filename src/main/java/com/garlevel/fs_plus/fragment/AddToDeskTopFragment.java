/*
 * Shows a list of categories in a bottom sheet and pins a launcher shortcut for the one the user
 * selects. The caller passes the list and the category to preselect through setCategoryList before
 * the sheet is shown, because initData, run from the base class once the view exists, reads them.
 * Taps on a row go through notifyAdapter, which keeps exactly that row selected. The add button
 * finds the selected category, renders its name into an icon bitmap with createBitmap3, and either
 * requests a pinned shortcut (API 26 and up) or sends the older launcher install broadcast.
 */
package com.garlevel.fs_plus.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.DrawerRightAdapter;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.List;

public class AddToDeskTopFragment extends  BaseBottomSheetDialogFragment {

    TextView tvAdd;
    RecyclerView rcvCity2;
    private DrawerRightAdapter regionAdapter2 ;
    View ivHideAddCity;
    private List<CategoryModel> categoryList;
    private CategoryModel categoryModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_to_desktop;

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        tvAdd = (TextView) mRootView.findViewById(R.id.tv_add);
        rcvCity2 = (RecyclerView) mRootView.findViewById(R.id.rcv_city2);
        ivHideAddCity = (View) mRootView.findViewById(R.id.iv_hide_addcity);

        tvAdd = (TextView) mRootView.findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                addShortcut();
            }
        });
        ivHideAddCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });
        regionAdapter2 = new DrawerRightAdapter(mContext);
        rcvCity2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcvCity2.setAdapter(regionAdapter2);
        // Must run after the adapter is attached, since initCategoryList hands the list to
        // regionAdapter2 and registers its click listener.
        initCategoryList();


    }

    /**
     * Call this before the sheet is shown; a later call is not seen, because initCategoryList runs
     * only once, from initData.
     */
    public void setCategoryList(List<CategoryModel> categoryList, CategoryModel categoryModel) {
        this.categoryList = categoryList;
        this.categoryModel = categoryModel;
    }
    public void initCategoryList() {
        // With no list, the adapter stays empty and no click listener is registered, so
        // addShortcut later finds nothing selected and returns.
        if (categoryList==null){
            return;
        }
        // The list must hold at least one item here. This mark is then reset by
        // notifyAdapter(categoryModel) below, so it survives only if item 0 equals categoryModel.
        categoryList.get(0).setSelect(true);
        regionAdapter2.setList(categoryList);
        regionAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View v, int position) {
                CategoryModel   CategoryModel= (CategoryModel) regionAdapter2.getItem(position);
                notifyAdapter(CategoryModel);
            }

            @Override
            public void OnLongItem(View v, int position) {

            }
        });
        // If categoryModel is null or not in the list, every item ends up unselected.
        notifyAdapter(categoryModel);
    }

    /**
     * Selects each item that equals th and clears all others. With a null th, all are cleared.
     */
    public void notifyAdapter(CategoryModel th) {
        for (CategoryModel m : categoryList) {

            if (m.equals(th)) {
                m.setSelect(true);
            } else {
                m.setSelect(false);

            }
        }
        regionAdapter2.notifyDataSetChanged();
    }


    private void addShortcut() {

        CategoryModel CategoryModel = null;

        // The loop does not stop at the first match, so if several items were selected, the last
        // one wins.
        if (categoryList != null) for (CategoryModel m : categoryList) {
            if (m.isSelect()) {
                CategoryModel = m;

            }
        }

        if (CategoryModel == null) {
            return;
        }
        // The name is drawn into the same row layout the list uses, and that view becomes the
        // shortcut icon.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_region, null, false);
        TextView tvName = rootView.findViewById(R.id.tv_name);
        tvName.setText(CategoryModel.getName());

        Bitmap logo = createBitmap3(rootView);
        Intent shortcutIntent = new Intent();

        // The shortcut opens StartActivity, which receives the category name in the "regionName"
        // extra.
        shortcutIntent.setComponent(new ComponentName(mContext.getPackageName(),"com.garlevel.fs_plus.activity.StartActivity"));

        shortcutIntent.setAction(Intent.ACTION_VIEW);
        shortcutIntent.putExtra("regionName",CategoryModel.getName());
        shortcutIntent.putExtra("duplicate", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0 及以上系統
            ShortcutManager mShortcutManager = (ShortcutManager) mContext.getSystemService(Context.SHORTCUT_SERVICE);
            // Appending the current time gives each request its own shortcut ID, so pinning the
            // same category twice asks for a second shortcut rather than reusing the first ID.
            ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(mContext, CategoryModel.getName() + System.currentTimeMillis())
                    .setIcon(Icon.createWithBitmap(logo))
                    .setShortLabel(CategoryModel.getName())
                    .setIntent(shortcutIntent)
                    .build();
            // A null callback means the app is not told whether the user accepted the pin.
            mShortcutManager.requestPinShortcut(pinShortcutInfo, null);

        } else {
            //8 以下系統
            Intent addShortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

            addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, CategoryModel.getName());
            addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, logo);
            addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

            mContext.sendBroadcast(addShortCutIntent);
        }


    }


    /**
     * Forces the detached view to a square of 72 dp on each side, lays it out at that size, then
     * draws it onto a transparent ARGB_8888 bitmap of the same size. For example, on a 3.0-density
     * screen 72 dp is about 216 px, giving a bitmap of about 216 by 216 px.
     */
    public Bitmap createBitmap3(View rootView) {

        rootView.measure(View.MeasureSpec.makeMeasureSpec(CommonUtil.dip2px(mContext,72),
                View.MeasureSpec.EXACTLY),//宽度EXACTLY
                View.MeasureSpec.makeMeasureSpec(CommonUtil.dip2px(mContext,72),
                        View.MeasureSpec.EXACTLY));//高度EXACTLY
// 设置大小，否则默认为0

        rootView.layout(0, 0, rootView.getMeasuredWidth(),
                rootView.getMeasuredHeight());
// 将视图转换为bitmap

        Bitmap returnedBitmap = Bitmap.createBitmap(rootView.getWidth(),

                rootView.getHeight(), Bitmap.Config.ARGB_8888); // 创建图层
        Canvas canvas = new Canvas(returnedBitmap);

        canvas.drawColor(Color.TRANSPARENT);

        rootView.draw(canvas);

        return returnedBitmap;

    }



}
