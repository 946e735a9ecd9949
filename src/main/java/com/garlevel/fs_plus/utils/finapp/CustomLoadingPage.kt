/*
 * Supplies custom loading and failure layouts for an applet loading page. onUpdate chooses the
 * loading image from the applet title. Titles that contain certain keywords get a fixed-size
 * drawable resource. Any other title gets a looping APNG from assets at wrap-content size and a
 * visible title. The two-argument failure callback fills the failure texts, and the one-argument
 * version does nothing.
 */
package com.garlevel.fs_plus.utils.finapp

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.ImageHelper

class CustomLoadingPage(context: Context) : IFinAppletLoadingPage(context) {

    /**
     * Square size in pixels for the keyword images, read once at construction.
     */
    private val imgSize = resources.getDimensionPixelSize(R.dimen.D100)

    override val failureLayoutRes: Int
        get() = R.layout.layout_finapp_failure

    override val loadingLayoutRes: Int
        get() = R.layout.layout_finapp_loading

    override fun onLoadingFailure(msg: String) {
        // 去掉标题，屏蔽原生错误提示信息
    }

    override fun onLoadingFailure(title: String, msg: String) {
        // If either id is missing from the failure layout, the ?. calls skip that text.
        val tvLoadingFailedTitle = failureLayout.findViewById<TextView>(R.id.tvLoadingFailedTitle)
        tvLoadingFailedTitle?.text = title
        val tvLoadingFailed = failureLayout.findViewById<TextView>(R.id.tvLoadingFailed)
        tvLoadingFailed?.text = msg
    }

    override fun onUpdate(appTitle: String, appAvatarUrl: String) {

        // If either view is absent, the method returns before setting any text.
        val tvTitle = loadingLayout.findViewById<TextView>(R.id.tvTitle) ?: return
        val ivLoading = loadingLayout.findViewById<ImageView>(R.id.ivLoading) ?: return

        tvTitle.text = appTitle

        // The title is already set, but no image is loaded when there is no context or the hosting
        // activity is finishing.
        context ?: return
        val act = context as? Activity
        act?.let {
            if (it.isFinishing) {
                return
            }
        }

        // An empty title stops here, before any image is chosen.
        if (appTitle.isEmpty()) return

        // Keywords are checked in order and the first match wins, so a title containing both of
        // the first two keywords gets the first image.
        if (appTitle.contains("相亲")) {
            setCustomImage(ivLoading, R.drawable.dating_loading)
        } else if (appTitle.contains("帮办")) {
            setCustomImage(ivLoading, R.drawable.deputy_loading)
        } else if (appTitle.contains("烟火地图") || appTitle.contains("佛山去哪玩")) {
            setCustomImage(ivLoading, R.drawable.fire_map_loading)
        } else {
            // Only this fallback makes the title visible; the keyword branches keep whatever
            // visibility the layout defines.
            tvTitle.visibility = View.VISIBLE
            ivLoading.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            ivLoading.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            val nf = AssetStreamLoader(context, "icon_fin_loading_a.png")
            val nd = APNGDrawable(nf)
            nd.setLoopLimit(0)
            ivLoading.setImageDrawable(nd)
            nd.start()
        }
    }

    private fun setCustomImage(v: ImageView, imgRes: Int) {
        // This overwrites the wrap-content size that an earlier fallback call may have left on the
        // same ImageView.
        v.layoutParams.width = imgSize
        v.layoutParams.height = imgSize
        ImageHelper.loadResourceImg(context, v, imgRes)
    }
}
