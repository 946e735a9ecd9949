package com.garlevel.fs_plus.wallet.widget

import androidx.annotation.DrawableRes

/**
 * Description 图片键
 */
data class IconKeyItem(@DrawableRes val drawableId: Int) : IKeyboardItem
