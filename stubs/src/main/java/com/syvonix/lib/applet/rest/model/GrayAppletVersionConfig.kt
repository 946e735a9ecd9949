// Stand-in for the mini-program SDK's grey-release rule (a key and value the host matches on).
package com.syvonix.lib.applet.rest.model

class GrayAppletVersionConfig(val key: String, val value: Any?)
