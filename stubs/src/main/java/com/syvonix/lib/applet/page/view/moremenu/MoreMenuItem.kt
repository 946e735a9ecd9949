// Stand-in for the mini-program SDK's more-menu item the host adds.
package com.syvonix.lib.applet.page.view.moremenu

class MoreMenuItem(val id: String, val title: String, val type: MoreMenuType)
