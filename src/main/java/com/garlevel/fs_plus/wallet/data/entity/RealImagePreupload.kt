/*
 * Wraps an optional list of RealImage entries, which is null by default.
 */
package com.garlevel.fs_plus.wallet.data.entity

import java.util.ArrayList

data class RealImagePreupload(var imageInfoList: ArrayList<RealImage>? = null)
