package com.garlevel.fs_plus.broadcast.data.entity

/**
 * An audio attached to a broadcast item. Nothing reads its fields yet, so none are declared.
 */
class Music
