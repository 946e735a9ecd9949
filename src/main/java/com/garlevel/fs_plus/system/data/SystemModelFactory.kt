/*
 * Builds SystemModel and defers the RepositoryManager service creation until the model first calls
 * the API.
 */
package com.garlevel.fs_plus.system.data

import com.garlevel.mvparch.data.RepositoryManager

object SystemModelFactory {
    @JvmStatic
    fun create(): ISystemModel {
        return SystemModel { RepositoryManager.getInstance().getApiService().createService(ISystemApi::class.java) }
    }
}
