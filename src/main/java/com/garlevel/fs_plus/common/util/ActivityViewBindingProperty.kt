package com.garlevel.fs_plus.common.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ActivityViewBindingProperty<A : ComponentActivity, V : ViewBinding>(
    viewBinder: (A) -> V
) : LifecycleViewBindingProperty<A, V>(viewBinder) {
    /**
     * An activity is its own lifecycle owner, so the binding follows the activity's lifecycle.
     */
    override fun getLifecycleOwner(thisRef: A): LifecycleOwner {
        return thisRef
    }
}
