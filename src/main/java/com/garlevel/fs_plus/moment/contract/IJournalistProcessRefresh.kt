/*
 * Lets an implementer refresh its process display from a given PostModel.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.model.PostModel

interface IJournalistProcessRefresh {

    fun refreshProcess(post: PostModel)

}
