/*
 * Builds each banner page view: it inflates an image layout and, when the page object is a
 * MapContentItem, loads its image with rounded corners.
 */
package com.garlevel.fs_plus.moment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.moment.data.entity.MapContentItem
import com.to.aboomy.banner.HolderCreator

class HotTopicBannerHolderCreator : HolderCreator {

    override fun createView(context: Context, index: Int, obj: Any?): View {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_interact_image_banner, null)
        itemView.findViewById<ImageView>(R.id.ivImg)?.let {
            // Any other page object, or a layout without ivImg, gives a view with no image loaded.
            if (obj is MapContentItem) {
                val radius = context.resources.getDimensionPixelSize(R.dimen.D2)
                ImageHelper.loadRoundImg(context, it, obj.imgUrl, radius)
            }
        }
        return itemView
    }
}
