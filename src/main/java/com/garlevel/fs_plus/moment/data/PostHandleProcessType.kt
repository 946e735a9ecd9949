/*
 * Maps handling-progress strings to display text, ordered type lists, start and end checks, and
 * the dialog that opens the next handling step.
 */
package com.garlevel.fs_plus.moment.data

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.dialog.JournalistHandleProcessingDialogFragment
import com.garlevel.fs_plus.moment.dialog.JournalistHandleSubmitDialogFragment

/**
 * 贴文处理进度类型
 */
object PostHandleProcessType {

    // 机构回复
    const val REPLIED: String = "REPLIED"

    // 记者已提交
    const val SUBMITTED: String = "SUBMITED"

    // 任命
    const val APPOINT: String = "APPOINT"

    // 处理中
    const val PROCESSING: String = "PROCESSING"

    // 已解决
    const val RESOLVED: String = "RESOLVED"

    // 不予处理
    const val NOTHANDLE: String = "NOTHANDLE"

    //举报
    const val REPORTED: String = "REPORTED"

    // 所有过程（记者处理）
    const val ALL_PROGRESS:String = "ALL_PROGRESS"

    /**
     * The two dialogs use distinct fragment tags so they are kept apart in the FragmentManager.
     */
    private const val TAG_SUBMIT_FRAGMENT = "JournalistHandleSubmitDialog"

    private const val TAG_PROCESSING_FRAGMENT = "JournalistHandleProcessingDialog"

    @JvmStatic
    fun getProcessStr(context: Context, type: String?,showVersion:Boolean = true,suffix:String = "："): String {
        // The value 0 serves as a "no match" marker, since Android resource ids are never 0;
        // REPLIED, null and unknown strings stay at 0 and yield an empty string.
        var typeStrRes = 0
        if (ALL_PROGRESS == type) {
            typeStrRes = R.string.moment_allProcess
        } else if (SUBMITTED == type) {
            typeStrRes = R.string.moment_submitted
        } else if (APPOINT == type) {
            typeStrRes = R.string.moment_appointed
        } else if (PROCESSING == type) {
            typeStrRes = R.string.moment_processing
        } else if (RESOLVED == type) {
            typeStrRes = R.string.moment_handled
        } else if (REPORTED == type) {
            typeStrRes = R.string.moment_reported
        } else if (NOTHANDLE == type) {
            // When showVersion is true, NOTHANDLE yields moment_notHandleShowText plus "："; when
            // it is false, the result is moment_notHandle plus "：".
            typeStrRes =if (showVersion) R.string.moment_notHandleShowText else R.string.moment_notHandle
        }
        return if (typeStrRes == 0) {
            ""
        } else context.getString(typeStrRes) +suffix
    }

    @JvmStatic
    fun isAllProgressType(type: String?): Boolean {
        return ALL_PROGRESS == type
    }

    /**
     * This list starts with ALL_PROGRESS and leaves out REPLIED and APPOINT.
     */
    @JvmStatic
    fun getAllJournalistProcessTypes(): List<String> {
        return listOf(ALL_PROGRESS, SUBMITTED, PROCESSING, RESOLVED, NOTHANDLE, REPORTED)
    }

    /**
     * This list starts with REPLIED and has no ALL_PROGRESS or APPOINT entry.
     */
    @JvmStatic
    fun getAllProcessTypes(): List<String> {
        return listOf(REPLIED, SUBMITTED, PROCESSING, RESOLVED, NOTHANDLE, REPORTED)
    }

    /**
     * Returns true for everything except SUBMITTED and PROCESSING, including null and unknown
     * strings.
     */
    @JvmStatic
    fun isEndPoint(type: String?): Boolean {
        return SUBMITTED != type && PROCESSING != type
    }

    @JvmStatic
    fun isStartPoint(type: String?): Boolean {
        return SUBMITTED == type
    }

    @JvmStatic
    fun doNextHandle(
        handleProcess: String?,
        post: PostModel,
        fragmentManager: FragmentManager
    ) {
        // Only SUBMITTED opens the submit dialog and only PROCESSING opens the processing dialog;
        // every other value does nothing.
        if (SUBMITTED == handleProcess) {
            //提交
            JournalistHandleSubmitDialogFragment.showDialog(
                post,
                fragmentManager,
                TAG_SUBMIT_FRAGMENT
            )
        } else if (PROCESSING == handleProcess) {
            //处理
            JournalistHandleProcessingDialogFragment.showDialog(
                post,
                fragmentManager,
                TAG_PROCESSING_FRAGMENT
            )
        }
    }
}
