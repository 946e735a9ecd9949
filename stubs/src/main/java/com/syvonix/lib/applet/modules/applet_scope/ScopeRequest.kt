// Stand-in for the mini-program SDK's scope request (the scopes an API needs).
package com.syvonix.lib.applet.modules.applet_scope

import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean

class ScopeRequest {
    val requestScopeList: MutableList<AppletScopeBean> = mutableListOf()

    fun addScope(scope: String) {
        if (requestScopeList.none { it.scope == scope }) requestScopeList.add(AppletScopeBean(scope))
    }
}
