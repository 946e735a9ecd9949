/*
 * Declares a contract that routes a whole URI with an optional Bundle, returning a Boolean.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import java.net.URI

interface IRouter {
    fun routePage(context: Context, uri: URI, otherParams: Bundle?): Boolean
}
