/*
 * Provides a view-binding property for fragments, tied to a lifecycle picked per fragment. A
 * DialogFragment showing as a dialog uses its own lifecycle. Any other fragment uses its view
 * lifecycle and fails with IllegalStateException when it has no view.
 */
package com.garlevel.fs_plus.common.util

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KFunction1

class DialogFragmentViewBindingProperty<F: Fragment, V : ViewBinding> (
    viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {

    /**
     * Binds the fragment's view with a binding class's bind (X::bind).
     */
    constructor(vbFactory: KFunction1<View, V>) : this({ fragment: F -> vbFactory(fragment.requireView()) })

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = if ((thisRef as? DialogFragment)?.showsDialog == true) {
        thisRef
    } else {
        // viewLifecycleOwner throws when no view exists; the rethrow only replaces the message.
        try {
            thisRef.viewLifecycleOwner
        } catch (exception: IllegalStateException) {
            throw IllegalStateException(
                "Fragment doesn't have view associated with it or the view has " +
                        "been destroyed"
            )
        }
    }
}
