/*
 * Lets an implementer clear its list or reload one category by integer id.
 */
package com.garlevel.fs_plus.moment.contract

interface ICategoryPostRefresh {

    fun clearList()

    fun refreshCategory(categoryId: Int)

}
