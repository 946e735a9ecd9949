package com.garlevel.fs_plus.common.util

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class DialogFragmentViewBindingProperty<F: DialogFragment, V : ViewBinding> (
    viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {
    /**
     * When shown as a dialog, the fragment's own lifecycle is used. Otherwise the view lifecycle
     * is used, and reading it fails when no view exists.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = if (thisRef.showsDialog) {
        thisRef
    } else {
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
