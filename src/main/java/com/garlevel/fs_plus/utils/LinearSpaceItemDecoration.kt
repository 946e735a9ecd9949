package com.garlevel.fs_plus.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.fs_plus.app.App

/**
 * 此类用于控制线性布局RecyclerView分割线的宽度
 * 对于非VERTICAL的横向布局,比如spans = 2的网格布局，必须重写当前类
 * 对于Header、Footer需要更加灵活的控制，建议重写当前类。
 * 当前类会控制整个或局部布局的底部边距。
 * 间隔正常情况下，可以传入相同的dimenRes,因为分割线高度是一致的。
 *
 * @param isVerticalOrientation 是否是垂直方向
 * @param isSetFirstPositionSpace 是否设置第一个Position的头(Margin)部间隔,不需要间隔时，可传入false。默认为true
 * @param firstPositionSpace 第一个Position的头(Margin)部间隔。如果无需间隔，可传入0。默认为0。
 * @param isSetLastPositionSpace 是否设置最后一个Position的尾部(footer)部间隔,不需要间隔时，可传入false。默认为true
 * @param lastPositionSpace  如果需要设置，那么值一定大于0，默认使用space的大小
 * @param space 当前space Res ,只是设置底部(Margin)和尾部(footer)部间隔
 */
class LinearSpaceItemDecoration constructor(
	private val isVerticalOrientation: Boolean = true,
	private val isSetFirstPositionSpace: Boolean = true,
	firstPositionSpace: Int = 0,
	private val isSetLastPositionSpace: Boolean = true,
	lastPositionSpace: Int = 0,
	space: Int
) : RecyclerView.ItemDecoration() {

	/**
	 * Lazy, so the dimension resource is only read when the first offset is needed, not when the
	 * decoration is built.
	 */
	private val mSpace by lazy { getDimenPxPixelOffset(space) }
	//首尾间隔为0时，默认使用mSpace
	private val mFirstSpace by lazy { getDimenPxPixelOffset(firstPositionSpace) }
	private val mLastSpace by lazy { getDimenPxPixelOffset(lastPositionSpace) }

	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		val childAdapterPosition = parent.getChildAdapterPosition(view)
		if (isVerticalOrientation) {
			when (childAdapterPosition) {
				0 -> setFirstPositionSpace(outRect)
				// If the adapter is null this branch value is null and never matches, so the item
				// falls to the else branch. With a single item, position 0 matches first and never
				// gets last-item spacing. NO_POSITION (-1) also falls to else.
				parent.adapter?.itemCount?.minus(1) -> setLastPositionSpace(outRect)
				else -> {
					outRect.set(0, 0, 0, mSpace)
				}
			}
		} else {
			when (childAdapterPosition) {
				0 -> setFirstPositionSpace(outRect)
				parent.adapter?.itemCount?.minus(1) -> setLastPositionSpace(outRect)
				else -> {
					outRect.set(0, 0, mSpace, 0)
				}
			}
		}

	}

	/**
	 * 设置头部的space
	 * @param outRect
	 */
	private fun setFirstPositionSpace(outRect: Rect) {
		if (isSetFirstPositionSpace) {
			// A first space of 0 falls back to mSpace, so passing 0 cannot remove the leading gap;
			// pass isSetFirstPositionSpace = false instead.
			val firstSpace = if (mFirstSpace > 0) mFirstSpace else mSpace
			if (isVerticalOrientation) {
				outRect.set(0, firstSpace, 0, mSpace)
			} else {
				outRect.set(firstSpace, 0, mSpace, 0)
			}
		}
	}

	/**
	 * 设置尾部的space
	 * @param outRect
	 */
	private fun setLastPositionSpace(outRect: Rect) {
		if (isSetLastPositionSpace) {
			// Same fallback as the first item: a last space of 0 uses mSpace.
			val lastSpace = if (mLastSpace > 0) mLastSpace else mSpace
			if (isVerticalOrientation) {
				// Vertical last item gets lastSpace on top plus mSpace below; horizontally only
				// the trailing edge gets lastSpace.
				outRect.set(0, lastSpace, 0, mSpace)
			} else {
				outRect.set(0, 0, lastSpace, 0)
			}
		}
	}

	/**
	 * Get dimen pixel offset from dimen resource,used for set a dimen
	 * @param dimenRes dimen resource id, 0 means no space
	 * @return pixel offset
	 */
	fun getDimenPxPixelOffset(dimenRes: Int): Int {
		// Resource id 0 means no space, so no resource lookup is made.
		return if (dimenRes == 0) 0 else App.getmContext().resources.getDimensionPixelOffset(dimenRes)
	}

}
