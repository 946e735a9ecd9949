package com.garlevel.fs_plus.common.adapter

import androidx.fragment.app.Fragment

/**
 * Holds the pages of a tabbed pager as (title, fragment) pairs, in tab order.
 */
class CommonFragmentHolder {

    val fragmentHolder = FragmentHolder()

    class FragmentHolder {
        val fragmentPairs: MutableList<Pair<String, Fragment>> = mutableListOf()

        fun addPair(title: String, fragment: Fragment) {
            fragmentPairs.add(title to fragment)
        }
    }
}
