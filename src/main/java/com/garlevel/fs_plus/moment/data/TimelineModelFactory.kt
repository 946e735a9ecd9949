/*
 * Builds an ITimelineModel as a TimelineModel, passing the optional media and OSS stores and a
 * lambda that creates the ITimelineApi service from the shared RepositoryManager.
 */
package com.garlevel.fs_plus.moment.data

import com.garlevel.fs_plus.common.util.MediaStore
import com.garlevel.fs_plus.common.util.OssStore
import com.garlevel.mvparch.data.RepositoryManager

object TimelineModelFactory {
    @JvmStatic
    fun create(mediaStore: MediaStore? = null,ossStore: OssStore? = null): ITimelineModel {
        return TimelineModel(mediaStore,ossStore) {
            RepositoryManager.getInstance()
                .apiService
                .createService(ITimelineApi::class.java)
        }
    }
}
