/*
 * Service list entry pairing a ServerTypeModel with its Int typePosition, as an IServiceItem.
 */
package com.garlevel.fs_plus.index.data.entity

import com.garlevel.fs_plus.model.ServerTypeModel

data class ServiceTypeItem(val type: ServerTypeModel, val typePosition: Int) : IServiceItem
