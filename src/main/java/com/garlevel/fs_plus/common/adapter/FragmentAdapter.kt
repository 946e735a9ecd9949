/*
 * Feeds a ViewPager the fragments and titles stored in a FragmentHolder, reading the pair list
 * afresh on every call. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page's fragment
 * reach the resumed state.
 */
package com.garlevel.fs_plus.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager over the pages of a CommonFragmentHolder; titles come from the pairs.
 */
class FragmentAdapter(
    fragmentManager: FragmentManager,
    private val holder: CommonFragmentHolder.FragmentHolder
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * This returns the stored instance instead of creating a new fragment. A position outside the
     * list throws.
     */
    override fun getItem(position: Int): Fragment = holder.fragmentPairs[position].second

    override fun getCount(): Int = holder.fragmentPairs.size

    override fun getPageTitle(position: Int): CharSequence = holder.fragmentPairs[position].first
}
