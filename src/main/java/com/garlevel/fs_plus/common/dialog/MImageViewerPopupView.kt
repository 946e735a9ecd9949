package com.garlevel.fs_plus.common.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.core.ImageViewerPopupView
import com.garlevel.fs_plus.common.widget.xpopup.MXPopupImageLoader

/**
 * Image viewer that opens at the picture of any source view (not only an ImageView) and reports
 * page changes, so the caller can hand over the source view of the shown picture, and long
 * presses on a picture.
 */
class MImageViewerPopupView(context: Context) : ImageViewerPopupView(context) {

    private val items = mutableListOf<Any>()
    private var loader: MXPopupImageLoader? = null
    private var srcView: View? = null
    private var position = 0
    private var infinite = false
    private var showPlaceholder = true
    private var showIndicator = true
    @ColorInt
    private var bgColor: Int? = null
    private var srcViewUpdateListener: ((MImageViewerPopupView, Int) -> Unit)? = null
    private var longPressListener: ((MImageViewerPopupView, Int) -> Unit)? = null

    /** The view the viewer grows out of and the picture to open at. */
    fun setSrcView(view: View?, position: Int): MImageViewerPopupView {
        srcView = view
        this.position = position
        return this
    }

    /** The view the shown picture belongs to now; null when it is off screen. */
    fun updateSrcView(view: View?) {
        srcView = view
    }

    override fun setImageUrls(urls: List<Any>?): MImageViewerPopupView {
        super.setImageUrls(urls)
        items.clear()
        urls?.let { items.addAll(it) }
        return this
    }

    fun setXPopupImageLoader(imageLoader: MXPopupImageLoader?): MImageViewerPopupView {
        loader = imageLoader
        return this
    }

    /** Paging past the last picture goes on at the first. */
    fun isInfinite(infinite: Boolean): MImageViewerPopupView {
        this.infinite = infinite
        return this
    }

    /** Whether the source view's picture stands in while a picture loads. */
    fun isShowPlaceholder(show: Boolean): MImageViewerPopupView {
        showPlaceholder = show
        return this
    }

    fun isShowIndicator(show: Boolean): MImageViewerPopupView {
        showIndicator = show
        return this
    }

    fun setBgColor(@ColorInt color: Int): MImageViewerPopupView {
        bgColor = color
        return this
    }

    fun setSrcViewUpdateListener(listener: (MImageViewerPopupView, Int) -> Unit): MImageViewerPopupView {
        srcViewUpdateListener = listener
        return this
    }

    fun setLongPressListener(listener: (MImageViewerPopupView, Int) -> Unit): MImageViewerPopupView {
        longPressListener = listener
        return this
    }

    override fun onCreate() {
        super.onCreate()
        val frame = popupContentView as ViewGroup
        bgColor?.let { frame.setBackgroundColor(it) }
        tv_pager_indicator?.visibility = if (showIndicator && items.size > 1) View.VISIBLE else View.GONE
        val pager = (0 until frame.childCount).map { frame.getChildAt(it) }
            .filterIsInstance<ViewPager>().firstOrNull() ?: return
        pager.adapter = PictureAdapter()
        val count = items.size
        if (count == 0) {
            return
        }
        val start = position.coerceIn(0, count - 1)
        // In infinite mode the pager starts in the middle of a long run of pages.
        pager.currentItem = if (infinite) (PAGES / 2 / count) * count + start else start
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(page: Int) {
                val index = page % count
                tv_pager_indicator?.apply {
                    text = "${index + 1}/$count"
                    visibility = if (showIndicator && count > 1) View.VISIBLE else View.GONE
                }
                srcViewUpdateListener?.invoke(this@MImageViewerPopupView, index)
            }
        })
        tv_pager_indicator?.text = "${start + 1}/$count"
    }

    private inner class PictureAdapter : PagerAdapter() {
        override fun getCount(): Int = if (infinite && items.size > 1) PAGES else items.size

        override fun isViewFromObject(view: View, any: Any): Boolean = view === any

        override fun instantiateItem(container: ViewGroup, page: Int): Any {
            val index = page % items.size
            val image = ImageView(container.context)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            if (showPlaceholder && index == position) {
                (srcView as? ImageView)?.drawable?.let { image.setImageDrawable(it) }
            }
            image.setOnClickListener { dismiss() }
            image.setOnLongClickListener {
                longPressListener?.invoke(this@MImageViewerPopupView, index)
                true
            }
            container.addView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            loader?.loadImage(index, items[index], image)
            return image
        }

        override fun destroyItem(container: ViewGroup, page: Int, any: Any) {
            container.removeView(any as View)
        }
    }

    private companion object {
        const val PAGES = 100000
    }
}
