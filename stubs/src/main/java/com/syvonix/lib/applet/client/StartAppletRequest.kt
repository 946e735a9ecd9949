// Stand-in for the mini-program SDK's start request (kept by FinAppClient).
package com.syvonix.lib.applet.client

class StartAppletRequest(
    val appId: String,
    val title: String = "",
    val avatarUrl: String = "",
    val path: String? = null,
    val query: String? = null,
    val shareInfo: String? = null,
)
