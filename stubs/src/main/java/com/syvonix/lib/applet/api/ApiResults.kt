// Stand-in for the mini-program SDK's API result helpers.
package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/** The failure an API gives when the user refused the scope it needs. */
fun ICallback.authDeny(event: String) {
    onFail(apiFail(event, "auth deny"))
}

/** A failure result: {"errMsg": "<api>:fail <msg>"}. */
fun apiFail(api: String, msg: String): JSONObject = JSONObject().put("errMsg", "$api:fail $msg")
