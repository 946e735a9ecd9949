/*
 * Pairs an image's content string with its type string; either may be null.
 */
package com.garlevel.fs_plus.wallet.data.entity

data class RealImage(var imageContent: String?, var imageType: String?)
