/*
 * Creates an IndexModel whose API service comes from RepositoryManager, built only on first
 * request.
 */
package com.garlevel.fs_plus.index.data

import com.garlevel.mvparch.data.RepositoryManager

object IndexModelFactory {

    @JvmStatic
    fun create(): IIndexModel =
        IndexModel {
            RepositoryManager.getInstance().apiService.createService(IIndexApi::class.java)
        }

}
