package com.garlevel.fs_plus.broadcast.data.entity

/**
 * Wraps a nullable, mutable ArrayList of TV channels as channel.
 */
data class TvEntity(
        var channel:ArrayList<TvChannelEntity>?

)
