/*
 * Adds nothing to the generic IViewList, which is typed here to ProgramInfo items.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewList
import com.garlevel.fs_plus.moment.data.entity.ProgramInfo

interface IViewMoreProgram : IViewList<ProgramInfo> {

}
