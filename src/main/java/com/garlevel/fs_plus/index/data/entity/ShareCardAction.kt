/*
 * Pairs an Int sampleResId with a no-argument shareAction callback to run later.
 */
package com.garlevel.fs_plus.index.data.entity

class ShareCardAction(
    val sampleResId: Int,
    val shareAction: () -> Unit
)
