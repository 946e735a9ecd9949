/*
 * Holds the right-side floating entrance icons; the list may be null.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.IconEntranceModel

data class AdsPacket(
    val rightFloating: List<IconEntranceModel>?
)
