/*
 * Extension functions that report live player and pusher operation results to an
 * INativeView.ICallback: each builds a new map with an errMsg string, adds errno 0 on success, and
 * passes the map to onSuccess or onFail.
 */
package com.syvonix.mop.plugins.apis.live

import com.syvonix.lib.applet.interfaces.INativeView

fun INativeView.ICallback.playerOperateFail() {
    val result = HashMap<String, Any>()
    result["errMsg"] = "operateXWebLivePlayer:fail"
    onFail(result)
}

fun INativeView.ICallback.playerOperateSuccess() {
    val result = HashMap<String, Any>()
    result["errno"] = 0
    result["errMsg"] = "operateXWebLivePlayer:ok"
    onSuccess(result)
}

fun INativeView.ICallback.pusherOperateFail() {
    val result = HashMap<String, Any>()
    result["errMsg"] = "operateXWebLivePusher:fail"
    onFail(result)
}

fun INativeView.ICallback.pusherOperateSuccess() {
    val result = HashMap<String, Any>()
    result["errno"] = 0
    result["errMsg"] = "operateXWebLivePusher:ok"
    onSuccess(result)
}

/**
 * Unlike the plain pusher failure, this result also carries errno 4.
 */
fun INativeView.ICallback.pusherURLIllegal() {
    val result = HashMap<String, Any>()
    result["errMsg"] = "operateXWebLivePusher:fail:internal error"
    result["errno"] = 4
    onFail(result)
}
