// Stand-in for the mini-program SDK's scope entry: a scope name and whether the user refused it.
package com.syvonix.lib.applet.modules.applet_scope.bean

class AppletScopeBean(val scope: String, var isDisallow: Boolean = false)
