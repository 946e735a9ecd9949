/*
 * Sizes a comment image inside a ConstraintLayout by its shape. Landscape images get the max width
 * at a 16:9 height, square images get imgMaxSize on both sides, and portrait images get the max
 * height with the width scaled to the image's ratio.
 */
package com.garlevel.fs_plus.moment.util

import android.util.Size
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 动态评论辅助工具类
 */
object TimelineCommentHelper {

    @JvmStatic
    fun adapterImageSize(imageView: ImageView, size: Size?, imgMaxWidth: Int, imgMaxHeight: Int, imgMaxSize: Int) {
        // 设置图片大小
        val imageViewParams: ViewGroup.LayoutParams? = imageView.layoutParams
        // A null size becomes 1x1, which falls into the square branch.
        val imgWidth: Int = size?.width ?: 1
        val imgHeight: Int = size?.height ?: 1
        val ivParams = (imageViewParams as ConstraintLayout.LayoutParams)
        when {
            imgWidth > imgHeight -> {
                ivParams.width = imgMaxWidth
                ivParams.height = imgMaxWidth * 9 / 16
            }
            imgWidth == imgHeight -> {
                ivParams.width = imgMaxSize
                ivParams.height = imgMaxSize
            }
            else -> {
                ivParams.height = imgMaxHeight
                // For example, 600x900 with imgMaxHeight 300 gives 300*600/900 = 200; multiplying
                // before dividing keeps integer precision.
                ivParams.width = imgMaxHeight * imgWidth / imgHeight
            }
        }
    }

}
