package com.garlevel.fs_plus.broadcast.data.entity

/**
 *<pre>
 * desc: 多重实体
 *</pre>
 */
interface MultiItemEntity {
    /**
     * Each implementer supplies its own type code. It is read-only through this interface.
     */
    fun getItemType(): Int
}
