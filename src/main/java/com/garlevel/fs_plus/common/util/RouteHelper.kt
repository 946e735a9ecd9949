package com.garlevel.fs_plus.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.garlevel.fs_plus.activity.MainActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.utils.BroadcastManagerUtil
import java.net.URI
import java.net.URLDecoder
import java.util.Locale

/**
 * Opens the page a link names. The scheme picks the router: `foshanplus://host/path?query` goes
 * to the app's own route groups (host news, timeline, my, media, ...), `miniprogram://wx?...` to
 * the mini-program router, and http(s) links open in the web screen.
 */
object RouteHelper {
    private const val TAG = "RouteHelper"

    private val routers: Map<String, IRouter> by lazy {
        val http = HttpRouter()
        mapOf(
            "foshanplus" to FoshanPlusRouter(),
            "miniprogram" to MiniProgramRouter(),
            "http" to http,
            "https" to http
        )
    }

    /**
     * Returns whether a router took the link; an empty link, an unknown scheme or one no route
     * group knows gives false.
     */
    @JvmStatic
    @JvmOverloads
    fun redirectToPage(context: Context, url: String?, otherParams: Bundle? = null): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        val uri = try {
            URI(url.trim().replace(" ", "%20"))
        } catch (e: Exception) {
            Log.i(TAG, "bad url: $url")
            return false
        }
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        val router = routers[scheme]
        if (router == null) {
            Log.i(TAG, "unknown scheme: $url")
            return false
        }
        return router.routePage(context, uri, otherParams)
    }

    /**
     * Opens a link from a screen that is about to close and may be the only one (a push card):
     * the main screen is started first when it does not exist yet.
     */
    @JvmStatic
    fun openFromNotPage(context: Context, url: String?) {
        if (!App.isMainActivityExist) {
            val intent = Intent(context, MainActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        redirectToPage(context, url)
    }

    /**
     * Shows the main screen on the tab a PAGESELECT code names (see MainActivity).
     */
    @JvmStatic
    fun goMainPageTab(context: Context, code: String) {
        val existed = App.isMainActivityExist
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        val appContext = context.applicationContext
        // A main screen that is only being started registers its receiver in onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            BroadcastManagerUtil.getInstance(appContext).sendBroadcast("PAGESELECT", code)
        }, if (existed) 0L else 500L)
    }

    /**
     * Puts the parameters of a raw query into map: keys lower-cased, values URL-decoded, a key
     * without "=" maps to "".
     */
    @JvmStatic
    fun getQueries(rawQuery: String?, map: MutableMap<String, in String>) {
        if (rawQuery.isNullOrEmpty()) {
            return
        }
        for (pair in rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue
            }
            val index = pair.indexOf('=')
            val key = decode(if (index < 0) pair else pair.substring(0, index)).lowercase(Locale.ROOT)
            val value = if (index < 0) "" else decode(pair.substring(index + 1))
            if (key.isNotEmpty()) {
                map[key] = value
            }
        }
    }

    private fun decode(text: String): String = try {
        URLDecoder.decode(text, "UTF-8")
    } catch (e: Exception) {
        text
    }

    /**
     * Logs the route and runs its action; a failing action is logged instead of thrown.
     */
    @JvmStatic
    fun doActionOrLog(tag: String, message: String, action: () -> Unit) {
        Log.i(tag, message)
        try {
            action()
        } catch (e: Exception) {
            Log.w(tag, "$message failed", e)
        }
    }
}

fun doActionOrLog(tag: String, message: String, action: () -> Unit) =
    RouteHelper.doActionOrLog(tag, message, action)

fun redirectToPage(context: Context, url: String?): Boolean = RouteHelper.redirectToPage(context, url)

fun goMainPageTab(context: Context, code: String) = RouteHelper.goMainPageTab(context, code)
