/*
 * Function object that binds the discover main layout to a fragment's existing root view;
 * requireView throws if the fragment has no view yet.
 */
package com.garlevel.fs_plus.moment.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.garlevel.fs_plus.databinding.FragmentInteractDiscoverMainBinding

class DiscoverMainBinder1 : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentInteractDiscoverMainBinding.bind(fragment.requireView())
    }
}
