package com.garlevel.fs_plus.system.util

/**
 * 需要显示浮标的activity
 *
 */
interface IFloatViewOwner
