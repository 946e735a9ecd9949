/*
 * Declares a contract that routes a path with a query map and an optional Bundle, returning a
 * Boolean.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap

interface IRouteGroup {
    fun routePage(context: Context, path: String, queryMap: ArrayMap<String, String>, otherParams: Bundle?): Boolean
}
