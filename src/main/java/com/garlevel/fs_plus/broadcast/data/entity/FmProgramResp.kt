/*
 * Optional FmProgram list plus error code; defaults are null and zero.
 */
package com.garlevel.fs_plus.broadcast.data.entity

data class FmProgramResp(
        var list: List<FmProgram>? = null,
        var error_code: Int = 0
)
