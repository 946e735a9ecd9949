/*
 * Shows or swaps fragments in a container through one committed transaction, reusing any fragment
 * already registered under the tag and calling the factory block only when none exists.
 * showFragment hides the previous fragment and adds or re-shows the target, while replaceFragment
 * clears the container instead.
 */
package com.garlevel.fs_plus.common.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

object FragmentHelper {
    @JvmStatic
    fun showFragment(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        tag: String,
        addBackStack: Boolean = false,
        showAnimate: Boolean = false,
        fromFragment: Fragment? = null,
        targetFragmentBlock: () -> Fragment
    ) {
        // commit() throws IllegalStateException once state is saved, so the request is dropped
        // silently instead.
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
        val targetFragment = fragmentManager.findFragmentByTag(tag) ?: targetFragmentBlock.invoke()
        fragmentManager.beginTransaction().apply {
            fromFragment?.let {
                hide(it)
            }
            if (showAnimate) {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            }
            // A reused fragment is already added, and adding it again would throw, so it only
            // needs show().
            if (!targetFragment.isAdded) {
                add(containerId, targetFragment, tag)
            } else {
                show(targetFragment)
            }
            if (addBackStack) {
                addToBackStack(null)
            }
        }.commit()

    }

    @JvmStatic
    fun replaceFragment(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        tag: String,
        addBackStack: Boolean = false,
        showAnimate: Boolean = false,
        targetFragmentBlock: () -> Fragment
    ) {
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
        val targetFragment = fragmentManager.findFragmentByTag(tag) ?: targetFragmentBlock.invoke()
        fragmentManager.beginTransaction().apply {
            if (showAnimate) {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            }
            // replace() removes every fragment in the container before adding the target.
            replace(containerId, targetFragment, tag)
            if (addBackStack) {
                addToBackStack(null)
            }
        }.commit()
    }
}
