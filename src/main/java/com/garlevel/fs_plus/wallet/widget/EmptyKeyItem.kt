package com.garlevel.fs_plus.wallet.widget

/**
 * Description 空键
 */
class EmptyKeyItem : IKeyboardItem
