package com.garlevel.fs_plus.broadcast.data.entity

/**
 * The video shared by the single and double video items. Nothing reads its fields yet, so none are declared.
 */
class VideoItem
