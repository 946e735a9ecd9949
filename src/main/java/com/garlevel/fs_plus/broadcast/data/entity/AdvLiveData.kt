package com.garlevel.fs_plus.broadcast.data.entity

/**
 * The ad payload of an ad item. Nothing reads its fields yet, so none are declared.
 */
class AdvLiveData
