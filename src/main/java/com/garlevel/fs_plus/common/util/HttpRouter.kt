/*
 * Routes any URI by passing its string form to NewsIntentUtils.startWebViewActivity inside
 * RouteHelper.doActionOrLog, and returns true whatever that block does.
 */
package com.garlevel.fs_plus.common.util

import android.content.Context
import android.os.Bundle
import com.garlevel.fs_plus.utils.NewsIntentUtils
import java.net.URI

class HttpRouter : IRouter {
    override fun routePage(context: Context, uri: URI, otherParams: Bundle?): Boolean {
        RouteHelper.doActionOrLog("HttpRouter", "routePage, uri: $uri") {
            NewsIntentUtils.startWebViewActivity(context, uri.toString(), null)
        }
        return true
    }
}
