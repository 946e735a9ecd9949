/*
 * Supplies a ViewPager with one TvProgramFragment page per ProgramTitleItem, each page built from
 * the shared channel and that item's date, and gives each page a two-line title.
 */
package com.garlevel.fs_plus.broadcast.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garlevel.fs_plus.broadcast.data.entity.ProgramTitleItem
import com.garlevel.fs_plus.broadcast.data.entity.TvChannelEntity
import com.garlevel.fs_plus.broadcast.fragment.TvProgramFragment

@Deprecated(message = "因业务需求，弃用，后续功能稳定后移除")
class TvProgramAdapter(
    fragmentManager: FragmentManager,
    private val channel: TvChannelEntity?,
    private val items: List<ProgramTitleItem>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        // An out-of-range position or a null channel yields an empty Fragment instead of a program
        // page.
        if (position in 0..items.size-1 && channel != null) {
            val fragment = TvProgramFragment.newInstance(channel, items[position].date)
            return fragment
        }
        return Fragment()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Position must index items. The title is the date alone when text is null or empty.
        // Otherwise the text is trimmed and stripped of CR and LF, then followed by a newline and
        // the date.
        val item = items[position]
        return if (item.text.isNullOrEmpty()) {
            item.date
        } else {
            item.text.trim().replace(Regex("\r|\n"), "") + "\n" + item.date
        }
    }
}
