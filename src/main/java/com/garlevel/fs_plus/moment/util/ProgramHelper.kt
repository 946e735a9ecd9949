/*
 * Provides two UI helpers for programs. shareProgram opens a ShareDialog filled from the program's
 * share info, including a mini-program user name and path. showProgramChooseList attaches a
 * drop-down list of frequency names below a target view and reports the chosen index.
 */
package com.garlevel.fs_plus.moment.util

import android.app.Activity
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.moment.data.entity.FrequencyInfo
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo

object ProgramHelper {
    @JvmStatic
    fun shareProgram(
        activity: Activity,
        program: ProgramInfo?,
        chooseListener: ShareDialog.OnShareChooseListener? = null,
    ) {
        // Nothing is shown when the program or its shareInfo is null.
        program?.shareInfo?.also {
            ShareDialog(activity)
                .setShareChooseListener(chooseListener)
                .setWxMiniProgramInfo(it.wxUserName, it.wxPath, true)
                .show(
                    it.shareTitle,
                    it.desc,
                    it.shareLogo,
                    it.shareUrl,
                    null,
                    false,
                    false,
                    false
                )
        }
    }

    @JvmStatic
    fun showProgramChooseList(
        context: Context,
        targetView: View,
        list: List<FrequencyInfo>,
        onChoose: (Int) -> Unit
    ) {
        XPopup.Builder(context)
            .atView(targetView)
            .offsetY(2)
            .popupPosition(PopupPosition.Bottom)
            .popupWidth(targetView.width - context.resources.getDimensionPixelSize(R.dimen.D25))
            .hasShadowBg(false)
            .isCenterHorizontal(true)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .asAttachList(
                list.map { it.name }.toTypedArray(),
                null,
                { position, _ ->
                    onChoose(position)
                },
                R.layout.dialog_common_attach_list,
                R.layout.item_common_attach_item
            ).show()
    }
}
