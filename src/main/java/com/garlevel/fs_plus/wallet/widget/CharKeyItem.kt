package com.garlevel.fs_plus.wallet.widget

/**
 * Description 字符键
 */
data class CharKeyItem(val char: Char) : IKeyboardItem
