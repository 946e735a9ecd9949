package com.garlevel.fs_plus.common.util

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * Greys a whole window (days of mourning, App.isNeedGray) by drawing its root view through a
 * colourless hardware layer.
 */
class GrayManager private constructor() {

    fun setLayerGrayType(view: View) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    fun resetLayer(view: View) {
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    companion object {
        private val INSTANCE = GrayManager()

        @JvmStatic
        fun getInstance(): GrayManager = INSTANCE
    }
}
