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

/**
 * The property for any activity when only the binding type is named:
 * ActivityViewBindingProperty<XBinding> { activity -> XBinding.bind(activity.findRootView()) }.
 */
fun <V : ViewBinding> ActivityViewBindingProperty(viewBinder: (ComponentActivity) -> V): ActivityViewBindingProperty<ComponentActivity, V> =
    ActivityViewBindingProperty<ComponentActivity, V>(viewBinder)
