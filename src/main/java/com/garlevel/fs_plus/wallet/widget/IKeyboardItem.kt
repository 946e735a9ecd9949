package com.garlevel.fs_plus.wallet.widget

/**
 * Description 单个键的类型
 */
interface IKeyboardItem
