// Stand-in for EasyFloat 2.x (com.lzf.easyfloat): where a float lives.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Over the activity it was made in, gone with it. */
    CURRENT_ACTIVITY
}
