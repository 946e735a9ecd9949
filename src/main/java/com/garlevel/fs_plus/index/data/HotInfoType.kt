/*
 * Groups three integer constants, 11 through 13, used as hot-info type codes.
 */
package com.garlevel.fs_plus.index.data

object HotInfoType {

    const val RADIO = 11
    const val ACTIVITilyLIST = 12
    const val HOTWORDS = 13
}
