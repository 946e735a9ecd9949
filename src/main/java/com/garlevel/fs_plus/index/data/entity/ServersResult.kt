/*
 * Holds a ret code, message and ServerTypeModel list, each of which may be null.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.ServerTypeModel

data class ServersResult(
    val ret: Int?,
    val msg: String?,
    val serverTypes: List<ServerTypeModel>?
)
