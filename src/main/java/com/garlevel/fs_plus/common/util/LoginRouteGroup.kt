/*
 * Handles every link on its host by opening login through ClickUtils, ignoring the path, query map
 * and extra bundle. It always reports the link as handled.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import com.garlevel.fs_plus.utils.ClickUtils

class LoginRouteGroup : IRouteGroup {
    override fun routePage(
        context: Context,
        path: String,
        queryMap: ArrayMap<String, String>,
        otherParams: Bundle?
    ): Boolean {
        doActionOrLog("LoginRouteGroup", "routePage ") {
            ClickUtils.openLogin(context)
        }
        return true
    }
}
