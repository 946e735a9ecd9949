package com.garlevel.fs_plus.user.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.IconEntranceModel

/**
 * A single full-width image ad of the mine page.
 */
class OneImageAdItem(val ad: IconEntranceModel) : IContentItem
