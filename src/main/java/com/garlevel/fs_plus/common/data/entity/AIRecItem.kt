package com.garlevel.fs_plus.common.data.entity

import java.io.Serializable

/**
 * Recommendation trace of a feed item: which engine recommended it (sourceType "AIREC" or
 * "VOLCENGINE") and the ids the trackers report back.
 */
class AIRecItem(
    val sourceType: String?,
    val itemId: String?,
    val itemType: String?,
    val sceneId: String?,
    val traceId: String?,
    val traceInfo: String?
) : Serializable
