// Stand-in for the mini-program SDK's loading page base: the host gives the loading and failure
// layouts; the SDK shows one or the other and tells the page the applet's title and icon.
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

abstract class IFinAppletLoadingPage(context: Context) : FrameLayout(context) {
    abstract val loadingLayoutRes: Int
    abstract val failureLayoutRes: Int

    val loadingLayout: View by lazy {
        LayoutInflater.from(context).inflate(loadingLayoutRes, this, false).also { addView(it) }
    }

    val failureLayout: View by lazy {
        LayoutInflater.from(context).inflate(failureLayoutRes, this, false).also {
            it.visibility = View.GONE
            addView(it)
        }
    }

    open fun onLoadingFailure(msg: String) {}

    open fun onLoadingFailure(title: String, msg: String) {}

    open fun onUpdate(appTitle: String, appAvatarUrl: String) {}

    fun showLoading() {
        loadingLayout.visibility = View.VISIBLE
        if (failureLayoutRes != 0) failureLayout.visibility = View.GONE
    }

    fun showFailure(title: String, msg: String) {
        loadingLayout.visibility = View.GONE
        failureLayout.visibility = View.VISIBLE
        onLoadingFailure(msg)
        onLoadingFailure(title, msg)
    }
}
