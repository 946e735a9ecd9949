package com.garlevel.fs_plus.common.adapter

import androidx.fragment.app.Fragment

/**
 * Holds the pages of a tabbed pager as (title, fragment) pairs, in tab order.
 */
class CommonFragmentHolder {

    val fragmentHolder = FragmentHolder()

    class FragmentHolder {
        val fragmentPairs: MutableList<Pair<CharSequence, Fragment>> = mutableListOf()

        fun addPair(title: CharSequence, fragment: Fragment) {
            fragmentPairs.add(title to fragment)
        }
    }
}
