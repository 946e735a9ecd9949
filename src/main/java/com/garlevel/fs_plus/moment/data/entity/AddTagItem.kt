/*
 * Immutable tag record; background and description default to null and may be omitted.
 */
package com.garlevel.fs_plus.moment.data.entity

data class AddTagItem (
    val background: String? = null,
    val categoryId: Int,
    val description: String? = null,
    val name: String,
    val sno: Int,
    val type: String,
)
