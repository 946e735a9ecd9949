/*
 * Finds which of three map apps are installed and builds two parallel lists: a dialog label and an
 * IMapApi instance for each app found. With no app found it shows a toast. With one app it hands
 * that instance straight to the action. With several it shows a bottom list dialog and passes the
 * instance at the chosen index to the action.
 */
package com.garlevel.fs_plus.moment.util.map

import android.content.Context
import android.content.pm.PackageManager
import android.view.Gravity
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.ListDialogItem
import com.garlevel.fs_plus.common.dialog.MBottomListDialog

object MapUtil {

    // 判断是否安装app
    @JvmStatic
    fun isPackageInstall(context: Context, pkgName: String?): Boolean {
        // A null or empty name counts as not installed without querying PackageManager.
        if (pkgName.isNullOrEmpty()) {
            return false
        }
        return try {
            // The returned info is discarded; only whether the lookup throws NameNotFoundException
            // matters.
            context.packageManager.getPackageInfo(pkgName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 使用第三方地图前，选择地图对话框
     */
    @JvmStatic
    fun showMapChooseDialog(activityContext: Context, action: (IMapApi) -> Unit) {
        val items = ArrayList<ListDialogItem>()
        // Each branch must append to items and mapApis together and in the same order. The dialog
        // reports a position in items, and that position indexes mapApis.
        val mapApis = ArrayList<IMapApi>()
        // 检查是否安装对应应用
        if (isPackageInstall(activityContext, BaiduMapApi.PKG_NAME)) { // 百度地图
            items.add(
                ListDialogItem(
                    null,
                    0,
                    activityContext.getString(R.string.moment_baiduMap)
                )
            )
            mapApis.add(BaiduMapApi())
        }
        if (isPackageInstall(activityContext, AMapApi.PKG_NAME)) { // 高德地图
            items.add(
                ListDialogItem(
                    null,
                    0,
                    activityContext.getString(R.string.moment_aMap)
                )
            )
            mapApis.add(AMapApi())
        }
        if (isPackageInstall(activityContext, TencentMapApi.PKG_NAME)) { // 腾讯地图
            items.add(
                ListDialogItem(
                    null,
                    0,
                    activityContext.getString(R.string.moment_tencentMap)
                )
            )
            mapApis.add(TencentMapApi())
        }

        // 没有安装任何地图，提示
        if (mapApis.isEmpty()) {
            ToastUtil.getInstance().show(
                activityContext,
                activityContext.getString(R.string.moment_noMapInstall)
            )
            return
        }
        // With a single installed app the dialog is skipped, so the user gets no choice.
        if (mapApis.size == 1) {
            action.invoke(mapApis[0])
            return
        }

        MBottomListDialog.Builder(activityContext)
            .setItemGravity(Gravity.CENTER)
            .setListItems(items)
            .setOnListDialogListener { index, _ ->
                if (index < 0 || index > mapApis.size - 1) {
                    return@setOnListDialogListener true
                }
                action.invoke(mapApis[index])
                true
            }
            .show()
    }

}
