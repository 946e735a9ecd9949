// Stand-in for the mini-program SDK's client options.
package com.syvonix.lib.applet.client

class FinAppConfig(
    val appKey: String,
    val appSecret: String,
    val apiServer: String,
    val userId: String = "",
)
