// Stand-in for the mini-program SDK's coordinate systems.
package com.syvonix.lib.applet.sdk.location

enum class CoordType { WGS84, GCJ02 }
