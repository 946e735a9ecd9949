/*
 * Only the IContentItem post list view under its own name, with no callbacks added.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.data.entity.IContentItem

interface IViewRadioCategoryPost : IViewPostList<IContentItem>
