/*
 * Builds the binding from the owner with viewBinder on first read and caches it. After clear(),
 * the next read builds a fresh one.
 */
package com.garlevel.fs_plus.common.util

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class LazyViewBindingProperty<R : Any, V : ViewBinding>(
    private val viewBinder: (R) -> V
): ViewBindingProperty<R, V> {
    private var viewBinding: V? = null

    override fun getValue(thisRef: R, property: KProperty<*>) =
        viewBinding ?: viewBinder(thisRef).also { viewBinding = it }

    override fun clear() {
        viewBinding = null
    }
}
