// Stand-in for EasyFloat 2.x (com.lzf.easyfloat): where a float settles when a drag ends.
package com.lzf.easyfloat.enums

enum class SidePattern {
    /** Against the left edge, at the height it was dropped. */
    RESULT_LEFT,

    /** Against the bottom edge, where it was dropped across. */
    BOTTOM
}
