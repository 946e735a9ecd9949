package com.garlevel.fs_plus.index.util

import com.garlevel.fs_plus.model.CategoryModel

/**
 * The user's news channels against the server's list. A channel whose extension says it cannot
 * move (moveState 0) is fixed at the front; one marked default (defaultState 1) is shown until
 * the user removes it.
 */
object CategoryHelper {

    /**
     * Splits the server's channels into the shown ones (myColumn: the fixed ones first, then the
     * default ones) and the hidden ones the user can add (otherColumn). For the main page only the
     * default channels show; a district page shows all. Each channel's fixAndNotMove is set from
     * its extension, so the stored list keeps it.
     */
    @JvmStatic
    fun initColumn(
        myColumn: MutableList<CategoryModel>,
        otherColumn: MutableList<CategoryModel>,
        data: List<CategoryModel>?,
        isMain: Boolean
    ) {
        if (data == null) return
        val shown = mutableListOf<CategoryModel>()
        data.forEach { markNotMove(it) }
        for (item in data) {
            when {
                item.isFixAndNotMove -> myColumn.add(item)
                !isMain || 1 == item.fixed || item.categoryExt?.isDefault == true -> shown.add(item)
                else -> otherColumn.add(item)
            }
        }
        myColumn.addAll(shown)
    }

    /**
     * The server's channels that cannot move, marked so.
     */
    @JvmStatic
    fun findNotMoveItems(data: List<CategoryModel>?): MutableList<CategoryModel> {
        if (data == null) return mutableListOf()
        return data.filter { markNotMove(it) }.toMutableList()
    }

    /**
     * Brings the user's channels (local) up to date with the server's list: each one the server
     * still has is replaced by the server's copy; one it dropped stays in the result and is added
     * to outServerRemovedItems, for the caller to take out. The fixed channels are left out, the
     * caller puts them first.
     */
    @JvmStatic
    fun updateItemAndFindDelItem(
        local: List<CategoryModel>?,
        data: List<CategoryModel>?,
        outServerRemovedItems: MutableList<CategoryModel>
    ): MutableList<CategoryModel> {
        val result = mutableListOf<CategoryModel>()
        if (local == null) return result
        val server = data.orEmpty().associateBy { it.id }
        for (item in local) {
            val fresh = server[item.id]
            if (fresh == null) {
                result.add(item)
                outServerRemovedItems.add(item)
            } else if (!markNotMove(fresh)) {
                result.add(fresh)
            }
        }
        return result
    }

    private fun markNotMove(item: CategoryModel): Boolean {
        val notMove = item.isFixAndNotMove || item.categoryExt?.canNotMove() == true
        item.isFixAndNotMove = notMove
        return notMove
    }
}
