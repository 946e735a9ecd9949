/*
 * Delegated property that supplies a ViewBinding and can be cleared.
 */
package com.garlevel.fs_plus.common.util

import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty

interface ViewBindingProperty<R, V : ViewBinding> : ReadOnlyProperty<R, V> {
    fun clear()
}
