/*
 * Plain value pairing a nullable id with a nullable name.
 */
package com.garlevel.fs_plus.moment.data.entity

data class TagCategoryItem(val id: Int?, val name: String?) {

}
