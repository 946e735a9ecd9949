// Stand-in for the mini-program plugin library's location result callback.
package com.syvonix.mop.plugins.modules.location

import android.location.Location

interface LocationCallback {
    /** A fix, with latitude and longitude in the coordinate system that was asked for. */
    fun onLocationResult(location: Location)

    fun onLocationFailure(msg: String)
}
