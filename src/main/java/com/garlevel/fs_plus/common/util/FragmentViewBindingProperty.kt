package com.garlevel.fs_plus.common.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KFunction1

class FragmentViewBindingProperty<F : Fragment, V : ViewBinding>(
    viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {

    /**
     * Binds the fragment's view with a binding class's bind (X::bind).
     */
    constructor(vbFactory: KFunction1<View, V>) : this({ fragment: F -> vbFactory(fragment.requireView()) })
    /**
     * The binding follows the fragment's view, so it is made again for a new view.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = try {
        thisRef.viewLifecycleOwner
    } catch (exception: IllegalStateException) {
        throw IllegalStateException(
            "Fragment doesn't have view associated with it or the view has been destroyed"
        )
    }
}
