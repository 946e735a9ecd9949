/*
 * Holds a response's status code, message and nullable CategoryModel; all three may be null.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.CategoryModel

data class CategoryResult(
        val ret: Int? ,
        val msg: String? ,
        val category: CategoryModel?
)
