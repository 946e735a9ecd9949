/*
 * Builds each page view of the home service ad banner. It inflates an image layout, loads the
 * AdItem's image with rounded corners and registers an exposure listener that reports that ad. If
 * the page object is not an AdItem, or the layout has no ivImg, the plain inflated view is
 * returned with no image or tracking.
 */
package com.garlevel.fs_plus.index.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.data.entity.AdItem
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.index.util.IndexEventTracker
import com.garlevel.tracker.exposure.ExposureUtil
import com.to.aboomy.banner.HolderCreator

/**
 * 首页-服务广告banner
 */
class ServiceAdHolderCreator : HolderCreator {
    override fun createView(context: Context, index: Int, obj: Any?): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_index_service_image_banner, null)
        val ivImg = view.findViewById<ImageView>(R.id.ivImg)
        // The smart cast of obj to AdItem below depends on this check returning early.
        if(ivImg==null||obj !is AdItem){
            return view
        }
        // The corner radius is the D4 dimension converted to pixels for the current display.
        val radius = context.resources.getDimensionPixelSize(R.dimen.D4)
        ImageHelper.loadRoundImg(
            context,
            ivImg,
            obj.ad.imgPath,
            radius
        )
        // The callback reports obj.ad for this page. When it fires is decided by ExposureUtil,
        // using the 0.2f and 0 arguments passed here.
        ExposureUtil.setExposureListener(
            view,
            0.2f,
            0,
            callback = {
                IndexEventTracker.trackServiceAdExpose(obj.ad)
            }
        )
        return view
    }
}
