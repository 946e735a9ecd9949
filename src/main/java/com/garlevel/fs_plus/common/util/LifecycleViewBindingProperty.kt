package com.garlevel.fs_plus.common.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * A binding made on first access and dropped when the lifecycle of getLifecycleOwner() is
 * destroyed, so a view that is gone is not kept.
 */
abstract class LifecycleViewBindingProperty<R : Any, V : ViewBinding>(
    private val viewBinder: (R) -> V
) : ViewBindingProperty<R, V> {

    private var viewBinding: V? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    override fun getValue(thisRef: R, property: KProperty<*>): V {
        viewBinding?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val binding = viewBinder(thisRef)
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // Not kept: nothing would clear it.
            return binding
        }
        lifecycle.addObserver(ClearOnDestroy(lifecycle))
        viewBinding = binding
        return binding
    }

    override fun clear() {
        viewBinding = null
    }

    private inner class ClearOnDestroy(private val lifecycle: Lifecycle) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this)
                // ON_DESTROY comes before onDestroy()/onDestroyView() run, which may still use it.
                MAIN.post { clear() }
            }
        }
    }

    private companion object {
        val MAIN = Handler(Looper.getMainLooper())
    }
}
