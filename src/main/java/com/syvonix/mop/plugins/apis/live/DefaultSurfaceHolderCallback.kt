/*
 * Gives all three SurfaceHolder.Callback methods empty bodies, so an open subclass overrides only
 * the surface events it needs.
 */
package com.syvonix.mop.plugins.apis.live

import android.view.SurfaceHolder

open class DefaultSurfaceHolderCallback : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {

    }

    override fun surfaceCreated(holder: SurfaceHolder) {

    }

}
