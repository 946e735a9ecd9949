/*
 * Shows a centered popup that asks the user to turn on location permission, with an open button, a
 * dismiss button and a no-more-tip checkbox. Callers attach the two listeners through chainable
 * setters before showing it. Each button calls its listener, if one is set, and then dismisses the
 * popup. onDestroy clears both listeners.
 */
package com.garlevel.fs_plus.moment.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.DialogMomentLocationPermissionTipBinding

class LocationPermissionTipDialog(context: Context) : CenterPopupView(context) {

    /**
     * Binds lazily to popupImplView, which is filled from getImplLayoutId, so the binding is first
     * read in onCreate.
     */
    private val binding by LazyViewBindingProperty {
        DialogMomentLocationPermissionTipBinding.bind(popupImplView)
    }

    private var onOpenLocationListener: OnOpenPermissionListener? = null
    private var onMissLocationListener: OnMissPermissionListener? = null

    override fun onCreate() {
        super.onCreate()
        val dialog=this
        binding.btnOpen.setOnClickListener(View.OnClickListener {P->
            onOpenLocationListener?.onOpen()
            dialog.dismiss()
        })
        binding.btnMiss.setOnClickListener(View.OnClickListener {P->
            onMissLocationListener?.onMiss(binding.cbNoMoreTip.isChecked)
            dialog.dismiss()
        })


    }

    override fun onDestroy() {
        // Cleared before the superclass teardown so that the destroyed popup keeps no reference to
        // its callers.
        onOpenLocationListener = null
        onMissLocationListener = null
        super.onDestroy()
    }

    /**
     * Returns this so that calls can be chained; passing null removes the listener, and the button
     * then only dismisses.
     */
    fun setOpenLocationListener(onOpenLocationListener: OnOpenPermissionListener?): LocationPermissionTipDialog {
        this.onOpenLocationListener = onOpenLocationListener
        return this
    }

    fun setMissLocationListener(onMissLocationListener: OnMissPermissionListener?): LocationPermissionTipDialog {
        this.onMissLocationListener = onMissLocationListener
        return this
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_moment_location_permission_tip
    }


    fun interface OnOpenPermissionListener {
        fun onOpen()
    }

    fun interface OnMissPermissionListener {
        fun onMiss(noMoreTip: Boolean)
    }
}
