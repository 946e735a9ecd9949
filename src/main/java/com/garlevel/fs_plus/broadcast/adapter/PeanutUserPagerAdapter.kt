/*
 * Feeds a ViewPager with user pages that use the same item_broadcast_peanut_user layout, inflated
 * and filled by hand instead of through view binding. setList replaces the backing list and
 * notifies the pager. getCount and getItem map an unbounded page index onto the list by remainder,
 * so several users cycle. getItemPosition returning POSITION_NONE makes the pager rebuild its
 * existing pages after each change.
 */
package com.garlevel.fs_plus.broadcast.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.data.entity.PeanutUserInfo
import com.garlevel.fs_plus.common.util.ImageHelper

class PeanutUserPagerAdapter : PagerAdapter() {

    private val userList = mutableListOf<PeanutUserInfo>()

    fun setList(list: List<PeanutUserInfo>?) {
        // Copies into the adapter's own list, so later edits to the caller's list do not reach the
        // pager; a null or empty list leaves it empty.
        userList.clear()
        if (!list.isNullOrEmpty()) {
            userList.addAll(list)
        }
        notifyDataSetChanged()
    }

    // More than one user: report an effectively endless count so the pager can loop
    override fun getCount(): Int {
        return when {
            userList.isEmpty() -> 0
            1 == userList.size -> 1
            else -> Int.MAX_VALUE
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val user = getItem(position) ?: return super.instantiateItem(container, position)
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_broadcast_peanut_user, container, false)
        val ivHeadImg = view.findViewById<ImageView>(R.id.ivHeadImg)
        val tvName = view.findViewById<TextView>(R.id.tvName)
        ImageHelper.loadCircleImg(container.context, ivHeadImg, user.image)
        tvName.text = user.nickName
        // The page must be attached here and the same view returned, because isViewFromObject
        // matches the page view against this returned key.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only View keys are removed, which matches what instantiateItem returns for a found user.
        if (obj is View) {
            container.removeView(obj)
        }
    }

    private fun getItem(position: Int): PeanutUserInfo? {
        if (userList.isEmpty()) return null
        // For example, with 3 users position 7 maps to index 1.
        val index = position % userList.size
        return userList[index]
    }
}
