/*
 * Builds one banner page view per call by inflating the image layout. The image is filled from
 * imgPath only when the page object is an IconEntranceModel and the layout has ivImg; otherwise
 * the view is returned empty.
 */
package com.garlevel.fs_plus.moment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.model.IconEntranceModel
import com.to.aboomy.banner.HolderCreator

class HorizontalAdImgHolderCreator : HolderCreator {
    override fun createView(context: Context, index: Int, obj: Any?): View {
        // With a null root, layout params on the XML's root element are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.item_moment_horizontal_img_b, null)
        val imageView = view.findViewById<ImageView>(R.id.ivImg)
        if (imageView != null && obj is IconEntranceModel) {
            ImageHelper.loadImg(
                context,
                imageView,
                obj.imgPath
            )
        }
        return view
    }
}
