/*
 * Property delegates that create view bindings for activities, fragments and RecyclerView view
 * holders. Each factory wraps a binder that finds the root view to bind: the single child of an
 * activity's content frame, a fragment's view, or a holder's itemView. The binder then calls
 * either a supplied bind function or the generated class's static bind through reflection.
 * Activities use ActivityViewBindingProperty and holders use LazyViewBindingProperty. Fragments go
 * through fragmentProperty, a LifecycleViewBindingProperty whose binding is dropped when the
 * chosen lifecycle is destroyed.
 */
package com.garlevel.fs_plus.common.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KFunction1

/**
 * The root of the layout set with setContentView.
 */
fun findRootView(activity: Activity): View {
    // findViewById gives null when the window has no content frame, and checkNotNull turns that
    // into an IllegalStateException.
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    checkNotNull(content) { "Activity has no content view" }
    // The binding needs exactly one root, so a frame with no child or with several children
    // throws.
    return when (content.childCount) {
        1 -> content.getChildAt(0)
        0 -> throw IllegalStateException("Activity has no content view")
        else -> throw IllegalStateException("More than one view in the Activity's content view")
    }
}

/**
 * On the JVM this extension would compile to the same static findRootView(Activity) as the
 * function above, so it is given another name.
 */
@JvmName("findRootViewOf")
fun Activity.findRootView(): View = findRootView(this)

/**
 * Calls the static bind(View) of a generated binding class.
 */
@PublishedApi
internal fun <V : ViewBinding> bindByReflection(bindingClass: Class<V>, view: View): V =
    bindingClass.cast(bindingClass.getMethod("bind", View::class.java).invoke(null, view))!!

/** A fragment's binding; a fragment shown as a dialog keeps it for the dialog's lifetime. */
private fun <F : Fragment, V : ViewBinding> fragmentProperty(viewBinder: (F) -> V): ViewBindingProperty<F, V> =
    object : LifecycleViewBindingProperty<F, V>(viewBinder) {
        // A fragment showing a dialog keeps its binding until the fragment itself is destroyed.
        // Any other fragment follows its view lifecycle, so a recreated view gets a new binding.
        override fun getLifecycleOwner(thisRef: F) =
            if (thisRef is DialogFragment && thisRef.showsDialog) thisRef else thisRef.viewLifecycleOwner
    }

// ---------------------------------------------------------------- activities

fun <A : ComponentActivity, V : ViewBinding> A.viewBinding(vbFactory: (View) -> V): ViewBindingProperty<A, V> =
    ActivityViewBindingProperty { activity: A -> vbFactory(findRootView(activity)) }

/**
 * Same as the activity viewBinding above, under the name its reified overload below shares.
 */
fun <A : ComponentActivity, V : ViewBinding> A.viewBindingActivity(vbFactory: (View) -> V): ViewBindingProperty<A, V> =
    ActivityViewBindingProperty { activity: A -> vbFactory(findRootView(activity)) }

/**
 * The reified V gives the binding class at runtime, and bindByReflection calls its static bind on
 * the root view.
 */
inline fun <A : ComponentActivity, reified V : ViewBinding> A.viewBindingActivity(): ViewBindingProperty<A, V> =
    viewBindingActivity { view: View -> bindByReflection(V::class.java, view) }

// ---------------------------------------------------------------- fragments

fun <F : Fragment, V : ViewBinding> F.viewBinding(vbFactory: (View) -> V): ViewBindingProperty<F, V> =
    fragmentProperty { fragment: F -> vbFactory(fragment.requireView()) }

/**
 * The binder receives the fragment itself, so it may choose any view from it.
 */
fun <F : Fragment, V : ViewBinding> F.viewBindingFragment(viewBinder: (F) -> V): ViewBindingProperty<F, V> =
    fragmentProperty(viewBinder)

// Takes a binding class's bind (X::bind); a lambda goes to the overload above.
fun <F : Fragment, V : ViewBinding> F.viewBindingFragment(vbFactory: KFunction1<View, V>): ViewBindingProperty<F, V> =
    fragmentProperty { fragment: F -> vbFactory(fragment.requireView()) }

/**
 * Reflective form of the fragment delegate, binding the fragment's view with the class's static
 * bind.
 */
inline fun <F : Fragment, reified V : ViewBinding> F.viewBindingFragment(): ViewBindingProperty<F, V> =
    viewBindingFragment { fragment: F -> bindByReflection(V::class.java, fragment.requireView()) }

// ---------------------------------------------------------------- view holders

fun <VH : RecyclerView.ViewHolder, V : ViewBinding> VH.viewBinding(viewBinder: (VH) -> V): ViewBindingProperty<VH, V> =
    LazyViewBindingProperty(viewBinder)

// Takes a binding class's bind (X::bind); a lambda goes to the overload above.
fun <VH : RecyclerView.ViewHolder, V : ViewBinding> VH.viewBinding(vbFactory: KFunction1<View, V>): ViewBindingProperty<VH, V> =
    LazyViewBindingProperty { holder: VH -> vbFactory(holder.itemView) }

/**
 * Binds against holder.itemView, which every holder has from construction.
 */
fun <VH : RecyclerView.ViewHolder, V : ViewBinding> VH.viewBindingViewHolder(vbFactory: (View) -> V): ViewBindingProperty<VH, V> =
    LazyViewBindingProperty { holder: VH -> vbFactory(holder.itemView) }
