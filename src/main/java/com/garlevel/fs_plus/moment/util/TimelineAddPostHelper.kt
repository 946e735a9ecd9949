/*
 * Helpers for the post-composing screen. showExitDialog either runs the exit action at once or
 * wraps it in a confirm/cancel dialog. openChooseLocation uses the location permission and the
 * stored manual-location flag to decide whether to call back right away or first show a tip popup
 * that can ask for the permission. showProcessImageDialog shows a centered bottom list whose item
 * ids send taps to the change-cover or delete-image callback. The only shared state is a cached
 * list of image-action items.
 */
package com.garlevel.fs_plus.moment.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity

import com.lxj.xpopup.XPopup
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.ListDialogItem
import com.garlevel.fs_plus.common.dialog.MBottomListDialog
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.PermissionHelper
import com.garlevel.fs_plus.moment.data.MomentUserConfig
import com.garlevel.fs_plus.moment.dialog.LocationPermissionTipDialog

/**
 * 发布帖子工具类
 */
object TimelineAddPostHelper {

    @JvmStatic
    fun showExitDialog(
        context: Context,
        confirmPredicate: () -> Boolean,
        confirmAction: () -> Unit
    ): Dialog? {
        // When the predicate holds, the action runs immediately and null is returned, so callers
        // must handle a null dialog. Otherwise the action waits for the confirm button.
        if (confirmPredicate()) {
            confirmAction()
            return null
        }

        return DialogHelper.getCommonDialog(
            context,
            R.string.common_hint,
            R.string.common_unsavedExit,
            R.string.common_confirm,
            R.string.common_cancel,
            { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the action runs, so the action can leave the
                // screen without this dialog still attached.
                confirmAction()
            },
            { dialog, _ -> dialog.dismiss() },
            false
        )
    }

    @JvmStatic
    fun openChooseLocation(activity: Activity, block: (reqLocationPermission: Boolean) -> Unit) {
        // With the permission already granted, the manual-location flag is cleared and the block
        // gets true.
        if (PermissionHelper.hasLocationPermission(activity.applicationContext)) {
            MomentUserConfig.updateManualLocation(activity.applicationContext, false)
            block(true)
        } else if (MomentUserConfig.isManualLocation(activity.applicationContext)) {
            block(false)
        } else {
            val tipDialog =
                LocationPermissionTipDialog(activity).setMissLocationListener {
                    // The tip dialog's listener value is stored as the flag, so a true value skips
                    // this popup on later calls.
                    MomentUserConfig.updateManualLocation(activity.applicationContext, it)
                    block(false)
                }.setOpenLocationListener {
                    // On denial the block gets false, with a toast only when the callback reports
                    // isTip. On grant the flag is cleared and the block gets true, as in the first
                    // branch.
                    PermissionHelper.checkLocationPermission(activity, false, { isTip ->
                        if (isTip) {
                            ToastUtil.getInstance().show(activity.applicationContext, activity.getString(R.string.common_locationDeniedNotAsk))
                        }
                        block(false)
                    }, {
                        MomentUserConfig.updateManualLocation(activity.applicationContext, false)
                        block(true)
                    })
                }
            XPopup.Builder(activity).asCustom(tipDialog).show()
        }
    }

    /**
     * Built on the first call and reused afterwards, so the labels keep the strings from the
     * context of that first call.
     */
    private var processImageItems: ArrayList<ListDialogItem>? = null
    private const val ID_CHANGE_COVER = "1"
    private const val ID_DELETE_IMAGE = "2"

    @JvmStatic
    fun showProcessImageDialog(context: Context, onChangeCover: () -> Unit, onDeleteImg: () -> Unit) {
        val data = processImageItems ?: run {
            val temp = arrayListOf<ListDialogItem>()
            temp.add(ListDialogItem(ID_CHANGE_COVER, 0, context.getString(R.string.moment_changeCover)))
            temp.add(ListDialogItem(ID_DELETE_IMAGE, 0, context.getString(R.string.moment_deleteImg), R.color.bg_color_red_ff2d3c, null))
            processImageItems = temp
            temp
        }

        MBottomListDialog
            .Builder
            .with(context)
            .setItemGravity(Gravity.CENTER)
            .setListItems(data)
            .setOnListDialogListener { _, item ->
                when (item.id) {
                    ID_CHANGE_COVER -> onChangeCover()
                    ID_DELETE_IMAGE -> onDeleteImg()
                }
                // An id matching neither constant runs no callback but still returns true.
                true
            }.show()
    }
}
