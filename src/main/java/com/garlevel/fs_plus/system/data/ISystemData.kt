/*
 * File-private path constants equal to the endpoint paths in ISystemApi's annotations, visible
 * only within this file.
 */
package com.garlevel.fs_plus.system.data

///////////////////////////////////////////////////////////////////////////
// api
///////////////////////////////////////////////////////////////////////////
private const val URL_POST_LOTTERY_COMMON = "/activity/lottery/common"

private const val URL_GET_CHECK_IN_TASK_CODE = "/activity/checkin/task/code"
