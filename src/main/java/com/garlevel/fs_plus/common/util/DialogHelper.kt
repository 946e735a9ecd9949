/*
 * Builds and shows the app's dialogs: confirm dialogs built on ConfirmDialog, an image viewer
 * popup, and a bottom action list for viewed images. Each resource-id overload turns its ids into
 * strings or a drawable, maps 0 to null, and forwards to its matching String/Drawable overload,
 * which configures ConfirmDialog.Builder and returns the created Dialog. showImageViewer opens an
 * MImageViewerPopupView through XPopup. A long press on a valid page opens a two-entry list whose
 * choices hand downloads to PermissionHelper.checkWritePermission.
 */
package com.garlevel.fs_plus.common.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager

import com.lxj.xpopup.XPopup
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.ListDialogItem
import com.garlevel.fs_plus.common.data.entity.ViewerFileItem
import com.garlevel.fs_plus.common.dialog.ConfirmDialog
import com.garlevel.fs_plus.common.dialog.MBottomListDialog
import com.garlevel.fs_plus.common.dialog.MImageViewerPopupView
import com.garlevel.fs_plus.common.widget.xpopup.XPopupGlideImageLoader
import com.garlevel.fs_plus.utils.BitmapUtils
import com.garlevel.mvparch.base.BaseDialogFragment
import com.garlevel.utilcode.util.ResourceUtil

object DialogHelper {
    /**
     * 关闭BaseDialogFragment
     */
    @JvmStatic
    fun dismissDialogFragment(
        fragmentManager: FragmentManager,
        tag: String
    ) {
        (fragmentManager.findFragmentByTag(tag) as? BaseDialogFragment<*, *>)?.dismissAllowingStateLoss()
    }

    @JvmStatic
    fun getCommonDialog(
        context: Context,
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes leftBtnResId: Int,
        @StringRes rightBtnResId: Int,
        leftClickListener: DialogInterface.OnClickListener? = null,
        rightClickListener: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = false
    ): Dialog {
        // A resource id of 0 means "no text": titleResId = 0 passes a null title, while any
        // nonzero id is resolved with getString, which throws Resources.NotFoundException for an
        // id that does not exist.
        return getCommonDialog(
            context,
            if (titleResId == 0) null else context.getString(titleResId),
            if (messageResId == 0) null else context.getString(messageResId),
            if (leftBtnResId == 0) null else context.getString(leftBtnResId),
            if (rightBtnResId == 0) null else context.getString(rightBtnResId),
            leftClickListener,
            rightClickListener,
            cancelable
        )
    }

    @JvmStatic
    fun getCommonIconDialog(
        context: Context,
        @DrawableRes icon: Int,
        @StringRes msg: Int,
        @StringRes btn1: Int,
        @StringRes btn2: Int,
        btn1OnClickListener: DialogInterface.OnClickListener? = null,
        btn2OnClickListener: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = false
    ): Dialog {
        // The same 0-means-null rule applies, with icon resolved through AppCompatResources so
        // vector drawables load too.
        return getCommonIconDialog(
            context,
            if (icon == 0) null else AppCompatResources.getDrawable(context, icon),
            if (msg == 0) null else context.getString(msg),
            if (btn1 == 0) null else context.getString(btn1),
            if (btn2 == 0) null else context.getString(btn2),
            btn1OnClickListener,
            btn2OnClickListener,
            cancelable
        )
    }

    @JvmStatic
    fun getCommonDialog(
        context: Context,
        title: String?,
        msg: String?,
        btn1: String?,
        btn2: String?,
        btn1OnClickListener: DialogInterface.OnClickListener? = null,
        btn2OnClickListener: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = false
    ): Dialog {
        // btn1 becomes the left button and btn2 the right one; the right is set first. This method
        // returns the result of create() and never calls show() itself.
        return ConfirmDialog.Builder(context)
            .setCancelable(cancelable)
            .setTitle(title)
            .setMessage(msg)
            .setRightButton(btn2, btn2OnClickListener)
            .setLeftButton(btn1, btn1OnClickListener)
            .create()
    }

    @JvmStatic
    fun getCommonIconDialog(
        context: Context,
        iconDrawable: Drawable?,
        message: String?,
        leftBtnText: String?,
        rightBtnText: String?,
        leftClickListener: DialogInterface.OnClickListener? = null,
        rightClickListener: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = false
    ): Dialog {
        // Works like the titled variant above but sets a top icon instead of a title; leftBtnText
        // maps to the left button and rightBtnText to the right.
        return ConfirmDialog.Builder(context)
            .setCancelable(cancelable)
            .setTopIcon(iconDrawable)
            .setMessage(message)
            .setRightButton(rightBtnText, rightClickListener)
            .setLeftButton(leftBtnText, leftClickListener)
            .create()
    }

    @JvmStatic
    fun showImageViewer(
        activity: Activity,
        view: View,
        position: Int,
        items: List<ViewerFileItem>,
        @DrawableRes errorImgResId: Int = R.drawable.img_error,
        updateListener: ((Int) -> View?)? = null
    ) {
        // isInfinite(false) keeps paging within the list. On a page change the update listener
        // asks updateListener for the view at page i and passes null to updateSrcView when no
        // updateListener was given.
        val popupView = MImageViewerPopupView(activity)
            .setSrcView(view, position)
            .setImageUrls(items)
            .isInfinite(false)
            .isShowPlaceholder(false)
            .isShowIndicator(true)
            .setBgColor(ResourceUtil.getColor(activity, R.color.bg_color_black))
            .setXPopupImageLoader(XPopupGlideImageLoader(errorImgResId))
            .setSrcViewUpdateListener { popup, i ->
                popup.updateSrcView(updateListener?.invoke(i))
            }
            .setLongPressListener { popup, position ->
                if (position < 0 || position > items.size - 1) {
                    // The lambda's position shadows the outer one and is the page pressed. With 3
                    // items only 0 to 2 reach the lookup; -1 or 3 return here so items[position]
                    // cannot go out of range.
                    return@setLongPressListener
                }
                val item = items[position]
                showImageFunDialog(activity, item)
            }
        XPopup.Builder(activity)
            .asCustom(popupView)
            .show()
    }

    /**
     * Shows a centered bottom list whose indexes follow the order items are added: 0 is the save
     * entry, 1 the QR-code entry.
     */
    private fun showImageFunDialog(activity: Activity, item: ViewerFileItem) {
        MBottomListDialog.Builder(activity)
            .setItemGravity(Gravity.CENTER_HORIZONTAL)
            .setListItems(
                mutableListOf<ListDialogItem>().apply {
                    add(ListDialogItem(null, 0, activity.getString(R.string.common_save)))
                    add(ListDialogItem(null, 0, activity.getString(R.string.common_recognizeQrCode)))
                }
            )
            .setOnListDialogListener { index, _ ->
                val downloadOnlyUrl = item.downloadPath?.let {
                    // A non-empty downloadPath wins; a null or empty one falls back to filePath.
                    // For example, downloadPath "" with filePath "a.jpg" gives "a.jpg".
                    if (it.isEmpty()) {
                        item.filePath
                    } else {
                        item.downloadPath
                    }
                } ?: item.filePath
                // Both choices are passed to checkWritePermission as callbacks rather than run
                // directly; any index other than 0 or 1 does nothing.
                when (index) {
                    0 -> PermissionHelper.checkWritePermission(activity) {
                        BitmapUtils.downloadOnly(downloadOnlyUrl)
                    }
                    1 -> PermissionHelper.checkWritePermission(activity) {
                        BitmapUtils.downloadAndScan(activity, downloadOnlyUrl)
                    }
                }
                // The listener returns true for every index, including those the when ignores.
                return@setOnListDialogListener true
            }
            .show()
    }
}
