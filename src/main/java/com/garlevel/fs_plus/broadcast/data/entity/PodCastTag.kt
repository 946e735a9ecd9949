package com.garlevel.fs_plus.broadcast.data.entity

/**
 * A tag of a podcast card or item. Nothing reads its fields yet, so none are declared.
 */
class PodCastTag
