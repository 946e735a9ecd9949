// Stand-in for the mini-program SDK's more-menu item kinds.
package com.syvonix.lib.applet.page.view.moremenu

enum class MoreMenuType { ON_MINI_PROGRAM }
