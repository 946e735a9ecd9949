/*
 * Builds the broadcast model by handing BroadcastModel a lambda that asks the RepositoryManager
 * singleton's API service for an IBroadcastApi implementation.
 */
package com.garlevel.fs_plus.broadcast.data

import com.garlevel.mvparch.data.RepositoryManager

object BroadcastModelFactory {
    @JvmStatic
    fun create(): IBroadcastModel {
        return BroadcastModel {
            RepositoryManager.getInstance().getApiService().createService(
                IBroadcastApi::class.java)
        }
    }
}
