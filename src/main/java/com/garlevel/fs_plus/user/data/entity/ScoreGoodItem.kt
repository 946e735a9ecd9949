package com.garlevel.fs_plus.user.data.entity

import com.garlevel.fs_plus.common.data.entity.IContentItem
import com.garlevel.fs_plus.model.IconEntranceModel

/**
 * A good of the points mall shown on the mine page.
 */
class ScoreGoodItem(val good: IconEntranceModel) : IContentItem
