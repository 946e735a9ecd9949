/*
 * Function object that binds the discover main layout to the fragment's root view, so it must run
 * only after that view exists, as requireView throws otherwise.
 */
package com.garlevel.fs_plus.moment.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.garlevel.fs_plus.databinding.FragmentInteractDiscoverMainBinding

class DiscoverMainBinder2 : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentInteractDiscoverMainBinding.bind(fragment.requireView())
    }
}
